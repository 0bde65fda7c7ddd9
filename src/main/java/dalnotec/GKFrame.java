/*
 * Builds the main game window, a tabbed pane of console, radar and galaxy-map views that all read
 * one shared Galaxie held in k. Menu items all report to actionPerformed, which dispatches on
 * their label text to new, load, save, quit or tab switching. newGame creates a fresh Galaxie and
 * the three views; on the first call it also builds the tabs, and on later calls it hides this
 * window and opens a new GKFrame. loadGame instead rebuilds the views in place and swaps the
 * tabbed pane.
 */
package dalnotec;

import renreria.Galaxie;

import dalnotec.component.MTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class GKFrame extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;
	private GKGalaxy zoneJeu;  //le panneau de radar et cieux
	private GKConsole console; //le panneau de la console
	private GKGalaxyMap galaxyMap; //la carte de la galaxie

	private JMenuBar bar;
	private JMenu menuJeu;
	private JMenu menuOptions;
	private JMenu menuAide;
	private JTabbedPane tabbedPane = null; //les onglets

	private Galaxie k;
	
	
	/**
	 * Construction d'une fenetre de jeu
	 */
	public GKFrame() {
		// The window title; the frame is centred below with half the leftover screen space, e.g. a
		// 1920-pixel-wide screen gives (1920 - 700) / 2 = 610 on the left.
		super("Galaxie K");
		//initialisation de la frame
		setSize(700, 730);
		setResizable(true);
		setBackground(Color.black);
		setLocation((getToolkit ().getScreenSize ().width - getSize ().width) / 2,
			     (getToolkit ().getScreenSize ().height - getSize ().height) / 2);
		setLayout(new java.awt.BorderLayout());
		setIconImage(new ImageIcon("gkimg/ptit_vaisso.gif").getImage());
		setJMenuBar(initMenuBar()); //initialisation de la barre de menu		
		
		// tabbedPane is still null here, so newGame takes its first branch and adds the tabs to
		// this frame.
		newGame();
		
		// EXIT_ON_CLOSE ends the whole program when the window is closed, not just this frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
	}

	

	

	/**
	 * Initialisation des onglets
	 * @return le panneau a onglets
	 */
	public JTabbedPane initOnglets()
	{
		//panneau à onglets
		tabbedPane = new MTabbedPane(Color.black, Color.black);

		tabbedPane.setBackground(Color.black);
		tabbedPane.setForeground(Color.green);
		
		
		
		tabbedPane.setAlignmentY(-20);
		// A second GKConsole replaces the one newGame just built, so the console shown in the tab
		// is this one.
		console = new GKConsole(this, k);
		console.setPreferredSize(new Dimension(520,480));
		tabbedPane.addTab("Console", new ImageIcon("./gkimg/icon_console.gif"), console);
		tabbedPane.addTab("Radar", new ImageIcon("./gkimg/icon_vaisso.gif"), zoneJeu);
        tabbedPane.addTab("Galaxy Map", new ImageIcon("./gkimg/icon_gxi.gif"), galaxyMap);

        tabbedPane.removeKeyListener(null);
        tabbedPane.setOpaque(false);

		return tabbedPane;
	}
	
	public JMenuBar initMenuBar() {
		bar = new JMenuBar();
		
		menuJeu = new JMenu("Fichier");
		menuJeu.setBorderPainted(false);
		JMenuItem nouvelle = new JMenuItem("Nouvelle Partie");
		JMenuItem charger = new JMenuItem("Charger Partie");
		JMenuItem sauver = new JMenuItem("Sauver Partie");
		JMenuItem quitter	=	new JMenuItem("Quitter");
		
		menuOptions = new JMenu("Options");
		JMenuItem term	= new JMenuItem("Console");
		JMenuItem radar	= new JMenuItem("Radar");
		JMenuItem map	= new JMenuItem("Galaxie");
		
		menuAide = new JMenu("?");
		JMenuItem aide = new JMenuItem("Aide");
		JMenuItem about = new JMenuItem("Credits");
		
		nouvelle.addActionListener(this);
		charger.addActionListener(this);
		sauver.addActionListener(this);
		quitter.addActionListener(this);
		term.addActionListener(this);
		radar.addActionListener(this);
		map.addActionListener(this);
		aide.addActionListener(this);
		about.addActionListener(this);
		
		menuJeu.add(nouvelle);
		menuJeu.add(charger);
		menuJeu.add(sauver);
		menuJeu.add(quitter);
		
		menuOptions.add(term);
		menuOptions.add(radar);
		menuOptions.add(map);
		
		menuAide.add(aide);
		menuAide.add(about);
		
		bar.add(menuJeu);
		bar.add(menuOptions);
		bar.add(menuAide);
	
		return bar;
	}
	
	/**
	 * Switch de dialogues
	 * @param onglet
	 */
	public void switchTab(int onglet){
		// Tab 0 is the console, 1 the radar and 2 the galaxy map; any other index, or a view that
		// is still null, leaves the selection unchanged.
		if (onglet == 0 && console != null)	tabbedPane.setSelectedComponent(console);
		else if(onglet == 1 && zoneJeu != null)	tabbedPane.setSelectedComponent(zoneJeu);
		else if(onglet == 2 && galaxyMap != null) tabbedPane.setSelectedComponent(galaxyMap);
	}
		
	
	public void newGame(){
		k = new Galaxie("player");
		console = new GKConsole(this, k);
		zoneJeu = new GKGalaxy(this, k);
		galaxyMap = new GKGalaxyMap(zoneJeu, k);
		
		// tabbedPane is null only during the constructor's first call.
		if(tabbedPane == null){
			add(initOnglets());
			setVisible(true);
			repaint();
			tabbedPane.repaint();
		} else {
			this.setVisible(false);
			// The new frame runs its own constructor, whose newGame sees its own null tabbedPane
			// and builds a fresh window; this one is only hidden.
			new GKFrame();
		}
	} 
	
	public void loadGame(){
		// The typed name goes straight to Galaxie. Cancelling the dialog keeps the current game.
		String nom = JOptionPane.showInputDialog(this,"Quel est votre nom :","Charger Partie", JOptionPane.WARNING_MESSAGE );
		if(nom == null) return;
		k = new Galaxie(nom);
		console = new GKConsole(this, k);
		zoneJeu = new GKGalaxy(this, k);
		galaxyMap = new GKGalaxyMap(zoneJeu, k);
		// The old pane must be removed before initOnglets replaces the field, and validate is
		// needed because components change after the frame is already visible.
		remove(tabbedPane);
		add(initOnglets());
		validate();
		repaint();
	}
	
	public void saveGame(){
		// The typed name goes straight to saveGame. Cancelling the dialog saves nothing.
		String nom = JOptionPane.showInputDialog(this,"Quel est votre nom :","Sauver Partie", JOptionPane.WARNING_MESSAGE );
		// Saving goes through the current Galaxie in k, under the typed name.
		if(nom != null) k.saveGame(nom);
	}
	

	/**
	 * Gestion des evenements de la fenetre
	 */
	public void actionPerformed(ActionEvent e) {
		// A JMenuItem's action command defaults to its text, so each menu label is the command it
		// sends.
		String action = e.getActionCommand();
		if(action.equals("Nouvelle Partie"))	newGame();
		else if(action.equals("Charger Partie"))loadGame();
		else if(action.equals("Sauver Partie")){ if(tabbedPane != null)	saveGame();}
		else if(action.equals("Quitter"))		System.exit(0);
		else if(action.equals("Radar"))			switchTab(1);
		else if(action.equals("Aide")){	console.analyseInput("/help");		switchTab(0);}
		else if(action.equals("Credits")){	console.analyseInput("/credits");		switchTab(0);}
		else if(action.equals("Console"))		switchTab(0);
		else if(action.equals("Galaxie"))		switchTab(2);
	}


		
}
