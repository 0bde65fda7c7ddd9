/*
 * A pirate base, grid type 1, that on collision puts three QuestionDialogue questions to the
 * player and strips all UVs unless every answer is right.
 */
package renreria;

import dalnotec.QuestionDialogue;

import javax.swing.JOptionPane;

public class BasePirate extends Planete{

    private QuestionDialogue dialogue;
    private QuestionDialogue dialogue2;
    private QuestionDialogue dialogue3;

    public BasePirate(int x,int y)
    {
	super(x,y,1);
    }

    public void actionCollision(Joueur player)
    {
	this.dialogue = new QuestionDialogue(null,1,"Planete Pirate, question de survie 1/3","fondbasepirate.jpg",player);
	this.dialogue2 = new QuestionDialogue(null,1,"Planete Pirate, question de survie 2/3","fondbasepirate.jpg",player);
	this.dialogue3 = new QuestionDialogue(null,1,"Planete Pirate, question de survie 3/3","pirateQ.jpg",player);
	if(!dialogue.reponse || !dialogue2.reponse || !dialogue3.reponse)
	    {
		// Type -2 zeroes the per-university counts, and adding -getUV() brings the total to 0,
		// e.g. 4 + (-4).
		player.setUV(-player.getUV(),-2);
		JOptionPane.showMessageDialog(null, "Vous perdez toutes vos UVs !!\nInculte voyageur", "", JOptionPane.INFORMATION_MESSAGE);
	    }
	else
	    JOptionPane.showMessageDialog(null, "Bien jouer, vous échappez sain et sauf des griffes des pirates !!", "", JOptionPane.INFORMATION_MESSAGE);
    }
}
