// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.entity.Entity;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * The root of a screen's entity tree, with
 * the lifecycle the engine calls. A destroyed or finished scene is no longer updated or touched.
 */
public abstract class BaseScene extends Entity {
	private Engine mEngine;
	private boolean mFinished;

	protected BaseScene() {
		super(0, 0, 0, 0, null);
	}

	/** Called by the engine before onSceneCreate. */
	public void setEngine(Engine pEngine) {
		mEngine = pEngine;
		setWidth(pEngine.getCameraWidth());
		setHeight(pEngine.getCameraHeight());
	}

	public Engine getEngine() {
		return mEngine;
	}

	@Override
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public float getCameraWidth() {
		return mEngine.getCameraWidth();
	}

	public float getCameraHeight() {
		return mEngine.getCameraHeight();
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public void onSceneDestroy() {
		mFinished = true;
	}

	public boolean onKeyDown(int pKeyCode) {
		return false;
	}

	public void finish() {
		mFinished = true;
	}

	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mFinished) {
			super.onUpdate(pSecondsElapsed);
		}
	}

	/** Hands a touch in camera units to the topmost touch area under it. */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		return !mFinished && dispatchTouchEvent(pTouchEvent, pTouchEvent.getX(), pTouchEvent.getY());
	}
}
