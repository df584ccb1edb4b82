// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.scene;

import com.orange.input.touch.TouchEvent;

/**
 * Hears the touches of a whole scene.
 */
public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(BaseScene pBaseScene, TouchEvent pSceneTouchEvent);
}
