package dalnotec;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Ecran d'accueil affiche avant la fenetre de jeu.
 */
public class GKSplashScreen extends JWindow{

	private static final long serialVersionUID = 1L;

	public GKSplashScreen(){
		super();
		JLabel titre = new JLabel("Galaxie K", new ImageIcon("gkimg/ptit_vaisso.gif"), JLabel.CENTER);
		titre.setFont(new Font("SansSerif", Font.BOLD, 36));
		titre.setForeground(Color.green);
		titre.setBackground(Color.black);
		titre.setOpaque(true);
		add(titre);
		setSize(400, 200);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Garde l'ecran affiche puis le ferme
	 * @param secondes duree d'affichage
	 */
	public void hide(int secondes){
		try {
			Thread.sleep(secondes * 1000L);
		} catch (InterruptedException e) {}
		dispose();
	}
}
