package renreria;

import dalnotec.QuestionDialogue;

import javax.swing.JOptionPane;

/** 
 Planete qui donne des UVs. 
 En allant dans l'universite, le joueur repond a trois interrogations. 
 Selon ses reponses, il gagne 200 ou 500 credits et une UV
 Ce sont les QuestionDialogue qui ont en charge de gerer l'interface de ces interrogations

 @see QuestionDialogue 
 @see Planete  
 */

public class Universite extends Planete
{

    private QuestionDialogue dialogue;
    private QuestionDialogue dialogue2;
    private QuestionDialogue dialogue3;
    private int numeroUniv;
    private int tempsDePassage=1500;


   public Universite(int x, int y, int numeroUniv)
    {
	super(x, y, 3);
	this.numeroUniv = numeroUniv;
    }
    
    /**
       Se declenche au moment de la colision
       il s'agit de passer l'examen oral ou pas

     */

    public void actionCollision(Joueur player)
    {
	
	//si le temps que le joueur vient d'acquerir est inférieur au temps de jeu lorsque l'UV avait ete obtenu on autorise le joueur
	//a repasser cet examen s'il ne le possede pas (dans le cas ou the joueur a ejecte)
	if (player.getTemps() <= tempsDePassage - 50 && player.getUV(numeroUniv) == 0)
	    {
		// Example: an exam taken at time 800 with UV still 0 is reopened once the player's time is
		// 750 or less.
		this.setVisited(false);
	    }
	
	if(!this.isVisited())
	    {	
		//drapeau pour la réponse
		tempsDePassage=player.getTemps();
		// Counts the true answers among the three dialogs; the chain below yields 0 to 3.
		int nbReponse=0;
                
		// Each dialog's reponse is read right after it is built. The title shows numeroUniv+1 and
		// the background is fonduv0 plus numeroUniv, so 2 gives "Universite 3" and fonduv02.jpg.
		dialogue = new QuestionDialogue (null, 3, new StringBuffer("Universite ").append(numeroUniv+1).append(" -Interro 1/3").toString(),new StringBuffer("fonduv0").append(numeroUniv).append(".jpg").toString(),player);
		dialogue2 = new QuestionDialogue (null, 3, new StringBuffer("Universite ").append(numeroUniv+1).append(" -Interro 2/3").toString(),new StringBuffer("fonduv0").append(numeroUniv).append(".jpg").toString(),player);
		dialogue3 = new QuestionDialogue (null, 3, new StringBuffer("Universite ").append(numeroUniv+1).append(" -Interro 3/3").toString(),new StringBuffer("fonduv0").append(numeroUniv).append(".jpg").toString(),player);
                        
		//reponse
		
		if(dialogue.reponse==true&&dialogue2.reponse==true&&dialogue3.reponse==true)nbReponse=3;
		else if(dialogue.reponse==true&&dialogue2.reponse==true&&dialogue3.reponse==false)nbReponse=2;
		else if(dialogue.reponse==false&&dialogue2.reponse==true&&dialogue3.reponse==true)nbReponse=2;
		else if(dialogue.reponse==true&&dialogue2.reponse==false&&dialogue3.reponse==true)nbReponse=2;
		else if(dialogue.reponse==false&&dialogue2.reponse==false&&dialogue3.reponse==true)nbReponse=1;
		else if(dialogue.reponse==false&&dialogue2.reponse==true&&dialogue3.reponse==false)nbReponse=1;
		else if(dialogue.reponse==true&&dialogue2.reponse==false&&dialogue3.reponse==false)nbReponse=1;
		else nbReponse=0;
                
						
		//réponse
		if(nbReponse==3)
		    {
			player.setUV(1,numeroUniv);
			// Only a perfect score also gives the answer to the third question.
			player.addReponseUV(dialogue3.getReponse());
			player.setArgent(500);
			JOptionPane.showMessageDialog(null,"Vous gagnez une UV !!\nVous gagnez la reponse a la question 3 et 500 credits","",JOptionPane.INFORMATION_MESSAGE);
		    }
		else if(nbReponse==2)
		    {
			player.setUV(1,numeroUniv);
			// Only the two-answer branch raises the money ceiling before adding the credits.
			player.setArgentMax(200);
			player.setArgent(200);
			JOptionPane.showMessageDialog(null,"Vous gagnez une UV et 200 credits!!","",JOptionPane.INFORMATION_MESSAGE);
		    }

		// Set even when fewer than two answers are correct, which earns nothing. A retry then
		// depends on the time rule above.
		this.setVisited(true);
	    }

    }

}
