// Stand-in for the cocos2d-android engine's sound engine: keeps whether sound is paused or stopped, plays nothing.
package org.cocos2d.sound;

public class SoundEngine {

	private static SoundEngine instance;

	public boolean paused;
	public boolean stopped;

	public static SoundEngine sharedEngine() {
		if (instance == null) {
			instance = new SoundEngine();
		}
		return instance;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void stopSound() {
		stopped = true;
	}
}
