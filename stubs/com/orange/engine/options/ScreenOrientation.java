package com.orange.engine.options;

/**
 * Stand-in for the Orange engine (not the real engine).
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
