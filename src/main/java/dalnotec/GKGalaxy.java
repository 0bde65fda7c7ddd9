/*
 * Builds the radar tab: a GKGalaxyShow view of the current quadrant in the centre, and on the
 * right a movement cross above a column of labels and GKBar gauges read from the player. Both the
 * key handling and the cross call refresh to reread the player's values, and finPartie to check
 * for defeat or victory. The Galaxie, its Joueur and the owning GKFrame are kept in public fields
 * for those child panels.
 */
package dalnotec;

import renreria.Galaxie;
import renreria.Joueur;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GKGalaxy extends JPanel{

    public Galaxie galaxy;
	
	public Joueur jou;
	private JPanel movePanel;
	private JPanel dataPanel;
	private GKGalaxyShow gkgs;
	private JLabel position;
	private JLabel timeLabel;
	private GKBar timeBar;
	private JLabel foodLabel;
	private GKBar foodBar;
	private JLabel nrjLabel;
	private GKBar nrjBar;
	private JLabel vaissLabel;
	private GKBar vaissBar;
	public GKFrame  frame;
	private JLabel moneyLabel;
	private JLabel uvs;
	
	/**
	 *  Nouveau panneau Radar
	 *  @param gkFrame
	 *  @param galaxie
	 */
	public  GKGalaxy(GKFrame gkFrame, Galaxie galaxie){
		super();

		//objet Galaxie et du joueur
		galaxy = galaxie;
		jou = galaxie.jou;
		frame = gkFrame;
	    // movePanel and dataPanel must exist before initSplitPanel runs, since that method only
	    // places them.
	    movePanel = new GKCrossDialog(this);
	    movePanel.setSize(130, 108);
	    movePanel.setPreferredSize(new Dimension(108, 108));
	    movePanel.setMinimumSize(new Dimension(108, 108));
	    // initDataPanel reads jou, so jou must already be assigned.
	    dataPanel = initDataPanel();
	    this.setBackground(Color.BLACK);
		this.setForeground(Color.WHITE);
		this.setLayout(new BorderLayout());
		
		//Initialisation des composants
		gkgs = new GKGalaxyShow(this, galaxie);
		add(gkgs, BorderLayout.CENTER);
		add(initSplitPanel(),BorderLayout.EAST);
	}
		
	public JPanel initSplitPanel(){
		JPanel split =new JPanel(new GridBagLayout());
		split.setBackground(Color.BLACK);
		split.setForeground(Color.WHITE);
		split.setPreferredSize(new Dimension(120,410));
		
		GridBagConstraints gc1 = new GridBagConstraints();
		gc1.gridx =	0;
		gc1.gridy =	0;
		// Zero weights and a north anchor keep the movement cross at its preferred size at the top
		// of the column.
		gc1.weightx=0.0;
		gc1.weighty=0.0;
		gc1.anchor=GridBagConstraints.NORTH;
		split.add(movePanel, gc1);
		GridBagConstraints gc2 = new GridBagConstraints();
		gc2.gridx =	0;
		gc2.gridy =	1;
		split.add(dataPanel, gc2);
		
		return split;
	}
	
	public JPanel initDataPanel(){
		JPanel panel= new JPanel();
		panel.setBackground(Color.BLACK);
		panel.setForeground(Color.green);
		// Twelve rows, one for each of the twelve components added below.
		panel.setLayout(new GridLayout(12, 1));
	
		//coordonnees
		position = new JLabel();
		// Shows quadrant then cell, e.g. quadrant (2,3) and position (17,26) give "(2,3)(17,26)".
		if(jou != null) 	position.setText("(" + jou.getQuadrant().x + "," + jou.getQuadrant().y + ")(" + jou.x + "," + jou.y + ")");
		position.setBackground(Color.BLACK);
		position.setForeground(Color.green);
		panel.add(position);
		
		//Temps
		timeLabel = new JLabel("temps" );
		timeLabel.setBackground(Color.BLACK);
		timeLabel.setForeground(Color.green);
		panel.add(timeLabel);
		// The time bar gets a fixed 1500 as its second value, while the other three bars pass the
		// player's starting value twice; refresh later updates only the first value through setN1.
		timeBar = new GKBar(jou.getTemps(), 1500, "red");
		panel.add(timeBar);		
		foodLabel = new JLabel("nourriture");
		foodLabel.setBackground(Color.BLACK);
		foodLabel.setForeground(Color.green);
		panel.add(foodLabel);
		
		//Nourriture
		foodBar = new GKBar(jou.getNourriture(), jou.getNourriture(), "green");
		panel.add(foodBar);	
		nrjLabel = new JLabel("energie");
		nrjLabel.setBackground(Color.BLACK);
		nrjLabel.setForeground(Color.green);
		panel.add(nrjLabel);		
		
		//Energie
		nrjBar = new GKBar(jou.getEnergie(), jou.getEnergie(), "red");
		panel.add(nrjBar);	
		vaissLabel = new JLabel("état du Vaisseau" );
		vaissLabel.setBackground(Color.BLACK);
		vaissLabel.setForeground(Color.green);
		panel.add(vaissLabel);		
		
		//Vaisseau
		vaissBar = new GKBar(jou.getPieceMeca(), jou.getPieceMeca(), "green");
		panel.add(vaissBar);		
		moneyLabel = new JLabel(jou.getArgent() + "€redits");
		moneyLabel.setBackground(Color.BLACK);
		moneyLabel.setForeground(Color.green);
		panel.add(moneyLabel);		
		// Shows the collected UV count out of seven.
		uvs = new JLabel (jou.getUV()+"/7 UV" );
		uvs.setBackground(Color.BLACK);
		uvs.setForeground(Color.green);
		panel.add(uvs);		
		panel.add(new GKanvas());

		return panel;
	}
	
	
	/**
	 * redessine la fenetre
	 *
	 */
	public void refresh(){
		// Repaints the quadrant view, then rewrites every data label and bar from the current
		// player state.
		gkgs.repaint();
		position.setText("(" + jou.getQuadrant().x + "," + jou.getQuadrant().y + ")(" + jou.x + "," + jou.y + ")");
		timeBar.setN1(jou.getTemps());
		foodBar.setN1(jou.getNourriture());
		nrjBar.setN1(jou.getEnergie());
		vaissBar.setN1(jou.getPieceMeca() );
		moneyLabel.setText(jou.getArgent() + "€redits");
		uvs.setText (jou.getUV() +"/7 UV" );
	}
	
	public void finPartie(){
		String[] choix = {"Nouvelle Partie","Quitter"};
		// Defeat is checked before victory, so if both hold the loss dialog wins.
		if(jou.continueAJouer() == false){
			int reponse = JOptionPane.showOptionDialog(null,
					"Vous avez perdu !!\n" +
					"Vos ressources ne permettent plus d'assurer le voyage", "",
					JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
					null,choix,choix[1]
			);
			// showOptionDialog returns the index of the chosen button, so 0 is "Nouvelle Partie";
			// "Quitter" or closing the dialog exits the program.
			if(reponse == 0) frame.newGame();
			else System.exit(0);
		}

		else if(jou.gagne()){
			int reponse = JOptionPane.showOptionDialog(null,
					"Vous avez gagné !!\n" +
					"Vous avez récuperé toutes les Unités de Valeur\n "+
					"Vous avez obtenu votre Brevet d'Aptitude au Vol Hyperspatial Ultra Rapide !!" , "",
					JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
					null,choix,choix[1]
			);
			if(reponse == 0) frame.newGame();
			else System.exit(0);
		}

		
	}

}
