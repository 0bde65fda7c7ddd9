package dalnotec;

import renreria.Joueur;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MagasinDialogue extends JDialog implements ActionListener
{
    private static final long serialVersionUID = 1L;
    //Bouton magasin
    private JButton magasinEnergie;
    private JButton magasinNourriture;
    private JButton magasinPiece;
    //bouton quitter
    private JButton quitter;
    //Panel
    private JPanel panelBouton;
    private JPanel panelImage;
    private JPanel panelText;
    private JPanel panelQuitter;
    //Affichage image
    private JLabel afficheFond1;
    private JLabel afficheFond2;
    private JLabel afficheQuitter1;
    private JLabel afficheQuitter2;
    //Saisie et affchage
    private JTextArea zoneTexte;
    
    //Joueur courrant
    private Joueur player;
    
    /**
     * The dialog is modal, so setVisible(true) at the end blocks until the quit button hides it.
     */
    public MagasinDialogue(Frame fenetre,Joueur player,String titre)
    {
        super(fenetre,titre,true);
        //Initialisation du joueur passe en paramètre
        this.player=player;
        //Bouton magasin
        magasinEnergie=new JButton("ENERGIE",new ImageIcon("gkimg/bidon.png"));
        magasinEnergie.setBackground(Color.GRAY);
        magasinEnergie.setBorderPainted(false);
        magasinEnergie.addActionListener(this);
        
        magasinNourriture=new JButton("NOURRITURE",new ImageIcon("gkimg/mcdo.jpg"));
        magasinNourriture.setBackground(Color.GRAY);
        magasinNourriture.setBorderPainted(false);
        magasinNourriture.addActionListener(this);
        
        magasinPiece=new JButton("PIECES",new ImageIcon("gkimg/meca.png"));
        magasinPiece.setBackground(Color.GRAY);
        magasinPiece.setBorderPainted(false);
        magasinPiece.addActionListener(this);
        
        //Bouton quitter
        quitter=new JButton("",new ImageIcon("gkimg/exit.png"));
        // Its text must stay empty, because actionPerformed recognises this button only by an
        // empty action command.
        quitter.addActionListener(this);
        quitter.setBackground(Color.GRAY);
        quitter.setBorderPainted(false);
        
        //Initialisation panel et affichage des images
        afficheQuitter1=new JLabel();//2 label pour juste mettre
        afficheQuitter2=new JLabel();//le bouton au milieu du panel
        
        panelQuitter=new JPanel(new GridLayout(1,3));
        panelQuitter.setBackground(Color.GRAY);
        
        panelQuitter.add(afficheQuitter1);
        panelQuitter.add(quitter);
        panelQuitter.add(afficheQuitter2);
        
        panelImage=new JPanel();
        // The four rows are filled in the order of the adds below: two images, the shop buttons,
        // then the text panel.
        panelImage.setLayout(new GridLayout(4,1));
        afficheFond1=new JLabel(new ImageIcon("gkimg/magasin1.jpg"));
        afficheFond2=new JLabel(new ImageIcon("gkimg/magasin2.jpg"));
        
        
        //On initialise le panel du text qui contient la zone de texte et le panel Quitter
        panelText=new JPanel(new GridLayout(2,2));
        panelText.setBackground(Color.GRAY);
        //Intialisation de la zone de texte
        zoneTexte=new JTextArea();
        zoneTexte.setBackground(Color.GRAY);
        zoneTexte.setForeground(Color.WHITE);
        zoneTexte.setFont(new Font("",Font.BOLD|Font.ITALIC,14));
        zoneTexte.append("\nBienvenue voyageur intergalactique !");
        zoneTexte.append("\n");
        zoneTexte.append("La cave a Momo est e votre service");
        zoneTexte.append("\n");
        zoneTexte.append("Vous y trouverez tout ce dont vous aurez besoin dans votre quete.");
        
        panelText.add(zoneTexte);
        panelText.add(panelQuitter);
        
        //Initialisation panel 
        panelBouton=new JPanel();
        panelBouton.setBackground(Color.GRAY);
        panelBouton.setLayout(new GridLayout(1,3,10,0));
        panelBouton.add(magasinEnergie);
        panelBouton.add(magasinNourriture);
        panelBouton.add(magasinPiece);
           
        //Ajout des différents panel dans panelImage
        panelImage.add(afficheFond1);
        panelImage.add(afficheFond2);
        panelImage.add(panelBouton);
        panelImage.add(panelText);
        panelImage.setBackground(Color.GRAY);
        this.add(panelImage);
        
        
        //Fenêtre
        this.setBounds(200,50,690,650);
        this.setResizable(false);
        this.setVisible(true);
    }
    
    
    /**
     * Despite the check-like name, a true result means the purchase is already applied: money is
     * debited and the stock credited. Type 1 is energy, 2 food and 3 mechanical pieces. Any other
     * type, or a negative quantity, returns false and changes nothing.
     */
    public boolean achatPossible(int quantite,int type)
    {
        boolean possible=false;
        if(type==1)//Achat energie
        {
            // Energy costs one unit of money per unit, and the stock may not pass 1500. With 1450
            // energy, buying 60 is refused even with enough money.
            if(quantite>=0 && player.getArgent()>=quantite && (player.getEnergie()+quantite)<=1500)
            {
                
                //On peut achter energie
                player.setArgent(-quantite);
                player.setEnergie(quantite);
                possible=true;
            }//SINON On vérifier quil n'est pas trop demander
            
            else if((player.getEnergie()+quantite)>1500)
            {
                possible=false;
                
            }//SINON ON LAISSE POSSIBLE A FALSE
            
        }
       
        else if(type==2)//Achat nourriture
        {
            // Food follows the same rule as energy: one unit of money per unit, with stock capped
            // at 1500.
            if(quantite>=0 && player.getArgent()>=quantite && (player.getNourriture()+quantite)<=1500)
            {
                //on peut acheter de la nourriture
                player.setNourriture(quantite);
                player.setArgent(-quantite);
                possible=true;
            }//SINON On vérifie quil n'est pas trop demander
            
            else if((player.getNourriture()+quantite)>1500)
            {
                possible=false;
            }//SINON ON LAISSE POSSIBLE A FALSE
        }
        
        else if(type==3)//Achat Piece mécanique (meca)
        {//Une pièce coute 10 argent donc si j'en veux 5 je multiplie  pa 10
            // Example: 3 pieces cost 30, so money must be at least 30 and current pieces plus 3 at
            // most 10.
            if(quantite>=0 && player.getArgent()>=quantite*10 && (player.getPieceMeca()+quantite)<=10)
            {
            	//on peut acheter une pièce
            	player.setPieceMeca(quantite);
            	player.setArgent(-quantite*10);
            	possible=true;
            }//SINON On vérifie quil n'est pas trop demander
            else if((player.getPieceMeca()+quantite)>10)
            {
            	possible=false;
            }//SINON ON LAISSE POSSIBLE A FALSE
        }
        return possible;
    }
    
    
    /**
     * Keeps prompting until a purchase succeeds or the player cancels. Each refused or unparsable
     * entry leads to a new prompt prefixed with the reason.
     */
    public void saisieEtAchat(String nom,int type)
    {
    	boolean saisieNonVide=false;
    	boolean achat=false;
    	boolean boucleAchat=true;	//gere si on fait partie de la boucle d'achat ou non
    	int action=0;
    	String reponse="";
    	String erreur="";
    	// Only a balance of exactly zero skips the prompt.
    	if(player.getArgent()!=0)
    	{
	    	// Cancel makes showInputDialog return null, which ends the loop whatever the other
	    	// flags say. Otherwise it runs until an integer is accepted and the purchase goes
	    	// through.
	    	while((!saisieNonVide && reponse!=null) || (!achat && reponse!=null))
	    	{
	    		// Reset on each pass, so only a parse failure or a refused purchase keeps the loop
	    		// going.
	    		achat=true;
	    		boucleAchat=true;
	    		try
		    	{
		    		reponse=JOptionPane.showInputDialog(this,erreur+"Entrer la quantite "+nom+" souhaite :","",JOptionPane.WARNING_MESSAGE);
		    		// An empty entry re-prompts with its own message, while null from cancel
		    		// leaves this inner loop.
		    		while(reponse!=null && (reponse.equals("")))
		    		{
		        		reponse=JOptionPane.showInputDialog(this,"ERREUR vous n'avez rien saisie"+"\n"+"Entrer la quantite "+nom+" souhaite :","",JOptionPane.WARNING_MESSAGE);
		        	}
		    		if(reponse!=null)
		    		{//on verifie qu'il n'a pas annule la saisie (null)
			    		action=Integer.parseInt(reponse);//on converti en entier
			    		saisieNonVide=true; 
		    		}
		    
		    	}
		    	catch(NumberFormatException e)
		    	{
		    		System.out.println("Erreur chaine de caractere saisie");
		    		erreur="Entrez un entier !"+"\n";
		    		// Skips the achatPossible call below, since action would still hold the value
		    		// from the previous pass.
		    		boucleAchat=false;
		    		achat=false;
		    	}
		    	if(boucleAchat==true)
		    	{//on n'appelle achatPossible que si la saisie est bien un entier
			    	achat=achatPossible(action,type);
			    	if(achat==false)
			    	{
			    		erreur="Vous n'avez pas assez d'argent ou vous demander trop, diminuer votre demande !"+"\n";
			    	}
		    	}
	    	}
	    	System.out.println("REPONSE :"+reponse);
	    }
	    else
    	{
    		JOptionPane.showMessageDialog(this,"Vous n'avez plus d'argent !!","",JOptionPane.ERROR_MESSAGE);
    	}
    }
    
    public void actionPerformed(ActionEvent e) 
    {
        String action=e.getActionCommand();
        // Dispatch relies on action commands, which default to the button texts. Renaming a button
        // label breaks the matching branch.
        if(action.equals("ENERGIE"))
        {
        	saisieEtAchat("d'energie",1);
        }
        else if(action.equals("NOURRITURE"))
        {
        	saisieEtAchat("de nourriture",2);
        }
        else if(action.equals("PIECES"))
        {
        	saisieEtAchat("de peices",3);
        }
        else if(action.equals(""))
        {
        // The quit button has an empty label, so its action command is the empty string.
        this.setVisible(false);
        }
    }
}
