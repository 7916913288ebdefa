/*
 * Scales from the 960×640 design size to the director's window; INIT_SIZE_SCALE must run after
 * that size is set, so 1920×1280 gives 2.0 on both axes.
 */
package com.evnerex.slots.vegas.game.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {

	public static final float SCREEN_WIDTH = 960.0f;
	public static final float SCREEN_HEIGHT = 640.0f;

	public static float m_fScaleX = 1.0f;
	public static float m_fScaleY = 1.0f;

	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		m_fScaleX = size.width / SCREEN_WIDTH;
		m_fScaleY = size.height / SCREEN_HEIGHT;
	}
}
