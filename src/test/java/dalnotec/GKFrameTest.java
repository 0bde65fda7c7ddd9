/*
 * Drives a real GKFrame built on the Swing thread: loading and saving through the name prompt, the
 * new-game menu item, the arrow pad and keys under a Robot, and a console command. Tests that move
 * the ship first call galaxie(), which puts it in a spot with room for every step they take, so
 * the position checks don't depend on the random map.
 */
package dalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import renreria.Galaxie;

/** Les parties de la fenetre : charger, nouvelle partie, fleches et console. */
public class GKFrameTest {

	/**
	 * Reassigned by the new-game test, because the frame it starts with is hidden and a fresh one
	 * takes its place.
	 */
	private GKFrame frame;

	@Before
	public void ouvrir() throws Exception {
		Fenetres.surSwing(() -> frame = new GKFrame());
	}

	@After
	public void fermer() throws Exception {
		// Every GKFrame is disposed, not only the field, since loading or starting a game leaves
		// another frame behind.
		Fenetres.surSwing(() -> {
			for (java.awt.Frame f : java.awt.Frame.getFrames())
				if (f instanceof GKFrame)
					f.dispose();
		});
	}

	private JTabbedPane onglets() {
		return Fenetres.composants(frame, JTabbedPane.class).get(0);
	}

	/** la galaxie montree par le Radar, ses pirates laisses en paix, le vaisseau dans un coin vide */
	private Galaxie galaxie() {
		Galaxie k = ((GKGalaxy) onglets().getComponentAt(1)).galaxy;
		for (int i = 0; i < 3; i++)
			k.pirates[i].setVisited(true);
		// Takes the first x,y where the cell, its west neighbour and the cells at (x, y-1), (x+1,
		// y-2), (x+2, y-2) and (x+2, y-3) all hold 0. These are the cells the arrow test visits:
		// N, NE and E take (x, y) to (x, y-1), (x+1, y-2), (x+2, y-2), and Up to (x+2, y-3). The
		// bounds keep x-1 and x+2 within 0..63 and y-3 at least 0.
		for (int x = 1; x < 62; x++)
			for (int y = 3; y < 64; y++)
				if (k.tab[x - 1][y] == 0 && k.tab[x][y] == 0 && k.tab[x][y - 1] == 0 && k.tab[x + 1][y - 2] == 0
						&& k.tab[x + 2][y - 2] == 0 && k.tab[x + 2][y - 3] == 0) {
					k.jou.x = x;
					k.jou.y = y;
					return k;
				}
		// If no such spot exists, the ship stays where it was.
		return k;
	}

	@Test(timeout = 30000)
	public void chargerPartieMontreLaPartieSauvee() throws Exception {
		// Removes any save left by an earlier run, so the galaxy is built fresh under this name.
		new File("gktxt/test-charge.g").delete();
		Galaxie sauvee = new Galaxie("test-charge");
		sauvee.jou.moveE();
		// The later checks read these calls back as one UV at index 2 and three UVs in the
		// inventory text.
		sauvee.jou.setUV(1, 2);
		sauvee.jou.setUV(3);
		sauvee.saveGame("test-charge");
		try {
			// Annuler le nom garde la partie en cours
			Galaxie enCours = ((GKGalaxy) onglets().getComponentAt(1)).galaxy;
			// loadGame runs on the Swing thread through lancer, so this thread stays free to
			// answer the name prompt it opens.
			FutureTask<Void> annule = Fenetres.lancer(frame::loadGame);
			Fenetres.repondre("Quel est votre nom", null, JOptionPane.CANCEL_OPTION);
			Fenetres.finir(annule);
			assertSame(enCours, ((GKGalaxy) onglets().getComponentAt(1)).galaxy);
			// et n'ecrit aucune sauvegarde
			new File("gktxt/null.g").delete();
			// Cancelling the name for a save must not write a file named after a null name.
			FutureTask<Void> sansNom = Fenetres.lancer(frame::saveGame);
			Fenetres.repondre("Quel est votre nom", null, JOptionPane.CANCEL_OPTION);
			Fenetres.finir(sansNom);
			assertFalse(new File("gktxt/null.g").exists());

			Fenetres.lancer(frame::loadGame);
			Fenetres.repondre("Quel est votre nom", "test-charge", JOptionPane.OK_OPTION);
			// Loading with a name opens a frame; the test waits for one to show, then gives it
			// half a second to settle.
			Fenetres.attendre(GKFrame.class, null);
			Thread.sleep(500);

			JTabbedPane onglets = onglets();
			GKGalaxy radar = (GKGalaxy) onglets.getComponentAt(1);
			assertEquals(sauvee.jou.getPosition(), radar.jou.getPosition());
			assertEquals(sauvee.jou.getEnergie(), radar.jou.getEnergie());
			// l'UV de l'universite 3 aussi, que le pirate peut ensuite voler
			assertEquals(1, radar.jou.getUV(2));

			GKConsole console = (GKConsole) onglets.getComponentAt(0);
			Fenetres.surSwing(() -> console.analyseInput("/inventory"));
			String texte = Fenetres.composants(console, JTextArea.class).get(0).getText();
			assertTrue(texte, texte.contains("vous possédez 3 Unités de Valeur"));

			GKGalaxyMap carte = (GKGalaxyMap) onglets.getComponentAt(2);
			// The map is painted into an image off screen, so its pixels can be read without a
			// Robot.
			BufferedImage image = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
			Fenetres.surSwing(() -> {
				carte.setSize(640, 640);
				carte.paint(image.getGraphics());
			});
			// The pixel read is x*10+5, y*10+5: with the ship at (12, 7) that is (125, 75), which
			// must be white.
			assertEquals(Color.WHITE.getRGB(), image.getRGB(sauvee.jou.x * 10 + 5, sauvee.jou.y * 10 + 5));
		} finally {
			// Runs even when a check fails, so the next run starts without this save.
			new File("gktxt/test-charge.g").delete();
		}
	}

	@Test(timeout = 30000)
	public void nouvellePartieOuvreUneNouvelleGalaxie() throws Exception {
		Galaxie ancienne = galaxie();
		JMenuItem nouvelle = frame.getJMenuBar().getMenu(0).getItem(0);
		assertEquals("Nouvelle Partie", nouvelle.getText());
		// Clicking must hide this frame; attendre then returns the shown GKFrame, which can only
		// be the new one.
		Fenetres.surSwing(nouvelle::doClick);
		assertFalse(frame.isVisible());
		frame = Fenetres.attendre(GKFrame.class, null);
		assertNotSame(ancienne, galaxie());
	}

	@Test(timeout = 30000)
	public void lePaveEtLesFlechesDeplacentLeVaisseauSurRadarEtCarte() throws Exception {
		Galaxie k = galaxie();
		Point depart = k.jou.getPosition();
		Robot robot = new Robot();
		// Each Robot event is followed by a 50 ms pause, which gives Swing time to handle it.
		robot.setAutoDelay(50);

		cliquerOnglet(robot, 1);
		// N, NE et E : la colonne de droite du pave se clique aussi
		List<JButton> pave = Fenetres.composants(Fenetres.composants(frame, GKCrossDialog.class).get(0), JButton.class);
		// Buttons 1, 2 and 5 of the pad move N, NE and E: from (x, y) that is (x, y-1), then (x+1,
		// y-2), then (x+2, y-2), hence the expected point. The click lands 18 pixels inside each
		// button.
		for (int i : new int[] { 1, 2, 5 }) {
			Point p = pave.get(i).getLocationOnScreen();
			cliquer(robot, p.x + 18, p.y + 18);
		}
		assertEquals(new Point(depart.x + 2, depart.y - 2), k.jou.getPosition());
		// le pave clique laisse le clavier a la vue
		robot.keyPress(KeyEvent.VK_UP);
		robot.keyRelease(KeyEvent.VK_UP);
		robot.waitForIdle();
		// The Up key moves the ship one row north, to (x+2, y-3), which proves the keyboard still
		// reaches the view after the pad clicks.
		assertEquals(new Point(depart.x + 2, depart.y - 3), k.jou.getPosition());

		cliquerOnglet(robot, 2);
		robot.keyPress(KeyEvent.VK_DOWN);
		robot.keyRelease(KeyEvent.VK_DOWN);
		robot.waitForIdle();
		// On the map tab, Down brings the ship one row south again, back to (x+2, y-2).
		assertEquals(new Point(depart.x + 2, depart.y - 2), k.jou.getPosition());
	}

	private void cliquerOnglet(Robot robot, int onglet) throws Exception {
		JTabbedPane onglets = onglets();
		// le clavier part des onglets, comme au demarrage
		Fenetres.surSwing(onglets::requestFocusInWindow);
		robot.waitForIdle();
		Rectangle r = onglets.getUI().getTabBounds(onglets, onglet);
		Point p = onglets.getLocationOnScreen();
		cliquer(robot, p.x + r.x + r.width / 2, p.y + r.y + r.height / 2);
		Thread.sleep(300);
	}

	private void cliquer(Robot robot, int x, int y) {
		robot.mouseMove(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Waiting for idle lets the click's events be handled before the caller checks any
		// position.
		robot.waitForIdle();
	}

	@Test(timeout = 30000)
	public void moveOuestVaALOuest() throws Exception {
		Galaxie k = galaxie();
		Point depart = k.jou.getPosition();
		GKConsole console = (GKConsole) onglets().getComponentAt(0);
		Fenetres.surSwing(() -> console.analyseInput("/move ouest"));
		// The command moves the ship one column west with y unchanged; galaxie() left that cell
		// empty.
		assertEquals(new Point(depart.x - 1, depart.y), k.jou.getPosition());
	}
}
