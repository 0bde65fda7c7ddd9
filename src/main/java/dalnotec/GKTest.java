/*
 * Program entry point: a splash screen, then the game window.
 */
package dalnotec;

public class GKTest {
    
	public static void main(String[] args) {
		
		//Screen 
		GKSplashScreen splash = new GKSplashScreen();
		splash.hide(4);
		
		//game
		new GKFrame();
				
	}
	
}
