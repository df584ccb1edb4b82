// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.options;

/**
 * CHANGE_HEIGHT keeps the desired width and
 * gives the camera the display's aspect.
 */
public enum PixelPerfectMode {
	CHANGE_HEIGHT
}
