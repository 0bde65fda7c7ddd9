/*
 * Keeps the player's position and resources: money, energy, food, time, mechanical parts, a UV
 * total with per-university counts, and lists of UV answers and books. Most setters add the given
 * change to the current amount, and the getters for time, energy, food and parts clamp a negative
 * amount to 0 when read. Each move costs 5 energy, 2 time and 5 food, and it is refused once
 * continueAJouer finds one of those or the parts at 0.
 */
package renreria;

import java.util.Vector;

import javax.swing.JOptionPane;

public class Joueur extends Vaisseau{

    private String nom;
    private int temps = 1500;
    private int energie = 1500;
    private int nourriture =1500;
    private int argent = 1500;
    private int argentMax = 1500;
    private int uv;
    private int pieceMeca = 10;
    private int avaries = 0;
    private int univ[] = new int[7];
    public Vector reponseUV;
    public Vector stockOuvrage;
    private int nombreReponse = 0;
    private int nombreOuvrage =0;
    private boolean jeu = true;
    public boolean gagne = false;

    public Joueur(int x, int y,String nom){
	
	super(x,y,6);
	this.nom = nom;
	this.reponseUV = new Vector(1);  
	this.stockOuvrage = new Vector(1);   
    }

    /**
     * Reading through getTemps clamps first: with temps at -3, setTemps(10) gives 10, not 7.
     */
    public void setTemps(int temps){
	this.temps = this.getTemps()+temps;
    }

    public int getTemps(){
	if(temps < 0){
	    temps = 0;
	}
	return temps;
    }

    public void setArgent(int argent) {
	this.argent = this.getArgent()+argent;
    }

    public int getArgentMax(){
	return argentMax;
    }
    
    public void setArgentMax(int arg){
	argentMax = argentMax+arg;
    }

    public int getArgent(){
	return argent;
    }

    public void setEnergie(int energie){
	this.energie = this.getEnergie()+energie;
    }

    public int getEnergie(){
	if(energie < 0){
	    energie = 0;
	}
	return energie;
    }

    /**
     * Type -1 takes uv from a random university holding a count, -2 zeroes all counts, and 0 to 6
     * adds to that university; the total then moves by uv unless it is already negative. E.g. with
     * counts {0,2,0,0,0,0,0} and total 2, setUV(-1,-1) redraws until index 1, leaving both the
     * count and the total at 1.
     */
    public void setUV(int uv,int type){

	if(type==-1 && getUV()>0)
	    {
		int numero = Math.round((float)Math.random()*6);
		while(univ[numero]==0)
		   numero=Math.round((float)Math.random()*6);
		univ[numero] = univ[numero]+uv;
		System.out.println("Le pirate vous a volé l'uv de l'universite "+(numero+1));
	    }
	else if(type==-2)
	    for(int i=0;i<univ.length;i++)
		univ[i] = 0;
	else if(type!=-2 && type!=-1)
	    univ[type] = univ[type]+uv;

	if(getUV()>=0)
	    this.uv = getUV()+uv;
    }

    /**
     * Assigns outright; loadGame uses it to restore the saved total.
     */
    public void setUV(int i){
	uv = i;
    }

    public int getUV(){
	return uv;
    }

    public int getUV(int numero) {
	return univ[numero];
    }

    public void addReponseUV(String uv){
	reponseUV.add(uv);
	nombreReponse++;
    }
    
    public int getNombreReponseUV() {
	return nombreReponse;
    }

    /**
     * Needs a non-empty list, which Pirate checks through getNombreReponseUV before calling.
     */
    public String donneUV(){
	int aleat = (int)(Math.random()*reponseUV.size());
	return (String)reponseUV.get(aleat);
    }

    public void setNourriture(int nourriture){
	this.nourriture = this.getNourriture()+nourriture;
    }

    public int getNourriture(){
	if(nourriture < 0){
	    nourriture = 0;
	}
	return nourriture;
    }

    public void setOuvrage(String manuel,int type){
	if(type==-1){
	    stockOuvrage.remove(manuel);
	    nombreOuvrage--;	
	}
	else{
	    stockOuvrage.add(manuel);
	    nombreOuvrage++;
	}
    }

    public String getOuvrage(){
	int numero =(int)(Math.random()*stockOuvrage.size());
	return (String)stockOuvrage.get(numero);
    }
		
    public int getNombreOuvrage() {
	return nombreOuvrage;
    }
    
    public void setPieceMeca(int pieceMeca){
	this.pieceMeca = this.getPieceMeca()+pieceMeca;
    }

    public int getPieceMeca(){
	if(pieceMeca < 0){
	    pieceMeca = 0;
	}
	return pieceMeca;
    }

    public String getNom(){
	return nom;
    }

    /**
     * Damage comes when the remaining time equals aleat (0 to 10) times 150, 125, 100, 75, 50, 25
     * or 1, e.g. time 300 with aleat 2; the avaries check caps it at 11 hits.
     */
    public void getAvarie(){
	int aleat = Math.round((float)Math.random()*10);
	if((avaries <= 10) && ((this.getTemps() == aleat*150) || (this.getTemps() == aleat*125) ||(this.getTemps() == aleat*100) || (this.getTemps() == aleat*75) || (this.getTemps() == aleat*50) || (this.getTemps() == aleat*25) || (this.getTemps() == aleat))){
	    this.setPieceMeca(-1);
	    JOptionPane.showMessageDialog(null, "Votre vaisseau a ete endommage\nVous perdez une piece du vaisseau", "", JOptionPane.INFORMATION_MESSAGE);
	    avaries++;
	}
    }

    /**
     * jeu is never set back to true, so the game stays over even if a resource is refilled.
     */
    public boolean continueAJouer(){
	if(this.getEnergie() <= 0){
	    jeu = false;
	}
	else if(this.getNourriture() <= 0){
	    jeu = false;
	}
	else if(this.getTemps() <= 0){
	    jeu = false;
	}
	else if(this.getPieceMeca() <= 0){
	    jeu = false;
	}
	return jeu;
    }

    public boolean gagne() {
	if(this.getUV() == 7)
	    gagne = true;
	return gagne;
	
    }

    public void moveN() {
	if(continueAJouer()) {
	    // At the 0 or 63 edge the position holds, but the move is still charged.
	    if(y!=0) 
		y--;
	    this.setEnergie(-5);
	    this.setTemps(-2);
	    this.setNourriture(-5);
	}
    }
 
    public void moveS() {
	if(continueAJouer()) {
	    if(y!=63) 
		y++;
	    this.setEnergie(-5);
	    this.setTemps(-2);
	    this.setNourriture(-5);
	}
    }
 
    public void moveO() {
	if(continueAJouer()) {
	    if(x!=0) 
		x--;
	    this.setEnergie(-5);
	    this.setTemps(-2);
	    this.setNourriture(-5);
	}
    }
    
    public void moveE() {
	if(continueAJouer()) {
	    if(x!=63) 
		x++;
	    this.setEnergie(-5);
	    this.setTemps(-2);
	    this.setNourriture(-5);
	}
    }
}
