/*
 * Builds a 3x3 pad of direction buttons that move the ship through galax.jou and then run the same
 * follow-up steps after every click. GridLayout fills the grid row by row, so buttons 0 to 8 run
 * from top-left to bottom-right, and their action commands follow that compass order with X at the
 * center.
 */
package dalnotec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class GKCrossDialog extends JPanel
{


    private JButton[] boutons;
    private GKGalaxy galax;


    public GKCrossDialog(GKGalaxy g)
    {
        super();
        galax=g;
        setBackground(Color.BLACK);
        // The panel is 108 pixels square, which fits three 36-pixel buttons per side.
        setPreferredSize(new Dimension(9*12,9*12));
        GridLayout gl = new GridLayout(3,3);
        setLayout(gl);


        ActionListener listener = new ActionListener ()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		String action = e.getActionCommand();
		// A diagonal is two single-axis moves, and each one is clamped on its own, so at an edge
		// only the free axis changes.
		if (action.equals ("NO") )
		    { galax.jou.moveN(); galax.jou.moveO(); }
		else if (action.equals ("N") )
		    galax.jou.moveN();
		else if (action.equals ("NE") )
		    { galax.jou.moveN(); galax.jou.moveE(); }
		else if (action.equals ("O") )
		    galax.jou.moveO();
		else if (action.equals ("X") )
		    {}
		else if (action.equals ("E") )
		    galax.jou.moveE();
		else if (action.equals ("SO") )
		    { galax.jou.moveS(); galax.jou.moveO(); }
		else if (action.equals ("S") )
		    galax.jou.moveS();
		else if (action.equals ("SE") )
		    { galax.jou.moveS(); galax.jou.moveE(); }  
		// The center X moves nothing but still runs these steps; refresh is called both before and
		// after the collision and end-of-game checks.
		galax.refresh();
		galax.galaxy.testCollision();
		galax.finPartie();
		galax.jou.getAvarie();
		galax.refresh();
	    }
	}; 

        boutons = new JButton[9];


        for(int i = 0; i < 9; i++)
	    {
		boutons[i] = new JButton("");
                
		boutons[i].setBackground(Color.BLACK);
                
		boutons[i].setBorderPainted(false);
                
		// Icon file names come from the button index, cross0.gif to cross8.gif, with a b suffix
		// for the rollover image.
		boutons[i].setIcon(new  ImageIcon(new StringBuffer("gkimg/cross").append(i).append(".gif").toString()) );
                
		boutons[i].setRolloverIcon(new  ImageIcon(new StringBuffer("gkimg/cross").append(i).append("b.gif").toString()));
                
		boutons[i].addActionListener(listener);
                
		boutons[i].setForeground(Color.BLACK);
                
		boutons[i].setOpaque(false);
                
		boutons[i].setPreferredSize(new Dimension(12*3,12*3));
                
		// Because the buttons can't take focus, keyboard focus stays with the other components
		// when they are clicked.
		boutons[i].setFocusable(false);
                
		add(boutons[i]);
	    }

	  

	    boutons[0].setActionCommand("NO");
	    boutons[1].setActionCommand("N");
	    boutons[2].setActionCommand("NE");
	    boutons[3].setActionCommand("O");
	    boutons[4].setActionCommand("X");
	    boutons[5].setActionCommand("E");
	    boutons[6].setActionCommand("SO");
	    boutons[7].setActionCommand("S");
	    boutons[8].setActionCommand("SE");

 
  
    }
}
