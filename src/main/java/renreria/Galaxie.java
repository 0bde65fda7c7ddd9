/*
 * Builds and runs the 64 by 64 map: tab holds one code per cell (0 empty, 1 pirate base, 2 allied
 * base, 3 university, 4 sun, 5 empty planet), and the typed arrays hold the objects on those
 * cells. The constructor loads ./gktxt/<name>.g when it exists; otherwise newGame places 20 suns
 * with their planets, then the player and 3 pirates on free cells. The player (type 6) and the
 * pirates (type 7) live only in jou and pirates, never in tab, so they block no placement and
 * getPlanete never returns them. testCollision is the per-turn step, and saveGame writes one
 * x/y/type/visited line per object for loadGame to read back.
 */
package renreria;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/** qui cree la Galaxie*/
public class Galaxie {
    
    private final int TAILLE = 64;   
    public int[][] tab; 
    private Soleil soleils[];
    private int soleilsPlaces = 0;
    private PlaneteVide planetesVides[];
    private int pvPlacees = 0;
    private BaseAlliee bases[];
    private int baPlacees = 0;
    private BasePirate basePirate;
    private Universite universites[];
    private int univPlacees = 0;
    public Pirate pirates[];
    private int piratesPlaces = 0;

    public Joueur jou;

    private String nomJoueur;

    public Galaxie(String nom) {
	this.nomJoueur = nom;
	tab = new int[TAILLE][TAILLE];
	// These sizes fit placePlanetes exactly: its 50 planets fill 39 empty planets, 3 bases, 7
	// universities and the one pirate base.
	soleils = new Soleil[20];
	bases = new BaseAlliee[3];
	universites = new Universite[7];
	pirates = new Pirate[3];
	planetesVides = new PlaneteVide[39];


	for(int y=0; y<TAILLE;y++) {
            for(int x=1 ; x<TAILLE ; x++) {
                tab[x][y]=0;
            }
	}

	if((new File("./gktxt/"+nomJoueur+".g")).exists()==true)
	    loadGame(nomJoueur);
	else
	    newGame();
    }

    /** Chaque ligne de la sauvegarde : x/y/type/visite, suivie des ressources pour le joueur */
    public void loadGame(String nomJoueur) {
	// Seventeen slots fit the player line, the longest one; champs is never cleared, so a short line
	// keeps tokens left over from an earlier line.
	String line, champs[] = new String[17];
	StringTokenizer st;
	int i = 0;

	try (BufferedReader galax = new BufferedReader(new FileReader(new File("./gktxt/"+nomJoueur+".g")))) {
	    while((line=galax.readLine())!=null) {
		st = new StringTokenizer (line,"/");
		i = 0;
		while(st.hasMoreTokens()) {
		    champs[i] = st.nextToken();
		    i++;
		}
		int x = Integer.parseInt(champs[0]);
		int y = Integer.parseInt(champs[1]);
		int typ = Integer.parseInt(champs[2]);
		boolean visite;
		if(champs[3].equals("true")) 
		     visite=true;
		else 
		   visite=false;

		// The counters append in file order, so line order sets indices and image names: the
		// second type-3 line becomes universites[1] with image planet01.
		switch(typ) { 
		    
		case 1:
		    tab[x][y]=1;
		    basePirate = new BasePirate(x,y);
		    break;
		case 2:
		    tab[x][y]=2;
		    bases[baPlacees]= new BaseAlliee(x,y);
		    bases[baPlacees].setImage("basalliee"+baPlacees);
		    baPlacees++;
		    break;
		    
		case 3:
		    tab[x][y]=3;
		    universites[univPlacees]= new Universite(x,y,univPlacees);
		    universites[univPlacees].setImage("planet0"+univPlacees);
		    universites[univPlacees].setVisited(visite);
		    univPlacees++;
		    break;

		case 4:
		    tab[x][y]=4;
		    soleils[soleilsPlaces]= new Soleil(x,y);
		    soleilsPlaces++;
		    break;
		    
		case 5:
		    tab[x][y]=5;
		    planetesVides[pvPlacees] = new PlaneteVide(x,y);
		    planetesVides[pvPlacees].setImage("vide"+(int)(Math.random()*21+1));
		    pvPlacees++;
		    break;

		// Pirates get no tab entry, as in newGame, and keep their saved visited flag.
		case 7:
		    pirates[piratesPlaces] = new Pirate(x,y);
		    pirates[piratesPlaces].setVisited(visite);
		    piratesPlaces++;
		    break;
		    
		default: break;
		}

		if(typ == 6) {
		    jou= new Joueur(x,y,nomJoueur);
		    // Setters add to the current value, so adding -current+saved leaves the saved value:
		    // 1500 + (-1500+900) = 900.
		    jou.setArgent(-jou.getArgent()+Integer.parseInt(champs[4]));
		    jou.setEnergie(-jou.getEnergie()+Integer.parseInt(champs[5]));
		    jou.setNourriture(-jou.getNourriture()+Integer.parseInt(champs[6]));
		    jou.setTemps(-jou.getTemps()+Integer.parseInt(champs[7]));
		    jou.setPieceMeca(-jou.getPieceMeca()+Integer.parseInt(champs[8]));
		    // The per-university counts (fields 10 to 16, absent from older saves) come before the
		    // total, since setUV(uv,type) adds to the total too.
		    for(int n=0;n<7 && 10+n<i;n++)
			jou.setUV(Integer.parseInt(champs[10+n]),n);
		    jou.setUV(Integer.parseInt(champs[9]));
		}
	    }

	}
	catch(IOException ex) {
	    System.out.println(ex.getMessage());
	    System.out.println("Problème de lecture du fichier de sauvegarde");
	}
    }
	    
    /**
     * Planets go first so that positionAleatoire, which avoids only nonzero tab cells, keeps the
     * player and the pirates off them; since neither is written to tab, pirates may start on the
     * player's cell or on each other's.
     */
    public void newGame() {
	placePlanetes();
	Point depart = positionAleatoire();
	jou = new Joueur(depart.x,depart.y,nomJoueur);
	for(int i = 0; i<3; i++) {
	    Point p = positionAleatoire();
	    pirates[i] = new Pirate(p.x,p.y);
	}
    }
    
	
    public void saveGame(String nomJoueur) {
	try {
	    BufferedWriter bw = new BufferedWriter
		(new FileWriter(new File("./gktxt/"+nomJoueur+".g")));
	    PrintWriter out = new PrintWriter(bw);
	    
	    // Assumes every slot is filled, as after newGame; lines of the different kinds interleave,
	    // which loadGame accepts because it dispatches on the type field, not on line order.
	    for(int i=0;i<39;i++)
		{   
		    if(i<20) out.println(soleils[i].x+"/"+soleils[i].y+"/"+soleils[i].type+"/"+soleils[i].isVisited());
		    if(i<3) out.println(bases[i].x+"/"+bases[i].y+"/"+bases[i].type+"/"+bases[i].isVisited());
		    if(i<7) out.println(universites[i].x+"/"+universites[i].y+"/"+universites[i].type+"/"+universites[i].isVisited());
		    if(i<3) out.println(pirates[i].x+"/"+pirates[i].y+"/"+pirates[i].type+"/"+pirates[i].isVisited());
		    if(i<39) out.println(planetesVides[i].x+"/"+planetesVides[i].y+"/"+planetesVides[i].type+"/"+planetesVides[i].isVisited());
		}
		out.println(basePirate.x+"/"+basePirate.y+"/"+basePirate.type+"/"+basePirate.isVisited());
	    // Fields 4 to 16 must stay in the order loadGame reads them: money, energy, food, time,
	    // parts, UV, then the UVs held from each of the 7 universities.
	    out.print(jou.x+"/"+jou.y+"/"+jou.type+"/"+jou.isVisited()+"/"+jou.getArgent()+"/"+jou.getEnergie()+"/"+jou.getNourriture()+"/"+jou.getTemps()+"/"+jou.getPieceMeca()+"/"+jou.getUV());
	    for(int n=0;n<7;n++)
		out.print("/"+jou.getUV(n));
	    out.println();
	    // Closing first flushes the buffer, so a failure in that last flush is also reported by
	    // checkError.
	    out.close();
	    // PrintWriter keeps write errors to itself; checkError reports them.
	    if(out.checkError())
		throw new IOException("Erreur d'écriture");
	    }
	catch (IOException e){
	    JOptionPane.showMessageDialog(null, "Problème d'écriture du fichier de sauvegarde\n"+e.getMessage(), "", JOptionPane.ERROR_MESSAGE);
	}
    }

    /** Renvoie le quadrant (x,y) contenant la case (x,y) de la grille*/
    public Point getQuadrant(int x, int y){
	// Integer division by 8 gives quadrant indices 0 to 7: cell (13,42) is in quadrant (1,5).
	return (new Point(x/8,y/8));
    }

    /**idem*/
    public Point getQuadrant(Point p){
	return(getQuadrant(p.x,p.y));
    }

    /** Renvoie la planete situee en (x,y), ou null s'il n'y en a pas */
    public Planete getPlanete(int x, int y){
	Planete plan=null;
	Point p = new Point(x,y);
	if(tab[x][y] !=0){
	    // The loop runs while i<39 or nothing has matched, so it scans every index even after a
	    // hit; it ends because each nonzero tab cell is written together with an object at that
	    // spot.
	    for (int i=0; i<39 || plan==null; i++){
		if (i<20){
		    if(soleils[i].getPosition().equals(p))
			plan=soleils[i];
		}
		if (i<3){
		    if(bases[i].getPosition().equals(p))
			plan=bases[i];
		}
		if (i<7){
		    if(universites[i].getPosition().equals(p))
			plan=universites[i];
		}
		if (i<39){
		    if(planetesVides[i].getPosition().equals(p))
			plan=planetesVides[i];
		}
		if(basePirate.getPosition().equals(p))
		    plan=basePirate;
	    }
	    return plan;
	}
	return plan;
    }


    public boolean placePourSysteme(Point p) {

	boolean place = false;
	int x = p.x;
	int y = p.y; 

	// Only cells 1 to 62 on both axes with a free 3x3 block pass, so the diagonal planet slots
	// stay inside the grid; the bound tests come first, so for (0,5) the && chain stops before
	// indexing outside tab.
	if(x<(TAILLE-1) && x>0 && y<(TAILLE-1) && y>0 && tab[x][y]==0 && tab[x+1][y+1]==0 && tab[x+1][y-1]==0 && tab[x-1][y+1]==0 && tab[x-1][y-1]==0 
	   && tab[x+1][y]==0 && tab[x-1][y]==0 && tab[x][y+1]==0 && tab[x][y-1]==0 )
	    {
		place=true;
	    }

	return(place);
    }


    public Point positionAleatoire() {
	int x,y;
	// Math.round of r*63 gives 0 to 63, with the two end values half as likely: r=0.5 gives 31.5,
	// rounded to 32.
	x = Math.round((float)Math.random()*(TAILLE-1));
	y = Math.round((float)Math.random()*(TAILLE-1));

	while(tab[x][y]!=0) {
	    x = Math.round((float)Math.random()*(TAILLE-1));
	    y = Math.round((float)Math.random()*(TAILLE-1));
	}

	return(new Point(x,y));
    }


    public void placePlanetes() {
	
	int nbSys = 0;
	
	// i counts down from 4, so the first five suns get 4 planets, then 3, 2 and 1, for 5*(4+3+2+1)
	// = 50 planets.
	for (int i=4; i>0; i--) {
	    
	    for (int j=0; j<5; j++) {
		
		Point p = positionAleatoire();

		while (!placePourSysteme(p)) {
		    p = positionAleatoire();
		}

		soleils[nbSys] = new Soleil(p.x,p.y);
		tab[p.x][p.y] = 4;
		for (int k=0; k<i; k++) {
		    placePlanete(soleils[nbSys].getPosition(),k+1);
		}
		nbSys++;
	    }
	}
    }
	
    public void placePlanete(Point soleil,int no) {
	boolean planetePlacee = false;  
	int w = 0;
	int x = 0;
	int y = 0;

	if(no == 1) {
	    x = soleil.x+1;
	    y = soleil.y+1;
	}
	else if(no == 2) {
	    x = soleil.x+1;
	    y = soleil.y-1;
	}
	else if(no == 3) {
	    x = soleil.x-1;
	    y = soleil.y+1;
	}
	else if(no == 4) {
	    x = soleil.x-1;
	    y = soleil.y-1;
	}

	// The loop ends: while empty-planet slots remain, w=0 succeeds, and once all 39 are used the
	// one-per-system rules drop, so a base, university or pirate base slot stays open until the
	// 50th planet.
	while(planetePlacee==false) {
	    // w is 0 to 4, with 0 and 4 half as likely; 4 matches no branch, and the loop draws again.
	    w=Math.round((float)Math.random()*4);
	    if(w == 0){
		if(pvPlacees<39) { 
		    tab[x][y]=5;
		    planetesVides[pvPlacees]= new PlaneteVide(x,y);
		    planetesVides[pvPlacees].setImage("vide"+(int)(Math.random()*21+1));
		    pvPlacees++;
		    planetePlacee = true;
		}
	    }
	    else if(w == 1){
		// Each system gets at most one allied base, the same rule as universities below, unless no
		// empty planet is left to fill the cell.
		if(baPlacees<3 && (pvPlacees==39 || (tab[soleil.x+1][soleil.y+1]!=2) && (tab[soleil.x+1][soleil.y-1]!=2) &&
		   (tab[soleil.x-1][soleil.y+1]!=2) && (tab[soleil.x-1][soleil.y-1]!=2))) {
		    tab[x][y]=2;
		    bases[baPlacees]= new BaseAlliee(x,y);
		    bases[baPlacees].setImage("basalliee"+baPlacees);
		    baPlacees++;
		    planetePlacee = true;
		}
	    }
	    else if(w == 2) {
		if(univPlacees<7 && (pvPlacees==39 || (tab[soleil.x+1][soleil.y+1]!=3) && (tab[soleil.x+1][soleil.y-1]!=3) && 
		   (tab[soleil.x-1][soleil.y+1]!=3) && (tab[soleil.x-1][soleil.y-1]!=3))) {
		    tab[x][y]=3;

		    universites[univPlacees]= new Universite(x,y,univPlacees);
		    universites[univPlacees].setImage("planet0"+univPlacees);
		    
		    univPlacees++;
		    planetePlacee = true;
		}
	    }
	    else if(w == 3 && basePirate==null) {
		tab[x][y]=1;
		basePirate = new BasePirate(x,y);
		planetePlacee=true;
	    }
	}
    }

    public void testCollision() {
	
	// Pirates move first and may assault the player themselves; then the planet under the player,
	// if there is one, reacts.
	for(int i = 0; i<3; i++)
	    pirates[i].deplacePirate(jou);

	
	if(getPlanete(jou.x,jou.y)!=null)
	    getPlanete(jou.x,jou.y).actionCollision(jou);
    }
}
