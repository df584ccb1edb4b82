package com.zalvivex.grid.wdj.control;

import com.orange.engine.handler.IUpdateHandler;
import com.zalvivex.grid.wdj.scene.MainScene;

/**
 * Adds up the time while started and writes it into the scene's time label, "00.000\"" and from
 * one minute "00:00.000\"". stop keeps the time; start goes on from it.
 */
public class TimerTool implements IUpdateHandler {
	private MainScene mMainScene;
	private float mSeconds;
	private boolean mRunning;

	public TimerTool(MainScene pMainScene) {
		mMainScene = pMainScene;
		pMainScene.registerUpdateHandler(this);
	}

	public void start() {
		mRunning = true;
	}

	public void stop() {
		mRunning = false;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mRunning) {
			return;
		}
		mSeconds += pSecondsElapsed;
		int millis = (int) (mSeconds * 1000);
		int minutes = millis / 60000;
		String time = String.format("%02d.%03d\"", millis / 1000 % 60, millis % 1000);
		mMainScene.gettTimeNum().setText(minutes > 0 ? String.format("%02d:", minutes) + time : time);
	}
}
