package dalnotec;

import renreria.Galaxie;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**Classe qui gere la console.
*Cette classe est un composant swing situe sur un coté de la fenetre de jeu.
*Elle gere la saisie et l'affichage des commandes ainsi que l'affichage des resultat des action de jeu
*elle inclue l'appel a la dialoguebox d'affichage de carte et de radar
*@see GKFrame
**/

public class GKConsole extends JPanel implements KeyListener, ActionListener
{

    private JTextArea terminal;
    private JPanel saisie;
    private JTextField champ;
    private JButton ok;
    private String[] historique = new String[100];
    String repertoire="./gktxt/";
    private int iStorik=0;
    private int iRappel=0; // commande rappelee par la touche Haut
    private GKFrame frame;
    private Galaxie g;

    /**
     * Constructeur de la classe qui intitilalyse les composants et appelle initconsole
     * \param frame fenetre principale du jeu 
     * \param galax Galaxy galaxie initialisee dans GKFrame
     */
    
    public GKConsole(GKFrame frame, Galaxie galax)
    {
        super();
	g=galax;
        this.frame=frame;
        setBackground(Color.black);
        setForeground(Color.black);
        initConsole();
        // Shows intro.txt at startup; the empty input field is echoed as a blank line first.
        analyseInput("/info");
        repaint();
    }

    public void initConsole()
    {
        terminal = new JTextArea();
        terminal.setFont(new Font("Courier",Font.BOLD,12));
        terminal.setBackground(Color.black);
        terminal.setForeground(Color.green);
        terminal.setEditable(false);
        terminal.setAutoscrolls(false);
        saisie = new JPanel();
        saisie.setBackground(Color.black);
        saisie.setForeground(Color.green);
        champ = new JTextField();
        champ.setBackground(Color.black);
        champ.setForeground(Color.green);
        champ.setBorder(new LineBorder(Color.green));
        champ.addKeyListener(this);
        ok = new JButton("Ok");
        ok.setSize(50,30);
        ok.setBackground(Color.black);
        ok.setForeground(Color.green);
        ok.setBorderPainted(false);
        ok.addActionListener(this);
        ok.addKeyListener(this);
        BorderLayout bl = new BorderLayout(); 
        saisie.setLayout(bl);
        saisie.add( champ,BorderLayout.CENTER );
        saisie.add( ok,BorderLayout.EAST);
        setLayout(new BorderLayout());
        add( terminal, BorderLayout.CENTER );
        add( saisie, BorderLayout.SOUTH );
        // Added without a constraint, the scroll pane takes the CENTER slot. Since a component has
        // a single parent, terminal is moved into it.
        add(new JScrollPane(terminal));
    }
    
    /**
       Methode qui gere les commandes entrees par l'utilisateur
       \param (String) commande analyse
     */
    public void analyseInput(String s)
    {
        StringTokenizer st = new StringTokenizer(s," ");
        // Tokens are split on spaces; mots[1] stays null when only the command word is given.
        String[] mots = new String[100];
        int i=0;
        while(st.hasMoreTokens())
	    {
		mots[i] = st.nextToken();
		i++;
	    }
        
        // The echo must come before fromUser, which stores the field text in the history and then
        // clears the field.
        updateConsole();
        fromUser();
        
        
        // Commands are matched by prefix, so "/information" is read as /info. Input without a
        // leading slash is reported as unrecognized, including an empty input sent with the Ok
        // button.
        if(s.startsWith("/"))
	    {
		// The file commands and the /move chain are separate ifs, so one input can match in both.
		// /file needs a name: "/file aide" reads ./gktxt/aide.txt.
		if(mots[1] != null && s.startsWith("/file"))  afficheFichier(new StringBuffer(repertoire).append(mots[1]).append(".txt").toString());
		else if(s.startsWith("/help"))  afficheFichier(new StringBuffer(repertoire).append("aide.txt").toString());
		else if(s.startsWith("/info"))  afficheFichier(new StringBuffer(repertoire).append("intro.txt").toString());
		else if(s.startsWith("/credits"))  afficheFichier(new StringBuffer(repertoire).append("credits.txt").toString());
		else if(s.startsWith("/rules"))  afficheFichier(new StringBuffer(repertoire).append("regles.txt").toString());
                                
                
                
		if(mots[1] != null && s.startsWith("/move"))
		    {
			// The direction comes from the first letter of the second token, so "/move nord" goes
			// north.
			if(mots[1].startsWith("N")||mots[1].startsWith("n")){ moveN(); }
			else if(mots[1].startsWith("S")||mots[1].startsWith("s")){ moveS(); }
			else if(mots[1].startsWith("E")||mots[1].startsWith("e")){ moveE(); }
			else if(mots[1].startsWith("W")||mots[1].startsWith("w")||mots[1].startsWith("O")||mots[1].startsWith("o")){ moveO(); }
		    }
		else if (s.startsWith("/inventory"))
		    {    
			
			addText(new StringBuffer("vous possédez ").append(g.jou.getUV()).append(" Unités de Valeur, ").append(g.jou.getTemps()).append(" Unités de Temps, ").append(g.jou.getArgent()).append(" €redits").toString());
			// Damage percent is (10 - pieces) * 10, so 7 pieces shows 30 %.
			addText(new StringBuffer("votre vaisseau a ").append(g.jou.getEnergie()).append(" Unités d'énergie en réserve et est endommagé à ").append((10-g.jou.getPieceMeca())*10).append(" %").toString());
		    }
		else if (s.startsWith("/position"))
		    {    
			
			addText("Votre position dans la galaxie:");
			addText(new StringBuffer("Quadrant:(").append(g.jou.getQuadrant().x).append(",").append(g.jou.getQuadrant().y).append(")").toString());
			addText(new StringBuffer("Secteur:(").append(g.jou.x).append(",").append(g.jou.y).append(")").toString());
		    }
	        else if(s.startsWith("/map"))
		    frame.switchTab(2);
		else if(s.startsWith("/radar"))
	            frame.switchTab(1);
	    }
        
	else addText(new StringBuffer().append(s).append(" : Commande non reconnue").toString());
    }
    
    /** 
	verifie si la partie est perdue ou gagnee dans le cas d'une reponse affirmative, offre la possibilite de recommencer une partie
    */
    public void testMove()
    {
	String[] choix={"Nouvelle Partie","Quitter"};
	// Loss is checked before win. Any choice other than "Nouvelle Partie", including closing the
	// dialog, exits.
	if (!g.jou.continueAJouer())
	    {
		int reponse=JOptionPane.showOptionDialog(null,"Vous avez perdu !!\nVos ressources ne vous permettent plus d'assurer le voyage","",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null, choix, choix[1]);
		if(reponse==0)frame.newGame();
		else  System.exit(0);
	    }
	else if (g.jou.gagne())
	    {
		int reponse=JOptionPane.showOptionDialog(null,"Vous avez gagné !!\nVous avez récuperé toutes les UVs","",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null, choix, choix[1]);

		if(reponse==0)frame.newGame();
		else  System.exit(0);
	    }
	// Collision and damage checks run after the end checks, even when a new game was chosen.
	g.testCollision();
	g.jou.getAvarie();
    }

    /**methode gérant le déplacement se declenche uniquement si la position du joueur a change */
    public void moveN()
    {
        Point p = g.jou.getPosition();
        g.jou.moveN();
        // An unchanged position means the ship was at the 0..63 edge, so no turn is played.
        if(!p.equals(g.jou.getPosition()))
	    {
		testMove();
		addText(new StringBuffer("Déplacement au nord en (").append(g.jou.x).append(",").append(g.jou.y).append(")").toString());
	    }
        else addText("Ne vous éloignez pas trop");
        
    }
    /**methode se declenche uniquement si la position du joueur a change */
    public void moveS()
    {
        Point p = g.jou.getPosition();
        g.jou.moveS();
        if(!p.equals(g.jou.getPosition()))
	    {
		testMove();
		addText(new StringBuffer("Déplacement au sud en (").append(g.jou.x).append(",").append(g.jou.y).append(")").toString());
	    }
        else addText("Ne vous éloignez pas trop");
    }
    /**methode se declenche uniquement si la position du joueur a change */
    public void moveE()
    {
        Point p = g.jou.getPosition();
        g.jou.moveE();
        if(!p.equals(g.jou.getPosition()))
	    {
		testMove();
		addText(new StringBuffer("Déplacement a l'Est en (").append(g.jou.x).append(",").append(g.jou.y).append(")").toString());
	    }
        else addText("Ne vous éloignez pas trop");
    }
    /**methode se declenche uniquement si la position du joueur a change */
    public void moveO()
    {
        Point p = g.jou.getPosition();
        g.jou.moveO();
        if(!p.equals(g.jou.getPosition()))
	    {
		testMove();
		addText(new StringBuffer("Déplacement à l'Ouest en (").append(g.jou.x).append(",").append(g.jou.y).append(")").toString());
	    }
        else addText("Ne vous éloignez pas trop!");
    }
    
    /**affiche le fichier demande si la commande correspond a une demande valable
    (intro.txt regles.txt credits.txt)**/
    
    public void afficheFichier(String fileName)
    {
        // Each line is appended separately. On a read error only the file name is reported, not
        // the directory.
        File readfile = new File(fileName);
        try (BufferedReader bfr = new BufferedReader(new FileReader(readfile)))
	    {   
		String line;
		while((line = bfr.readLine()) != null)
		    addText(line);
	    }
        catch (IOException ex)
	    {
		addText(ex.getMessage());
		addText(new StringBuffer("Problème de lecture du fichier ").append(readfile.getName()).toString());
	    }
    }
    /**Ajoute un texte (String) a la textarea de la console**/    
    public void addText(String s)
    {
        // The whole text is rebuilt each time, so every added line copies all earlier output.
        s=new StringBuffer(terminal.getText()).append(s).append("\n").toString();
        terminal.setText(s);
    }
    /**crée un 'storik' pour avoir un historique des commandes tapees par l'utilisateur, avec la possibilite de rapeler les commandes precedentes**/
    public void fromUser()
    {
        // l'historique est limite a la taille du tableau
        if(iStorik < historique.length)
	    {
		// After 100 entries, new commands are no longer stored.
		historique[iStorik] = champ.getText();
		iStorik++;
	    }
        iRappel=iStorik;
        champ.setText("");
    }
    public void updateConsole()
    {
        addText(champ.getText());
    }
        
    // gestion des evenements clavier sur la textfield
    
    public void keyTyped(KeyEvent key){}
    public void keyPressed(KeyEvent key)
    {
        String s = champ.getText();
        // Enter with an empty field does nothing, unlike the Ok button.
        if(key.getKeyCode() == KeyEvent.VK_ENTER)
	    { if(!s.equals("")) analyseInput(s); }
        else if(key.getKeyCode() == KeyEvent.VK_UP) // on rappelle les commandes tapees precedemment
	    {
		if(iRappel > 0) { iRappel--; champ.setText(historique[iRappel]); }
	    }
        
    }
    public void keyReleased(KeyEvent key){}
    
    public void actionPerformed(ActionEvent e)
    {
        // The action command defaults to the button label "Ok".
        if(e.getActionCommand().equals("Ok"))analyseInput(champ.getText());
    }    
    
}
