/*
 * Fills the screen with one rectangle in the default theme's splash colour and does nothing else;
 * it handles no input and skips updates while paused.
 */
package com.zalvivex.grid.wdj.scene;

import com.orange.content.SceneBundle;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.zalvivex.grid.wdj.Config;

public class SplashScene extends Scene {

	private Rectangle bgRect;

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
	}

	private void initView(){
		bgRect = new Rectangle(0, 0, getCameraWidth(), getCameraHeight(), getVertexBufferObjectManager());
		// Always uses the default colour, whatever theme is saved.
		setRGB(Config.RES_49GRID_SPLASH_DEFAULT_BG);
		attachChild(bgRect);
	}

	public float getCameraRightX() {
		return getCameraWidth();
	}

	public float getCameraCenterX() {
		return getCameraWidth() * 0.5f;
	}

	public float getCameraBottomY() {
		return getCameraHeight();
	}

	public float getCameraCenterY() {
		return getCameraHeight() * 0.5f;
	}

	public void setRGB(float[] rgbs) {
		// Scales 0-255 components to 0-1, so bgRect must exist before this is called.
		bgRect.setColor(rgbs[0] / 255f, rgbs[1] / 255f, rgbs[2] / 255f);
	}

	@Override
	public void onSceneResume() {
		super.onSceneResume();
		this.setIgnoreUpdate(false);
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		this.setIgnoreUpdate(true);
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		clearEntityModifiers();
		clearUpdateHandlers();
		detachChildren();
		detachSelf();
		finish();
	}
}
