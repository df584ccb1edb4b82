package com.orange.entity.scene;

import com.orange.input.touch.TouchEvent;

/**
 * Stand-in for the Orange engine (not the real engine): hears the touches of a whole scene.
 */
public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(BaseScene pBaseScene, TouchEvent pSceneTouchEvent);
}
