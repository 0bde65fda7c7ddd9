package galactica.questions;

/**
 * Livre d'une matiere : un titre et une adresse web.
 */
public class Ouvrage
{
    private String titre;
    private String adresse;

    public Ouvrage(String titre, String adresse)
    {
	this.titre = titre;
	this.adresse = adresse;
    }

    public String getTitre(){ return titre; }

    public String getAdresse(){ return adresse; }
}
