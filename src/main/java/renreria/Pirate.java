/*
 * A pirate ship, type 7, that Galaxie.testCollision moves once per turn. While it is in the
 * player's quadrant and not visited, it steps toward the player, and on reaching the player's cell
 * it runs actionCollision and marks itself visited; otherwise it takes one random step.
 * actionCollision asks one QuestionDialogue. After a wrong answer, a player holding UVs loses one,
 * and a player without UVs picks a penalty: a UV answer, two books, or time and food.
 */
package renreria;

import dalnotec.QuestionDialogue;

import javax.swing.JOptionPane;

public class Pirate extends Vaisseau {
    
    private QuestionDialogue dialogue;
    private int tempsAssaut = 1500;

    public Pirate(int x, int y) {
	super(x,y,7);
	this.setVisited(false);
    }

    public void deplacePirate(Joueur jou) {
	// The x and y steps are taken in the same call, so the pirate can close in diagonally.
	if ((jou.getQuadrant().equals(this.getQuadrant())) && (this.isVisited()==false)) {
	    if (jou.x > this.x)
		this.moveE();
	    else if (jou.x < this.x)
		this.moveO();
	    if (jou.y > this.y)
		this.moveS();
	    else if (jou.y < this.y)
		this.moveN();
	    // Contact is checked only after a chase step, so a random step onto the player's cell
	    // triggers nothing.
	    if (jou.x==this.x && jou.y==this.y) {
		this.actionCollision(jou);
		this.setVisited(true);
	    }
	}
	else {
	    double w = Math.random()*4;
	    if (w < 1)
		this.moveN();
	    else if (w < 2)
		this.moveS();
	    else if (w < 3)
		this.moveO();
	    else if (w < 4)
		this.moveE();
	}
    }

    public void actionCollision(Joueur player)
    {
	// E.g. with tempsAssaut at 1500 and player time at 1440, 1440 <= 1450, so the flag is cleared
	// and 1440 recorded; the next reset needs a time of 1390 or less.
	if(player.getTemps()<=tempsAssaut- 50)
		{
		    this.setVisited(false);
		    tempsAssaut = player.getTemps();
		}
	if(this.isVisited()==false)
	    {
		this.dialogue = new QuestionDialogue(null,7,"Assaut Pirate","fondpirate.jpg",player);
		if(!this.dialogue.reponse)
		    {
			if(player.getUV() == 0)
			    {
				String[] choix = {"Donner 1 Reponse d'UV","Donner 2 ouvrages","Donner temps et nourriture"};
				// showOptionDialog returns the chosen index 0 to 2, or -1 if the dialogue is
				// closed; -1 matches no branch below, so nothing is taken.
				int reponse = JOptionPane.showOptionDialog(null,"Donner une réponse à une UV ( perte de 5 unites de temps )\n"+
									   "Donner 2 ouvrages ( perte de 5 unites de temps )\n"+
									   "Donner temps et nourriture ( perte de 10 unites de temps et nourriture)","",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,choix,choix[2]);
				// Option 0 needs one stored answer and option 1 needs two books; the two loop
				// pairs re-ask until the choice is one the player can pay for, whichever invalid
				// choice comes first.
				while(reponse==0 && player.getNombreReponseUV()==0)
				    {
					reponse = JOptionPane.showOptionDialog(null,"    Erreur vous n'avez de réponse d'uv disponible\n\n"
									       +"Donner une réponse à une UV ( perte de 5 unites de temps )\n"
									       +"Donner 2 ouvrages ( perte de 5 unites de temps )\n"
									       +"Donner temps et nourriture ( perte de 10 unites de temps et nourriture)","",
									       JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,choix,choix[2]);
					while(reponse==1 && player.getNombreOuvrage()<2)
					    reponse = JOptionPane.showOptionDialog(null,"    Erreur vous n'avez pas assez d'ouvrage\n\n"
										   +"Donner une réponse à une UV ( perte de 5 unites de temps )\n"
										   +"Donner 2 ouvrages ( perte de 5 unites de temps )\n"
										   +"Donner temps et nourriture ( perte de 10 unites de temps et nourriture)","",
										   JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,choix,choix[2]);
				    }
				while(reponse==1 && player.getNombreOuvrage()<2)
				    {
					reponse = JOptionPane.showOptionDialog(null,"    Erreur vous n'avez pas assez d'ouvrage\n\n"
									       +"Donner une réponse à une UV ( perte de 5 unites de temps )\n"
									       +"Donner 2 ouvrages ( perte de 5 unites de temps )\n"
									       +"Ne rien donner ( perte de 10 unites de temps et nourriture)","",
									       JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,choix,choix[2]);
					while(reponse==0 && player.getNombreReponseUV()==0)
					    reponse = JOptionPane.showOptionDialog(null,"    Erreur vous n'avez de réponse d'uv disponible\n\n"
										   +"Donner une réponse à une UV ( perte de 5 unites de temps )\n"
										   +"Donner 2 ouvrages ( perte de 5 unites de temps )\n"
										   +"Ne rien donner ( perte de 10 unites de temps et nourriture)","",
										   JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,choix,choix[2]);
				    }
				if(reponse==0 && player.getNombreReponseUV()!=0)
				    {		
					player.setTemps(-5);
					player.donneUV();
				    }
				else if(reponse==1)
				    {
					player.setTemps(-5);
					// Each call draws a random title and removes it, so two entries leave; the
					// loops above ensured there are at least two.
					player.setOuvrage(player.getOuvrage(),-1);
					player.setOuvrage(player.getOuvrage(),-1);
				    }
				else if(reponse==2)
				    {
					player.setTemps(-10);
					player.setNourriture(-10);
				    }
			    }
			else
			    {
				System.out.println("Avant Action pirate, nombre uv = "+player.getUV());
			    	// Type -1 takes one UV from a random university that holds one and lowers the
			    	// total by one, e.g. from 3 to 2.
			    	player.setUV(-1,-1);
				JOptionPane.showMessageDialog(null,"Vous avez perdu une UV !!","",JOptionPane.INFORMATION_MESSAGE);
				System.out.println("Apres Action pirate, nombre uv = "+player.getUV());
			    }
		    }
	    }
	}
}
