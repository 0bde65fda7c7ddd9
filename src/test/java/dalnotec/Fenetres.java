package dalnotec;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/** Aide des tests : lance une action du jeu et repond a ses fenetres comme le ferait un joueur. */
public class Fenetres {

	/** lance l'action sur le fil de Swing, comme un clic du joueur */
	public static FutureTask<Void> lancer(Runnable action) {
		FutureTask<Void> tache = new FutureTask<Void>(action, null);
		SwingUtilities.invokeLater(tache);
		return tache;
	}

	public static void finir(FutureTask<Void> tache) throws Exception {
		tache.get(20, TimeUnit.SECONDS);
	}

	public static void surSwing(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** attend une fenetre affichee du type donne dont le titre commence par titre */
	public static <T extends Window> T attendre(Class<T> type, String titre) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()
						&& (titre == null || (w instanceof Dialog && ((Dialog) w).getTitle().startsWith(titre))))
					return type.cast(w);
			Thread.sleep(50);
		}
		fail("pas de fenetre " + titre);
		return null;
	}

	/** attend le message affiche qui contient texte */
	public static JOptionPane message(String texte) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w.isShowing())
					for (JOptionPane p : composants(w, JOptionPane.class))
						if (String.valueOf(p.getMessage()).contains(texte))
							return p;
			Thread.sleep(50);
		}
		fail("pas de message " + texte);
		return null;
	}

	/** repond au message : saisie (ou null) puis valeur, qui ferme la fenetre */
	public static void repondre(String texte, Object saisie, Object valeur) throws Exception {
		JOptionPane p = message(texte);
		surSwing(() -> {
			if (saisie != null)
				p.setInputValue(saisie);
			p.setValue(valeur);
		});
	}

	/** coche une proposition juste ou fausse de la question affichee, puis VALIDER */
	public static void repondreQuestion(String titre, boolean juste) throws Exception {
		QuestionDialogue d = attendre(QuestionDialogue.class, titre);
		for (JRadioButton r : composants(d, JRadioButton.class))
			if (d.question.verificationReponse(r.getText()) == juste) {
				surSwing(() -> r.setSelected(true));
				break;
			}
		cliquer(d, "VALIDER");
	}

	/** clique le bouton de ce texte, sans attendre les fenetres qu'il ouvre */
	public static void cliquer(Container c, String texte) {
		for (AbstractButton b : composants(c, AbstractButton.class))
			if (texte.equals(b.getText())) {
				SwingUtilities.invokeLater(b::doClick);
				return;
			}
		fail("pas de bouton " + texte);
	}

	public static <T> List<T> composants(Container c, Class<T> type) {
		List<T> liste = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (type.isInstance(x))
				liste.add(type.cast(x));
			if (x instanceof Container)
				liste.addAll(composants((Container) x, type));
		}
		return liste;
	}
}
