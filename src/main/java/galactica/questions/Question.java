package galactica.questions;

/**
 * Question a choix multiples : un enonce, ses propositions et la bonne reponse.
 */
public class Question
{
    private String enonce;
    private String[] propositions;
    private String reponse;

    public Question(String enonce, String[] propositions, String reponse)
    {
	this.enonce = enonce;
	this.propositions = propositions;
	this.reponse = reponse;
    }

    public String getEnonce(){ return enonce; }

    public String[] getPropositions(){ return propositions; }

    /** vrai pour la bonne proposition seulement */
    public boolean verificationReponse(String proposition)
    {
	return reponse.equals(proposition);
    }
}
