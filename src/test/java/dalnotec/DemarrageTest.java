/*
 * Runs the game's main on its own thread and checks, through the Fenetres helpers, that a splash
 * window shows first and is disposed once main returns, and that the game frame then carries its
 * title, its three tabs and the welcome text in its console.
 */
package dalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class DemarrageTest {

	@Test(timeout = 30000)
	public void leSplashPuisLaFenetreDeJeu() throws Exception {
		Thread jeu = new Thread(() -> GKTest.main(new String[0]));
		jeu.start();
		GKSplashScreen splash = Fenetres.attendre(GKSplashScreen.class, null);
		// Two seconds in, the splash must still be on screen; joining the game thread then lets
		// the test check that it was disposed by the time main returned.
		Thread.sleep(2000);
		assertTrue(splash.isShowing());
		jeu.join();
		assertFalse(splash.isDisplayable());

		GKFrame frame = Fenetres.attendre(GKFrame.class, null);
		assertEquals("Galaxie K", frame.getTitle());
		JTabbedPane onglets = Fenetres.composants(frame, JTabbedPane.class).get(0);
		assertEquals("Console", onglets.getTitleAt(0));
		assertEquals("Radar", onglets.getTitleAt(1));
		assertEquals("Galaxy Map", onglets.getTitleAt(2));
		String console = Fenetres.composants(frame, JTextArea.class).get(0).getText();
		assertTrue(console, console.contains("Bienvenue dans la Galaxie K"));
		frame.dispose();
	}
}
