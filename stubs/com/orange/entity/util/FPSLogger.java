// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.util;

import android.util.Log;

import com.orange.engine.Engine;

/**
 * Logs the frame rate of the last frame.
 */
public class FPSLogger {
	private final Engine mEngine;

	public FPSLogger(Engine pEngine) {
		mEngine = pEngine;
	}

	public void log() {
		float seconds = mEngine.getSecondsElapsed();
		Log.d("FPSLogger", "FPS: " + (seconds > 0 ? 1 / seconds : 0));
	}
}
