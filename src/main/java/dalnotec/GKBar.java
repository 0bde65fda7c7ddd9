/*
 * Draws a level bar for the value no1 out of no2, scaled to a whole percent. paint draws images in
 * this order: a left cap at x=0, then one image per pixel column from x=10 to 109, colored up to
 * the percent and gray after it, then a right cap at x=110, and finally the text no1/no2.
 */
package dalnotec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/** classe permettant la dessin des barres de niveau dans la console 
*
*@see GKConsole
*@see GKanvas
*/

public class GKBar extends GKanvas {

private static final long serialVersionUID = 1L;
private final int MID=100;
private int no1,pourcent;
private int no2;
private String couleur;

	public GKBar(int nombre1,int nombre2,String color){
	super();
	no1=nombre1;
	no2=nombre2;
	couleur=color;
	setPreferredSize(new Dimension(MID+20,16));
	setForeground(Color.WHITE);
	setPourcentage(no1,no2);
	}
	public void setN1(int n1){
	    no1=n1;
	    setPourcentage(no1,no2);
	    repaint();
	}
	public void setPourcentage(int no1,int no2){
		// When no2 is zero, the previous percent is kept. Example: 30 of 120 gives 3000/120 = 25.
		if(no2!=0)
        	pourcent=no1*MID/no2;
	}
	/**
	*le fonction principale de la classe 
	*/
	
	public void paint(Graphics g){

	int xMove=0;
	    // Any other color draws nothing.
	    if(couleur.equals("red")||couleur.equals("green")||couleur.equals("gray"))
		{      
		    if(pourcent<1)
			g.drawImage(getImageIcon("gray",0),0,0,this);
		    if(pourcent>=1)
			g.drawImage(getImageIcon(couleur,0),0,0,this);
		    if(pourcent<=MID)
		    {
			if(pourcent>=1)
			{
			    // At 25 percent, columns 10 to 34 take the color and columns 35 to 109 stay gray.
			    for (xMove=10;xMove<10+pourcent;xMove++)
				{
				    g.drawImage(getImageIcon(couleur,1),xMove,0,this);
				}
			}
			for (xMove=10+pourcent;xMove<MID+10;xMove++)
			    {
				g.drawImage(getImageIcon("gray",1),xMove,0,this);
			    }
		    } 
		    if(pourcent<MID){g.drawImage(getImageIcon("gray",2),MID+10,0,this);}
		    if(pourcent==MID){g.drawImage(getImageIcon(couleur,2),MID+10,0,this);}
		    g.drawString(new StringBuffer().append(no1).append("/").append(no2).toString(),12,13);
		}
		   

	}
	public Image getImageIcon(String color,int part){
    // A new image is loaded on every call, so each paint loads one per column.
    return new ImageIcon(new StringBuffer("gkimg/").append(color).append("bar").append(part).append(".gif").toString()).getImage();
	}

}
