/*
 * A black JLabel that paints gkimg/fond.gif as a background; the galaxy views extend it and call
 * super.paint before drawing their own content.
 */
package dalnotec;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class GKanvas extends JLabel{
	
	private static final long serialVersionUID = 1L;
	private Image fond;

	public GKanvas(){
		this.setBackground(Color.BLACK);
		this.setForeground(Color.WHITE);
		fond = new ImageIcon("gkimg/fond.gif").getImage();

	}
	public void paint(Graphics g){
		int x, y;
		x = (int)Math.random()*-640;
		y = (int)Math.random()*-480;
		// The image is drawn four times, offset by 640 horizontally and 480 vertically, to cover a
		// larger area.
		g.drawImage(fond, 0+x, 0+y,	this);
		g.drawImage(fond, 640+x, 0+y,	this);
		g.drawImage(fond, 0+x, 480+y,	this);
		g.drawImage(fond, 640+x, 480+y,	this);
	}
}
