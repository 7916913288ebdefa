// Stand-in for the cocos2d-android engine's layer: draws nothing.
package org.cocos2d.layers;

public class CCLayer {
}
