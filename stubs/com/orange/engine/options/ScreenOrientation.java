// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
