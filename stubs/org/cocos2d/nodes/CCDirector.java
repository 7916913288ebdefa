// Stand-in for the cocos2d-android engine's director: keeps what it is told, renders nothing.
package org.cocos2d.nodes;

import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {

	private static CCDirector instance;

	public View view;
	public int deviceOrientation;
	public CGSize screenSize = CGSize.make(0, 0);
	public double animationInterval;
	public boolean displayFPS;
	public CCScene runningScene;
	public boolean paused;

	public static CCDirector sharedDirector() {
		if (instance == null) {
			instance = new CCDirector();
		}
		return instance;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public void setDeviceOrientation(int orientation) {
		deviceOrientation = orientation;
	}

	public CGSize winSize() {
		return CGSize.make(screenSize.width, screenSize.height);
	}

	public void setScreenSize(float width, float height) {
		screenSize = CGSize.make(width, height);
	}

	public void setAnimationInterval(double interval) {
		animationInterval = interval;
	}

	public void setDisplayFPS(boolean display) {
		displayFPS = display;
	}

	/**
	 * Only stores the scene; the cocos2d director also pushes it and starts its animation loop.
	 */
	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}
}
