// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.ui.launcher;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.ScreenOrientation;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;

/**
 * The game's activity.
 * It builds the engine, loads the resources and, while resumed, runs the frame loop on the main
 * handler, about every 16 ms. Keys and touches (in camera units) go to the current scene.
 */
public abstract class GameLauncher extends Activity {
	private static final long FRAME_MS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Engine mEngine;
	private long mLastFrameTime;

	/**
	 * The stub runs each frame on the main thread through this handler, with a fixed 16 ms delay
	 * between frames, and draws nothing; the engine's own launcher drives updates and rendering
	 * from its render thread.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameTime) / 1000f);
			mLastFrameTime = now;
			mHandler.postDelayed(this, FRAME_MS);
		}
	};

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		Device.getDevice().setContext(getApplicationContext());
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		if (options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		mEngine = new Engine(this, options, metrics.widthPixels, metrics.heightPixels);
		onLoadResources();
		onLoadComplete();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		mEngine.startScene(pSceneClass, pBundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine.getScene() != null) {
			mEngine.getScene().onSceneResume();
		}
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MS);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mFrame);
		if (mEngine.getScene() != null) {
			mEngine.getScene().onScenePause();
		}
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (mEngine.getScene() != null) {
			mEngine.getScene().onKeyDown(pKeyCode);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		float scale = mEngine.getCameraWidth() / getResources().getDisplayMetrics().widthPixels;
		return mEngine.getScene() != null && mEngine.getScene().onTouchEvent(
				new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * scale, pEvent.getY() * scale));
	}
}
