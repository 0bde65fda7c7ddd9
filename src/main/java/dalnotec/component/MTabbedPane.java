package dalnotec.component;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Panneau a onglets dont l'onglet choisi et les bordures prennent les couleurs donnees.
 */
public class MTabbedPane extends JTabbedPane{

	private static final long serialVersionUID = 1L;
	private Color couleurChoisi;
	private Color couleurBord;

	/**
	 * @param choisi couleur de fond de l'onglet choisi
	 * @param bord couleur des bordures des onglets
	 */
	public MTabbedPane(Color choisi, Color bord){
		super();
		couleurChoisi = choisi;
		couleurBord = bord;
		setUI(new BasicTabbedPaneUI(){
			protected void installDefaults(){
				super.installDefaults();
				highlight = lightHighlight = shadow = darkShadow = focus = couleurBord;
			}
			protected void paintTabBackground(Graphics g, int placement, int index, int x, int y, int w, int h, boolean choisi){
				g.setColor(choisi ? couleurChoisi : tabPane.getBackgroundAt(index));
				g.fillRect(x, y, w, h);
			}
		});
	}
}
