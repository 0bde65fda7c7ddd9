/*
 * Stand-in for the outside class BareBonesBrowserLaunch, which no registry serves: it hands the
 * address to the machine's browser through java.awt.Desktop, or prints it where that can't be done.
 */
package dalnotec;

import java.awt.Desktop;
import java.net.URI;

public class BareBonesBrowserLaunch {

	public static void openURL(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
		} catch (Exception e) {}
		System.out.println(url);
	}
}
