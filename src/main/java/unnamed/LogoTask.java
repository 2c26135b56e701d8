package unnamed;

import java.util.TimerTask;

/**
 * This class represents a timer task which coordinates the
 * behaviour of a timer for the logo screen.
 */
class LogoTask extends TimerTask {

	private final LogoScreen screen;

	LogoTask(LogoScreen logoScreen) {
		this.screen = logoScreen;
	}

	/**
	 * Runs on the timer thread, not the UI thread.
	 */
	public void run() {
		screen.onTimer();
	}
	
}
