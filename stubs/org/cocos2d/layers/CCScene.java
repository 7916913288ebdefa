// Stand-in for the cocos2d-android engine's scene: holds its layers, draws nothing.
package org.cocos2d.layers;

import java.util.ArrayList;
import java.util.List;

public class CCScene {

	public final List<CCLayer> children = new ArrayList<>();

	public static CCScene node() {
		return new CCScene();
	}

	public void addChild(CCLayer child) {
		children.add(child);
	}
}
