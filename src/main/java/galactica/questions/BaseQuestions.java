package galactica.questions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base des questions et des ouvrages, lue dans un fichier texte dont chaque ligne est :
 * Q/matiere/enonce/numero de la bonne proposition (a partir de 1)/proposition 1/proposition 2/...
 * ou O/matiere/titre/adresse web. Les autres lignes sont ignorees.
 */
public class BaseQuestions
{
    private LinkedHashMap<String, List<Question>> questions = new LinkedHashMap<String, List<Question>>();
    private LinkedHashMap<String, List<Ouvrage>> ouvrages = new LinkedHashMap<String, List<Ouvrage>>();

    /**
     * @param fichier le fichier de la base, ou null pour ./gktxt/questions.txt
     */
    public BaseQuestions(String fichier)
    {
	if(fichier == null)
	    fichier = "./gktxt/questions.txt";
	try {
	    BufferedReader bfr = new BufferedReader(new FileReader(fichier, StandardCharsets.UTF_8));
	    String line;
	    while((line = bfr.readLine()) != null) {
		if(line.startsWith("Q/")) {
		    String[] champs = line.split("/");
		    String[] propositions = new String[champs.length-4];
		    System.arraycopy(champs, 4, propositions, 0, propositions.length);
		    questions.computeIfAbsent(champs[1], m -> new ArrayList<Question>())
			.add(new Question(champs[2], propositions, propositions[Integer.parseInt(champs[3])-1]));
		}
		else if(line.startsWith("O/")) {
		    // l'adresse garde ses '/'
		    String[] champs = line.split("/", 4);
		    ouvrages.computeIfAbsent(champs[1], m -> new ArrayList<Ouvrage>()).add(new Ouvrage(champs[2], champs[3]));
		}
	    }
	    bfr.close();
	}
	catch(IOException ex) {
	    System.out.println(ex.getMessage());
	    System.out.println("Problème de lecture de la base de questions");
	}
    }

    /** les matieres qui ont des questions */
    public String[] getMatieres()
    {
	return questions.keySet().toArray(new String[0]);
    }

    /** une question de la matiere tiree au hasard */
    public Question getQuestion(String matiere)
    {
	List<Question> liste = questions.get(matiere);
	return liste.get((int)(Math.random()*liste.size()));
    }

    /** les ouvrages de la matiere, aucun si elle n'en a pas */
    public Ouvrage[] getOuvrages(String matiere)
    {
	return ouvrages.getOrDefault(matiere, new ArrayList<Ouvrage>()).toArray(new Ouvrage[0]);
    }
}
