package com.orange.engine.options;

/**
 * Stand-in for the Orange engine (not the real engine): CHANGE_HEIGHT keeps the desired width and
 * gives the camera the display's aspect.
 */
public enum PixelPerfectMode {
	CHANGE_HEIGHT
}
