/*
 * Home menu scene that reads the saved theme ("classic", "default" or "simple") and builds a
 * matching background, icon and three buttons. The layout hangs off an invisible zero-height
 * divider at screen centre: the icon sits above it and the buttons stack below. One shared click
 * listener plays a click sound, then opens MainScene or ThemeScene, or asks the launcher activity
 * to show the app-list ad. The back key ends the game.
 */
package com.zalvivex.grid.wdj.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.res.SoundRes;
import com.orange.util.color.Color;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.ApplicationController;
import com.zalvivex.grid.wdj.Config;

public class HomeScene extends Scene {

	private AnimatedSprite iconSprite;
	
	private ButtonSprite startSprite;
	
	private ButtonSprite listSprite;
	private ButtonSprite themeSprite;
	
	/**
	 * Buttons are told apart by reference against the three fields, so each must be assigned
	 * before its listener is set.
	 */
	ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (buttonSprite == startSprite) {
				SoundRes.playSound("UI_button_click");
				HomeScene.this.startScene(MainScene.class);
			}else if (buttonSprite == listSprite) {
				SoundRes.playSound("UI_button_click");
				ApplicationController.getsInstance().getmActivity().showAppAd();
			}else if (buttonSprite == themeSprite) {
				SoundRes.playSound("UI_button_click");
				HomeScene.this.startScene(ThemeScene.class);
			}
		}
	};
	
	private Rectangle bgRect;
	
	private Rectangle dividerRect;
	
	private String themeStr;
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		// The theme is read once at creation, so a change made elsewhere shows the next time this
		// scene is created.
		themeStr = Document.getString("theme", ThemeScene.TAG, "default");
		initView();
	}
	
	private void initView() {

		// Must exist before setRGB, which colours this rectangle.
		bgRect = new Rectangle(0f, 0f, getCameraWidth(), getCameraHeight(), getVertexBufferObjectManager());
		if ("classic".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_CLASSIC_BG);
		}else if ("default".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_DEFAULT_BG);
		}else if ("simple".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_SIMPLE_BG);
		}
		attachChild(bgRect);

		// Zero height, so its top and bottom both equal the centre Y once placed; with camera
		// height 800 the icon's bottom and the divider sit at 400.
		dividerRect = new Rectangle(0, 0, getCameraWidth(), 0, getVertexBufferObjectManager());
		attachChild(dividerRect);

		// Centred before any other element is laid out, since every other element's position is
		// measured from it.
		dividerRect.setCentrePosition(getCameraCenterX(), getCameraCenterY());
		dividerRect.setColor(Color.TRANSPARENT);

		if ("classic".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_splash_classic_icon", getVertexBufferObjectManager());
		}else if ("default".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_splash_icon", getVertexBufferObjectManager());
		} else if ("simple".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_splash_simple_icon", getVertexBufferObjectManager());
		}
		attachChild(iconSprite);
		iconSprite.setCentrePositionX(getCameraCenterX());
		iconSprite.setBottomPositionY(dividerRect.getTopY());

		if ("classic".equals(themeStr)) {
			startSprite = new ButtonSprite(0, 0, "49grid_grid_start_classic_btn_bg", getVertexBufferObjectManager());
		}else if ("default".equals(themeStr)) {
			startSprite = new ButtonSprite(0, 0, "49grid_grid_start_btn_bg", getVertexBufferObjectManager());
		}else if ("simple".equals(themeStr)) {
			startSprite = new ButtonSprite(0, 0, "49grid_grid_start_simple_btn_bg", getVertexBufferObjectManager());
		}
		attachChild(startSprite);
		startSprite.setCentrePositionX(getCameraCenterX());
		// Continuing the 800 example, the start button's top is at 400 + 60 = 460.
		startSprite.setTopPositionY(dividerRect.getBottomY() + 60);
		startSprite.setIgnoreTouch(false);
		startSprite.setOnClickListener(onClickListener);
		
		if ("classic".equals(themeStr)) {
			listSprite = new ButtonSprite(0, 0, "49grid_grid_list_classic_btn_bg", getVertexBufferObjectManager());
		}else if ("default".equals(themeStr)) {
			listSprite = new ButtonSprite(0, 0, "49grid_grid_list_btn_bg", getVertexBufferObjectManager());
		}else if ("simple".equals(themeStr)) {
			listSprite = new ButtonSprite(0, 0, "49grid_grid_list_simple_btn_bg", getVertexBufferObjectManager());
		}
		attachChild(listSprite);
		listSprite.setCentrePositionX(getCameraCenterX());
		// Each following button is placed 20 below the bottom of the one above it, so the order
		// start, list, theme must be kept.
		listSprite.setTopPositionY(startSprite.getBottomY() + 20);
		listSprite.setIgnoreTouch(false);
		listSprite.setOnClickListener(onClickListener);
		
		if ("classic".equals(themeStr)) {
			themeSprite = new ButtonSprite(0, 0, "49grid_grid_theme_classic_btn_bg", getVertexBufferObjectManager());
		}else if ("default".equals(themeStr)) {
			themeSprite = new ButtonSprite(0, 0, "49grid_grid_theme_btn_bg", getVertexBufferObjectManager());
		}else if ("simple".equals(themeStr)) {
			themeSprite = new ButtonSprite(0, 0, "49grid_grid_theme_simple_btn_bg", getVertexBufferObjectManager());
		}
		attachChild(themeSprite);
		themeSprite.setCentrePositionX(getCameraCenterX());
		themeSprite.setTopPositionY(listSprite.getBottomY() + 20);
		themeSprite.setIgnoreTouch(false);
		themeSprite.setOnClickListener(onClickListener);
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
	
	/**
	 * Scales 0–255 theme colour values to 0–1 and applies them to the background rectangle only.
	 */
	public void setRGB(float[] pRGBs) {
		bgRect.setColor(pRGBs[0] / 255f, pRGBs[1] / 255f, pRGBs[2] / 255f);
	}
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		// Updates resume with the scene and stop while it is paused.
		setIgnoreUpdate(false);
	}
	
	@Override
	public void onScenePause() {
		super.onScenePause();
		setIgnoreUpdate(true);
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key here ends the game, unlike MainScene, where it returns to this menu.
			getEngine().finishGame();
		}
		return super.onKeyDown(keyCode);
	}
	
	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		// Modifiers, handlers and children are released before the scene detaches and finishes.
		clearEntityModifiers();
		clearUpdateHandlers();
		detachChildren();
		detachSelf();
		finish();
	}
}
