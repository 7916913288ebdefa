/*
 * An empty cocos2d layer; the running scene's first child after start.
 */
package com.evnerex.slots.vegas.game.Layers;

import org.cocos2d.layers.CCLayer;

public class MainMenuLayer extends CCLayer {
}
