// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine;

import android.util.Log;

import com.orange.content.SceneBundle;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.entity.scene.Scene;
import com.orange.opengl.texture.TextureManager;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.ui.launcher.GameLauncher;

/**
 * Holds the camera size
 * and the current scene, and switches scenes.
 */
public class Engine {
	private static final String TAG = "Engine";

	private final GameLauncher mGameLauncher;
	private final float mCameraWidth;
	private final float mCameraHeight;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private float mSecondsElapsed;

	/** The camera is the desired size wide and as high as the display's aspect gives. */
	public Engine(GameLauncher pGameLauncher, PixelPerfectEngineOptions pOptions, int pDisplayWidth,
			int pDisplayHeight) {
		mGameLauncher = pGameLauncher;
		mCameraWidth = pOptions.getDesiredSize();
		mCameraHeight = pOptions.getDesiredSize() * pDisplayHeight / pDisplayWidth;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public float getCameraWidth() {
		return mCameraWidth;
	}

	public float getCameraHeight() {
		return mCameraHeight;
	}

	public Scene getScene() {
		return mScene;
	}

	public float getSecondsElapsed() {
		return mSecondsElapsed;
	}

	/** One frame: the current scene steps by the seconds elapsed. */
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsed = pSecondsElapsed;
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The new scene is made with its no-argument constructor; the current one is paused and
	 * destroyed, then the new one is created with the bundle and resumed.
	 */
	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		Scene scene;
		try {
			scene = pSceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make scene " + pSceneClass.getName(), e);
		}
		scene.setEngine(this);
		Scene oldScene = mScene;
		if (oldScene != null) {
			oldScene.onScenePause();
			oldScene.onSceneDestroy();
		}
		mScene = scene;
		Log.i(TAG, "startScene " + pSceneClass.getSimpleName());
		scene.onSceneCreate(pBundle);
		scene.onSceneResume();
	}

	public void finishGame() {
		mGameLauncher.finish();
	}
}
