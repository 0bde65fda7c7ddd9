/*
 * Draws the whole 64 by 64 galaxy on one tab, choosing an icon for each non-zero cell of ga.tab
 * and then overlaying the player and the three pirates. Arrow keys move the player, then run the
 * same collision, damage and end-game checks as the radar, with radar.finPartie deciding whether
 * to restart or quit.
 */
package dalnotec;

import renreria.Galaxie;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;

public class GKGalaxyMap extends GKanvas implements KeyListener{

	private final int TAILLE= 64;
	private Galaxie ga;
	private GKGalaxy radar;

	public GKGalaxyMap(GKGalaxy zone, Galaxie galaxie) {
		ga = galaxie;
		radar = zone;
		setBackground(Color.BLACK);
		setForeground(Color.WHITE);
		addKeyListener(this);
		// la vue de l'onglet affiche prend le clavier, pour que les fleches deplacent le vaisseau
		setFocusable(true);
		// When the tab becomes visible it requests focus, so the arrow-key events reach keyPressed
		// here.
		addHierarchyListener(new HierarchyListener(){
			public void hierarchyChanged(HierarchyEvent e){ if(isShowing()) requestFocusInWindow(); }
		});
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Integer cell sizes, e.g. a 640-pixel-wide panel gives 10 pixels per column; below 64
		// pixels every cell lands at 0.
		int largeurCase = this.getWidth() / TAILLE;
		int hauteurCase = this.getHeight() / TAILLE;
		// img carries over between cells, so a code outside 1 to 5 draws whatever image the
		// previous match left.
		Image img = new ImageIcon().getImage();		
		for(int x=0; x<TAILLE; x++){
			for(int y=0; y<TAILLE; y++){
				if(ga.tab[x][y] != 0){
					switch(ga.tab[x][y]){
						case 1:	img = new ImageIcon("./gkimg/icon_pb.gif").getImage();		break;
						case 2:	img = new ImageIcon("./gkimg/icon_ba.gif").getImage();		break;
						case 3:	img = new ImageIcon("./gkimg/icon_uv.gif").getImage();		break;
						case 4:	img = new ImageIcon("./gkimg/icon_sun.gif").getImage();		break;
						case 5:	img = new ImageIcon("./gkimg/icon_pv.gif").getImage();		break;
					}				
					g.drawImage(img, x*largeurCase, y*hauteurCase,this);
				}
			}
					
			g.drawImage(new ImageIcon("./gkimg/icon_pl.gif").getImage(), ga.jou.x*largeurCase, ga.jou.y*hauteurCase,this);
						
			// Pirates are drawn only when all three exist.
			if(ga.pirates[0] != null && ga.pirates[1] != null && ga.pirates[2] != null  ){	
				g.drawImage(new ImageIcon("./gkimg/icon_pirat.gif").getImage(), ga.pirates[0].x*largeurCase, ga.pirates[0].y*hauteurCase,this);
				g.drawImage(new ImageIcon("./gkimg/icon_pirat.gif").getImage(), ga.pirates[1].x*largeurCase, ga.pirates[1].y*hauteurCase,this);
				g.drawImage(new ImageIcon("./gkimg/icon_pirat.gif").getImage(), ga.pirates[2].x*largeurCase, ga.pirates[2].y*hauteurCase,this);
			}
		}
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode()== KeyEvent.VK_LEFT) ga.jou.moveO();
		if (e.getKeyCode()== KeyEvent.VK_UP) ga.jou.moveN();
		if (e.getKeyCode()== KeyEvent.VK_RIGHT) ga.jou.moveE();
		if (e.getKeyCode()== KeyEvent.VK_DOWN) ga.jou.moveS();
		// Moves first, then collisions and damage, then the repaint, and the end-game check last
		// so the dialog sees the final state.
		ga.testCollision(); //test of collison with planets or pirates
		ga.jou.getAvarie(); //test of avarie
		repaint();
		radar.finPartie();
	}

	public void keyTyped(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
}
