/*
 * A lazily created singleton passing music calls to the shared SoundEngine; initialize must run
 * before pauseMusic or stopMusic, which use the engine it stores.
 */
package com.evnerex.slots.vegas.game.common;

import org.cocos2d.sound.SoundEngine;

public class SoundManager {

	private static SoundManager instance;
	private SoundEngine engine;

	public static SoundManager sharedSoundManager() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void initialize() {
		engine = SoundEngine.sharedEngine();
	}

	public void pauseMusic() {
		engine.pauseSound();
	}

	public void stopMusic() {
		engine.stopSound();
	}
}
