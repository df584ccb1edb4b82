/*
 * Lets the user pick one of three visual themes and saves the choice, which ResultScene reads back
 * to pick its colours and images. Each button click writes "default", "classic" or "simple" under
 * the key "theme" in this class's namespace, then opens HomeScene. The back key opens HomeScene
 * without saving anything.
 */
package com.zalvivex.grid.wdj.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.BaseScene;
import com.orange.entity.scene.IOnSceneTouchListener;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.orange.input.touch.TouchEvent;
import com.orange.util.color.Color;
import com.orange.util.document.Document;

public class ThemeScene extends Scene implements IOnSceneTouchListener {
	/**
	 * Public so other scenes can read the theme from the same Document namespace.
	 */
	public static String TAG = ThemeScene.class.getName();

	private Rectangle bgRect;

	private AnimatedSprite titleSprite;

	private ButtonSprite defaultSprite;

	private ButtonSprite simpleSprite;

	private ButtonSprite classicSprite;

	/**
	 * Buttons are matched by reference; each branch stores the theme before starting HomeScene, so
	 * the choice is saved before the scene changes.
	 */
	OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (buttonSprite == defaultSprite) {
				Document.putString("theme", TAG, "default");
				startScene(HomeScene.class);
			} else if (buttonSprite == classicSprite) {
				Document.putString("theme", TAG, "classic");
				startScene(HomeScene.class);
			} else if (buttonSprite == simpleSprite) {
				Document.putString("theme", TAG, "simple");
				startScene(HomeScene.class);
			}
		}
	};

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
	}

	private void initView() {
		bgRect = new Rectangle(0, 0, getCameraWidth(), getCameraHeight(), getVertexBufferObjectManager());
		// Plain white background, not tied to any theme.
		bgRect.setColor(Color.WHITE);
		attachChild(bgRect);
		
		titleSprite = new AnimatedSprite(0, 0, "49grid_theme_title_bg", getVertexBufferObjectManager());
		attachChild(titleSprite);
		titleSprite.setCentrePositionX(getCameraCenterX());
		// The title's top edge is 80 from the top; each button below sits 40 under the bottom of
		// the one above, in the order default, classic, simple.
		titleSprite.setTopPositionY(80);
		
		defaultSprite = new ButtonSprite(0, 0, "49grid_grid_theme_default_bg", getVertexBufferObjectManager());
		attachChild(defaultSprite);
		defaultSprite.setCentrePositionX(getCameraCenterX());
		defaultSprite.setTopPositionY(titleSprite.getBottomY()+40);
		defaultSprite.setIgnoreTouch(false);
		defaultSprite.setOnClickListener(onClickListener);

		classicSprite = new ButtonSprite(0, 0, "49grid_grid_theme_classic_bg", getVertexBufferObjectManager());
		attachChild(classicSprite);
		classicSprite.setCentrePositionX(getCameraCenterX());
		classicSprite.setTopPositionY(defaultSprite.getBottomY()+40);
		classicSprite.setIgnoreTouch(false);
		classicSprite.setOnClickListener(onClickListener);


		simpleSprite = new ButtonSprite(0, 0, "49grid_grid_theme_simple_bg", getVertexBufferObjectManager());
		attachChild(simpleSprite);
		simpleSprite.setCentrePositionX(getCameraCenterX());
		simpleSprite.setTopPositionY(classicSprite.getBottomY()+40);
		simpleSprite.setIgnoreTouch(false);
		simpleSprite.setOnClickListener(onClickListener);
	}

	@Override
	public boolean onSceneTouchEvent(BaseScene pBaseScene, TouchEvent pSceneTouchEvent) {
		// Returns false for every touch, so this method consumes none.
		return false;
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
	public boolean onKeyDown(int pKeyCode) {
		// Back opens HomeScene with the saved theme unchanged, and the key still reaches the base
		// class.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			startScene(HomeScene.class);
		}
		return super.onKeyDown(pKeyCode);
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		// Same teardown as the other scenes: modifiers and update handlers cleared, children
		// detached, then the scene itself detached and finished.
		clearEntityModifiers();
		clearUpdateHandlers();
		detachChildren();
		detachSelf();
		finish();
	}
}
