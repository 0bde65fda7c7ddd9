package renreria;

import java.awt.Image;
import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Classe de base pour les planetes. 
 * Cette clases est a la base de la plupart des objets contenus dans le jeu.
 * 
 * @see Galaxie
 * @see Vaisseau
 * @see Joueur
 * @see Usine
 * @see BasePirate
 * @see Universite
 * @see Soleil
 * @see Pirate
 */


public abstract class Planete
{

    public int x;
    public int y;
    public int type;
    private String nom;
    private boolean visited;
    private Image img;

    /**
     * @param x coordonee x de la planete dans le quadrant
     * @param y coordonnee y de la planete dans le quadrant
     * @param typ numero definissant le type de planete
     */

    public Planete(int x, int y, int typ)
    {
	// Type is stored before setImage runs, because setImage reads the type field to pick a fixed
	// picture for types 1, 4, 6 and 7.
	this.x = x;
	this.y = y;
	type=typ;
	setType(type);
	setImage("");
	visited = false;
    }

    /**
     * Sets only the display name; the type field itself is left as it is. Codes 1 to 7 have names,
     * and any other code gives "??????".
     */
    public void setType(int type)
    {
	String s;
	switch (type)
	    {
	    case 1:
		s ="Base Pirate";
		break;
	    case 2:
		s ="Base Alliée";
		break;
	    case 3:
		s ="Universite";
		break;
	    case 4:
		s ="Soleil";
		break;
	    case 5:
		s="Planete vide";
		break;
	    case 6:
		s="Vaisseau Joueur";
		break;
	    case 7:
		s="Vaisseau Pirate";
		break;
	    default:
		s="??????";
		break;
	    }
	nom=s;
    }



    public void setX(int x){this.x=x;}
    public void setY(int y){this.y=y;}
    public int getX(){return x;}
    public int getY(){return y;}

    /**
     * Integer division truncates: x=17, y=63 gives quadrant (2,7). Within the 0..63 range that
     * Vaisseau keeps, quadrants run from 0 to 7.
     */
    public Point getQuadrant()
    {
	return new Point(x/8,y/8);
    }

    /**
     * Returns a new Point on each call, so a caller can keep it and compare it after a move.
     */
    public Point getPosition(){ return new Point(x,y); }

    public String getNom(){  return nom; }

    /**
     * Methode utilisée pour faire interagir les planetes ou vaisseaux avec le joueur lors d'une collision
     */

    public void actionCollision(Joueur player){}

    /**
     * utilisee pour tester si la planete a deja ete visitee ou non
     */

    public void setVisited(boolean visite)
    {
	visited = visite;
    }

    public boolean isVisited()
    {
	return visited;
    }

    /**
     * est utilisée pour initialiser l'image dans la classe et pour definir q'elle image doit etre utilisée pour le joueur ou les vaisseaux
     */
    public void setImage(String s)
    {
	// The picture is first loaded from the given name under ./gkimg/. Types 1, 4, 6 and 7 then
	// always replace it with their own file.
	img = new ImageIcon(new StringBuffer("./gkimg/").append(s).append(".gif").toString()).getImage();
	switch(type)
	    {
	    case 1:
		img = new ImageIcon("./gkimg/basepirate.gif").getImage();
		break;
	    case 4:
		img = new ImageIcon("./gkimg/soleil.gif").getImage();
		break;
	    case 6:
		img = new ImageIcon("./gkimg/ptit_vaisso.gif").getImage();
		break;
	    case 7:
		img = new ImageIcon("./gkimg/pirate.gif").getImage();
		break;
	    default:break;
	    }

    }

    public Image getImage()
    {
	return img;
    }

}
