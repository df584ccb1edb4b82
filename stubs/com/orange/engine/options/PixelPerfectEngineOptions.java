// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.options;

/**
 * What the launcher asks of the engine. The camera
 * class and mode are only recorded: the camera is always the desired width wide (CHANGE_HEIGHT).
 */
public class PixelPerfectEngineOptions {
	private final Class<?> mCameraClass;
	private float mDesiredSize;
	private PixelPerfectMode mPixelPerfectMode;
	private ScreenOrientation mScreenOrientation;

	public PixelPerfectEngineOptions(Class<?> pCameraClass) {
		mCameraClass = pCameraClass;
	}

	public float getDesiredSize() {
		return mDesiredSize;
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
		mPixelPerfectMode = pPixelPerfectMode;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
		mScreenOrientation = pScreenOrientation;
	}
}
