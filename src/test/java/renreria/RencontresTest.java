/*
 * Runs the collision of each kind of planet or pirate on the Swing thread through Fenetres.lancer.
 * Meanwhile the test thread answers the dialogs it opens, much as a player would, and then reads
 * back the player's UVs, money, stock, time and food.
 */
package renreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.junit.Test;

import dalnotec.Fenetres;
import dalnotec.MagasinDialogue;
import dalnotec.QuestionDialogue;
import galactica.questions.Ouvrage;

/** Ce qui arrive quand le vaisseau se pose sur une planete ou croise un pirate. */
public class RencontresTest {

	/**
	 * Each test gets its own player at (10, 10), since JUnit builds a fresh instance for every
	 * test.
	 */
	private Joueur jou = new Joueur(10, 10, "test");

	/**
	 * A university built with index 2 shows its dialogs as "Universite 3". The three answers
	 * follow the justes array, and the exam must end with the UV message and one UV at index 2.
	 */
	private void examen(boolean... justes) throws Exception {
		FutureTask<Void> collision = Fenetres.lancer(() -> new Universite(10, 10, 2).actionCollision(jou));
		for (int i = 0; i < 3; i++)
			Fenetres.repondreQuestion("Universite 3 -Interro " + (i + 1) + "/3", justes[i]);
		Fenetres.repondre("Vous gagnez une UV", null, JOptionPane.OK_OPTION);
		Fenetres.finir(collision);
		assertEquals(1, jou.getUV());
		assertEquals(1, jou.getUV(2));
	}

	@Test(timeout = 60000)
	public void universiteTroisBonnesReponses() throws Exception {
		examen(true, true, true);
		// Three right answers leave 2000 of money, while two right answers leave 1700, so one
		// wrong answer costs 300.
		assertEquals(2000, jou.getArgent());
		assertEquals(1, jou.getNombreReponseUV());
	}

	@Test(timeout = 60000)
	public void universiteValiderSansReponseEtOuvrage() throws Exception {
		FutureTask<Void> collision = Fenetres.lancer(() -> new Universite(10, 10, 2).actionCollision(jou));
		QuestionDialogue premier = Fenetres.attendre(QuestionDialogue.class, "Universite 3 -Interro 1/3");
		// VALIDER with nothing checked must leave the dialog open.
		Fenetres.cliquer(premier, "VALIDER");
		Thread.sleep(300);
		assertTrue(premier.isShowing());
		Fenetres.cliquer(premier, "OUVRAGE");
		// The book is added asynchronously, so the test polls for up to 100 times 50 ms.
		for (int i = 0; i < 100 && jou.getNombreOuvrage() == 0; i++)
			Thread.sleep(50);
		assertEquals(1, jou.getNombreOuvrage());
		boolean livre = false;
		for (Ouvrage o : premier.livre)
			livre |= o.getTitre().equals(jou.stockOuvrage.get(0));
		assertTrue(livre);
		// With all three answers wrong, no UV message comes up and no UV is given.
		for (int i = 0; i < 3; i++)
			Fenetres.repondreQuestion("Universite 3 -Interro " + (i + 1) + "/3", false);
		Fenetres.finir(collision);
		assertEquals(0, jou.getUV());
	}

	@Test(timeout = 60000)
	public void universiteDeuxBonnesReponses() throws Exception {
		examen(true, false, true);
		assertEquals(1700, jou.getArgent());
	}

	@Test(timeout = 60000)
	public void basePirateUneMauvaiseReponsePrendToutesLesUV() throws Exception {
		// One UV at index 0 and one at index 4; a single wrong answer out of three takes both.
		jou.setUV(1, 0);
		jou.setUV(1, 4);
		FutureTask<Void> collision = Fenetres.lancer(() -> new BasePirate(10, 10).actionCollision(jou));
		Fenetres.repondreQuestion("Planete Pirate, question de survie 1/3", true);
		Fenetres.repondreQuestion("Planete Pirate, question de survie 2/3", false);
		Fenetres.repondreQuestion("Planete Pirate, question de survie 3/3", true);
		Fenetres.repondre("Vous perdez toutes vos UVs", null, JOptionPane.OK_OPTION);
		Fenetres.finir(collision);
		assertEquals(0, jou.getUV());
		assertEquals(0, jou.getUV(4));
	}

	@Test(timeout = 60000)
	public void pirateMauvaiseReponsePrendUneUV() throws Exception {
		jou.setUV(1, 0);
		jou.setUV(1, 4);
		FutureTask<Void> collision = Fenetres.lancer(() -> new Pirate(10, 10).actionCollision(jou));
		Fenetres.repondreQuestion("Assaut Pirate", false);
		Fenetres.repondre("Vous avez perdu une UV", null, JOptionPane.OK_OPTION);
		Fenetres.finir(collision);
		assertEquals(1, jou.getUV());
		// The pirate takes exactly one of the two UVs, from either index.
		assertEquals(1, jou.getUV(0) + jou.getUV(4));
	}

	@Test(timeout = 60000)
	public void pirateSansUVDemandeUnTribut() throws Exception {
		FutureTask<Void> collision = Fenetres.lancer(() -> new Pirate(10, 10).actionCollision(jou));
		Fenetres.repondreQuestion("Assaut Pirate", false);
		// With no UV to take, choosing the tribute costs 10 time and 10 food from 1500.
		Fenetres.repondre("Donner temps et nourriture", null, "Donner temps et nourriture");
		Fenetres.finir(collision);
		assertEquals(1490, jou.getTemps());
		assertEquals(1490, jou.getNourriture());
	}

	@Test(timeout = 60000)
	public void baseAllieeVendDansLaLimiteEtRefuseUneQuantiteNegative() throws Exception {
		// Energy drops from 1500 to 1300. Buying 300 would go past 1500, so it is refused and
		// asked again; 100 is then accepted, giving 1400.
		jou.setEnergie(-200);
		FutureTask<Void> collision = Fenetres.lancer(() -> new BaseAlliee(10, 10).actionCollision(jou));
		MagasinDialogue magasin = Fenetres.attendre(MagasinDialogue.class, "BASE ALLIEE");
		Fenetres.cliquer(magasin, "ENERGIE");
		Fenetres.repondre("Entrer la quantite d'energie", "300", JOptionPane.OK_OPTION);
		// au-dela de 1500 en reserve, l'achat est refuse et la quantite redemandee
		Fenetres.repondre("vous demander trop", "100", JOptionPane.OK_OPTION);
		Thread.sleep(300);
		assertEquals(1400, jou.getEnergie());
		assertEquals(1400, jou.getArgent());
		// une quantite negative est refusee aussi : elle ne revend rien
		Fenetres.cliquer(magasin, "PIECES");
		Fenetres.repondre("Entrer la quantite de peices", "-5", JOptionPane.OK_OPTION);
		Fenetres.repondre("vous demander trop", null, JOptionPane.CANCEL_OPTION);
		// The button with empty text ends the shop, and with it the collision.
		Fenetres.cliquer(magasin, "");
		Fenetres.finir(collision);
		assertEquals(1400, jou.getArgent());
		assertEquals(10, jou.getPieceMeca());
	}

	@Test
	public void soleilEtPlaneteVideAffichentLeurMessage() {
		// Removes any file left under this name before building the galaxy.
		new File("gktxt/test-soleil.g").delete();
		Galaxie k = new Galaxie("test-soleil");
		for (int i = 0; i < 3; i++)
			k.pirates[i].setVisited(true);
		PrintStream sortie = System.out;
		ByteArrayOutputStream texte = new ByteArrayOutputStream();
		// Console output is captured to check the collision messages, and the original stream is
		// restored in finally.
		System.setOut(new PrintStream(texte, true));
		try {
			for (int x = 0; x < 64; x++)
				for (int y = 0; y < 64; y++)
					if (k.tab[x][y] == 4 || k.tab[x][y] == 5) {
						k.jou.x = x;
						k.jou.y = y;
						k.testCollision();
					}
		} finally {
			System.setOut(sortie);
		}
		assertTrue(texte.toString().contains("C'est un soleil !"));
		assertTrue(texte.toString().contains("Il n'y a rien d'intéressant sur cette planète"));
	}
}
