package dalnotec;

import galactica.questions.BaseQuestions;
import galactica.questions.Ouvrage;
import galactica.questions.Question;

import renreria.Joueur;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modal dialog asking one random multiple-choice question. The constructor returns only once the
 * dialog is hidden, and the outcome is left in reponse.
 */
public class QuestionDialogue extends JDialog implements ActionListener
{   //Boutons
    private JButton boutonOK;//Bouton pour valider la reponse
    private JButton boutonOuvrage;//Permet de recevoir un ouvrage
    /**
     * Holds at most 20 propositions. A question with more would overflow this array in
     * InitPropositions.
     */
    private JRadioButton radio[]=new JRadioButton[20];//proposititons de reponses
    private ButtonGroup group;//pour que les propositions n'accepte qu'un choix possible
	private JLabel affiche,imageLabel;//Affichage de la question+image realtive a la question
	private JPanel haut,centre,panelDroit,panelGauche,panelBas;//structuration
	public BaseQuestions base;//base de questions
	public Question question;//question posee
	public Ouvrage[] livre;//ouvrage disponibles
	private Joueur player;
	private String prop[];//Propositions possibles
	private int type;
	
	/**
	 * Set only by getAction. It stays false if the player never validates a checked proposition.
	 */
	public boolean reponse=false;


//Constructeur 
public QuestionDialogue(Frame fenetre, int type, String titreDialogue,String lienImage,Joueur player)
{
	super(fenetre,titreDialogue,true);
	this.setLayout(new BorderLayout());
	
	this.type=type;
	this.player=player;
	
	//Question et propositions
			base=new BaseQuestions(null);
			String[] matieres=base.getMatieres();//recuperation des matieres
			// Math.random() is below 1, so the index stays within 0..length-1. An empty subject
			// list would fail here.
			int nomatiere=(int)(Math.random()*matieres.length);//choix de la matiere
			question=base.getQuestion(matieres[nomatiere]);//question
			livre=base.getOuvrages(matieres[nomatiere]);//ouvrages
			prop=question.getPropositions();//propositions possibles
			
			//Boutons
	imageLabel=new JLabel(new ImageIcon("gkimg/"+lienImage));//Image associee a la question		
	boutonOK=new JButton("VALIDER");
		boutonOK.addActionListener(this);
	// boutonOuvrage stays null for other types, so every use must sit behind the same type==3
	// test.
	if(type==3)//ce bouton n'existe que pour le type 3
	{
        boutonOuvrage=new JButton("OUVRAGE");
        boutonOuvrage.addActionListener(this);
	}
	
	
		group=new ButtonGroup();//on interdit les choix multiples
	
		//Structures
	haut=new JPanel();
	haut.setBackground(Color.BLACK);
	centre=new JPanel();
	centre.setBackground(Color.BLACK);
	panelGauche=new JPanel();//contiendra les propositions
	panelDroit=new JPanel();//contiendra l'image
	panelBas=new JPanel();//contiendra les differents boutons d'actions
	
	//Zone de droite
		panelDroit.add(imageLabel);
		panelDroit.setBackground(Color.BLACK);
	//Zone de gauche	
		panelGauche.setBackground(Color.BLACK);
		// One row per proposition plus two spare rows, so 4 propositions give 6 rows.
		panelGauche.setLayout(new GridLayout(prop.length+2,1));
	//Zone du bas
	if(type==3)//si on a un bouton ouvrage, il faut quatre cases pour bien l'afficher
	        panelBas.setLayout(new GridLayout(1,4,15,0));
	else //sinon il en faut trois
	        panelBas.setLayout(new GridLayout(1,3,15,0));
	        
		panelBas.setBackground(Color.BLACK);
			panelBas.add(new JLabel());
		panelBas.add(boutonOK);//We want the button place in the middle
		if(type==3)//afficher ouvrage uniquement pour le type 3
		          {
		             panelBas.add(boutonOuvrage);
		          }
	panelBas.add(new JLabel());
	//Zone du haut(Affichage de la question)
	affiche=new JLabel(" - "+question.getEnonce().toUpperCase());
	     affiche.setForeground(Color.WHITE);
	     affiche.setFont(new Font("SansSerif",Font.BOLD|Font.ITALIC,16));
	haut.add(affiche);
	
	//Initialiser le groupe de radio bouton=>proposition du QCM
	InitPropositions();
	
	this.add(haut,BorderLayout.NORTH);
	this.add(centre,BorderLayout.CENTER);
	this.add(panelGauche,BorderLayout.WEST);
	this.add(panelDroit,BorderLayout.EAST);
	this.add(panelBas,BorderLayout.SOUTH);
	
	//Fenetre
	this.setBounds(200,200,600,400);
	this.setResizable(false);
	// Must come last: because the dialog is modal, this call blocks until the dialog is hidden.
	this.setVisible(true);
}//Fin constructeur   



	//Pour initialiser les proposition du QCM, Fonction appelle dans le constructeur
	public void InitPropositions()
	{
		//Cree et affiche les propositions
		for(int i=0;i<prop.length;i++)
	    	{
	    		//Creation du radio boutons
	    		radio[i]=new JRadioButton(prop[i]);
	    		// panelGauche and group must already exist, and the constructor calls this only
	    		// after creating both.
	    		panelGauche.add(radio[i]);
	    		radio[i].setBackground(Color.BLACK);
	    		radio[i].setForeground(Color.GREEN);
	    		//Ajout du radio bouton dans le groupe
	    		group.add(radio[i]);
	    	}
	}
	
	
	//Renvoie l'indice de la proposition cochee, ou prop.length si aucune ne l'est
	public int propositionChoisie()
	{
		// prop.length is the "nothing checked" value, and the ButtonGroup allows at most one
		// selected button.
		int choix=prop.length;
		for(int i=0;i<prop.length;i++)
		{
			if(radio[i].isSelected())
			{
				choix=i;
			}
		}
		return choix;
	}
	
	public boolean getAction()
	{//renvoie si il a sa reponse
		boolean verif=false;
	    // The guard keeps the index below prop.length before prop is read.
	    if(propositionChoisie()!=prop.length)
	    {
	    	verif=question.verificationReponse(prop[propositionChoisie()]);
	    	if(verif)
	    	{
	    		System.out.println("Bravo");
	    		reponse=true;
	    	}
	    	else
	    	{
	    		System.out.println("Mauvaise reponse");
	    		reponse=false;
	    	}
	    }
	    return verif;
	}
	
	//renvoie l'enonce et l'indice de la proposition choisie
	public String getReponse()
	{
	    // The index is zero-based.
	    return question.getEnonce()+"\n La reponse est la proposition "+propositionChoisie();
	}

	//Gere les ouvrages
	public String gestionOuvrage()
	{
		if(livre.length==0)
			return "pasDouvrage";
		Ouvrage ouvrage=livre[(int)(Math.random()*livre.length)];
		BareBonesBrowserLaunch.openURL(ouvrage.getAdresse());
		return ouvrage.getTitre();
	}
	
    public void actionPerformed(ActionEvent e) 
    {
        String action=e.getActionCommand();
        if(action.equals("VALIDER"))
        {
            //Verifier BIEN la reponse
           getAction();
            // Validating with nothing checked keeps the dialog open and leaves reponse unchanged.
            if(propositionChoisie()!=prop.length)//uniquement si le joueur a valide avec une reponse
                //c'est a dire qu'une des propositions a ete coche
               dispose();
       }
        else if(action.equals("OUVRAGE"))
        {
                String ouvrageRecu=gestionOuvrage();
                if(ouvrageRecu!="pasDouvrage")
                	player.setOuvrage(ouvrageRecu,1);//redonne un ouvrage
                System.out.println("Ourage recu :"+ouvrageRecu);
        }
    }
}
