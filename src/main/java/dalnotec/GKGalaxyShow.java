package dalnotec;

import renreria.Galaxie;
import renreria.Joueur;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;


public class GKGalaxyShow extends GKanvas implements KeyListener{

	private static final long serialVersionUID = 1L;
    
	private Galaxie galax;		//sauvegarde reference vers l'objet Galaxie
	private Joueur jou;			//sauvegarde reference vers l'objet Joueur
	private GKGalaxy radar;
	
	/**
	 * Nouvelle fenetre de visualisation GK
	 * @param zone
	 * @param galaxie
	 */
	public GKGalaxyShow (GKGalaxy zone, Galaxie galaxie){
		
		//Initialisation
		galax = galaxie;
		jou = galaxie.jou;
		radar = zone;
		addKeyListener(this);
		// la vue de l'onglet affiche prend le clavier, pour que les fleches deplacent le vaisseau
		setFocusable(true);
		addHierarchyListener(new HierarchyListener(){
			public void hierarchyChanged(HierarchyEvent e){ if(isShowing()) requestFocusInWindow(); }
		});
		setBackground(Color.BLACK);
		setForeground(Color.WHITE);
	}

	/**
	 * Dessin de la galaxy
	 */
	public void paint(Graphics g){
		super.paint(g);
		Point q = jou.getQuadrant();
		// Quadrant (2,3) gives origin cell (16,24).
		int x=q.x*8;//origine du quadrant (8 cases par quadrant)
		int y=q.y*8;//origine du quadrant (8 cases par quadrant)
		// Integer division: a 405 px width gives 50 px cells.
		int largeurCase = getWidth() / 8;
		int hauteurCase = getHeight() / 8;
		
		//dessin des planetes
		for(int i=0; i<8; i++){
			for(int j=0; j<8; j++){			
				if(	x+i>=0 && x+i <64 &&
					y+i>=0 && y+i <64 &&
					galax.getPlanete(x + i, y + j) != null )
							g.drawImage(galax.getPlanete(x+i, y+j).getImage(), i*largeurCase, j*hauteurCase,this);
			}		
		}

		//dessin des pirates
		for (int i=0; i<3; i++){
			// All three pirates must exist here. Each is drawn relative to the quadrant origin.
			if ( galax.pirates[i].getQuadrant().equals( jou.getQuadrant() ) ) 
				g.drawImage( new ImageIcon ("gkimg/pirate.gif").getImage(), (galax.pirates[i].x - x) * largeurCase, (galax.pirates[i].y - y) * hauteurCase, this);
		}
		
		//dessin du Joueur
		int xJou=jou.x-x;
		int yJou=jou.y-y;
		g.drawImage(new ImageIcon("gkimg/ptit_vaisso.gif").getImage(),xJou*largeurCase,yJou*hauteurCase,this);
	}
	
	/**
	 *  Direction du joueur
	 */
	public void keyPressed(KeyEvent e) {
		//Deplacements
		if (e.getKeyCode()== KeyEvent.VK_LEFT) jou.moveO();
		if (e.getKeyCode()== KeyEvent.VK_UP) jou.moveN();
		if (e.getKeyCode()== KeyEvent.VK_RIGHT) jou.moveE();
		if (e.getKeyCode()== KeyEvent.VK_DOWN) jou.moveS();

		//collisions
		radar.refresh();
		galax.testCollision();
		galax.jou.getAvarie();
		radar.finPartie();
		repaint();
	}

	public void keyTyped	(KeyEvent e) {}
	public void keyReleased	(KeyEvent e) {}
}
