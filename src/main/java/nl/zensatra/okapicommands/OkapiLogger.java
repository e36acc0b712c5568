/*
 * Writes plugin messages to the shared "Minecraft" logger at info, warning or severe level, each
 * prefixed with a fixed plugin tag.
 */
package nl.zensatra.okapicommands;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OkapiLogger {
	
	private final Logger logger = Logger.getLogger("Minecraft");

	public void Info(String s) {
		logger.log(Level.INFO, "[OKAPICOMMANDS] " + s);
	}

	public void Warning(String s) {
		logger.log(Level.WARNING, "[OKAPICOMMANDS] " + s);
	}

	public void Severe(String s) {
		logger.log(Level.SEVERE, "[OKAPICOMMANDS] " + s);
	}

}
