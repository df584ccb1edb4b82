/*
 * Shows a result screen: it takes the grid amount and time passed in the scene bundle, keeps the
 * best amount and its time in persistent Document storage, and draws a themed layout of icon,
 * number and buttons. onSceneCreate must read the theme and the result before initView runs,
 * because every themed asset name and the shown number depend on those fields. The again and menu
 * buttons open MainScene or HomeScene through one shared click listener, and the back key also
 * goes to HomeScene.
 */
package com.zalvivex.grid.wdj.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.orange.res.SoundRes;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.ApplicationController;
import com.zalvivex.grid.wdj.Config;
import com.zalvivex.grid.wdj.entity.NumberGroup;

public class ResultScene extends Scene {
	/**
	 * Class name used as the Document namespace for the stored best result and its time.
	 */
	private static String TAG = ResultScene.class.getName();

	private String themeStr;

	private int gridAmount;

	private String gridTime;

	private Rectangle dividerRect;

	private Rectangle bgRect;

	private ButtonSprite shareSprite;

	private ButtonSprite againSprite;

	private ButtonSprite menuSprite;

	private AnimatedSprite iconSprite;

	private NumberGroup tNum;

	/**
	 * One listener serves all three buttons and tells them apart by reference, so it can only
	 * match them after initView has assigned the fields; each branch plays the same click sound
	 * first.
	 */
	OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(buttonSprite == shareSprite) {
				SoundRes.playSound("UI_button_click");
			} else if (buttonSprite == againSprite) {
				SoundRes.playSound("UI_button_click");
				startScene(MainScene.class);
			} else if (buttonSprite == menuSprite) {
				SoundRes.playSound("UI_button_click");
				startScene(HomeScene.class);
			}
		}
	};

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);

		// Reads the value ThemeScene stores under the same key and namespace, and falls back to
		// "default" when nothing is stored yet.
		themeStr = Document.getString("theme", ThemeScene.TAG, "default");

		// Without a bundle, no result is read or stored, gridAmount stays 0 and gridTime stays null.
		if (bundle != null) {
			// A bundle without this extra gives 1, not 0.
			gridAmount = bundle.getIntExtra("grid_result", 1);
			gridTime = bundle.getStringExtra("grid_time_result");
			int oldResult = Document.getInt("result", TAG, 1);
			// Only a strictly larger amount replaces the stored best, and its time is saved with
			// it; for example, stored 12 and new 15 stores 15, while new 12 keeps both the old
			// count and the old time. A missing stored value counts as 1.
			if(oldResult < gridAmount){
				Document.putInt("result", TAG, gridAmount);
				Document.putString("result_time", TAG, gridTime);
			}

		}

		initView();
		recordResult();

		ApplicationController.getsInstance().getmActivity().showInterstitialAd();
	}

	private void initView() {

		// Full-screen background coloured per theme by setRGB, which needs bgRect assigned before
		// it is called.
		bgRect = new Rectangle(0, 0, getCameraWidth(), getCameraHeight(), getVertexBufferObjectManager());
		if ("classic".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_CLASSIC_BG);
		} else if ("default".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_DEFAULT_BG);
		} else if ("simple".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_SIMPLE_BG);
		}
		attachChild(bgRect);

		// Zero-height line across the screen centre that anchors the layout: the icon sits on its
		// top edge and the buttons stack below its bottom edge.
		dividerRect = new Rectangle(0, 0, getCameraWidth(), 0, getVertexBufferObjectManager());
		attachChild(dividerRect);
		dividerRect.setCentrePosition(getCameraCenterX(), getCameraCenterY());

		if ("classic".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_result_classic_icon",
					getVertexBufferObjectManager());
		} else if ("default".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_result_icon",
					getVertexBufferObjectManager());
		} else if ("simple".equals(themeStr)) {
			iconSprite = new AnimatedSprite(0, 0, "49grid_result_simple_icon",
					getVertexBufferObjectManager());
		}
		attachChild(iconSprite);
		iconSprite.setCentrePositionX(getCameraCenterX());
		iconSprite.setBottomPositionY(dividerRect.getTopY());

		// Shows gridAmount, centred horizontally and 25 units above the icon's centre.
		tNum = new NumberGroup("49grid_grid_kg_num_bg", this);
		attachChild(tNum);
		tNum.setNum(gridAmount);
		tNum.setCentrePositionX(getCameraCenterX());
		tNum.setCentrePositionY(iconSprite.getCentreY()-25);

		if ("classic".equals(themeStr)) {
			shareSprite = new ButtonSprite(0, 0, "49grid_grid_share_classic_btn_bg",
					getVertexBufferObjectManager());
		} else if ("default".equals(themeStr)) {
			shareSprite = new ButtonSprite(0, 0, "49grid_grid_share_btn_bg",
					getVertexBufferObjectManager());
		} else if ("simple".equals(themeStr)) {
			shareSprite = new ButtonSprite(0, 0, "49grid_grid_share_simple_btn_bg",
					getVertexBufferObjectManager());
		}
		attachChild(shareSprite);
		shareSprite.setCentrePositionX(getCameraCenterX());
		// Placed 40 below the divider; with a 480x800 camera the divider is at y 400, so this top
		// edge lands at 440.
		shareSprite.setTopPositionY(dividerRect.getBottomY()+40);
		shareSprite.setIgnoreTouch(false);
		shareSprite.setOnClickListener(onClickListener);
		// Hidden but still laid out, because againSprite is positioned from its bottom edge.
		shareSprite.setVisible(false);

		if ("classic".equals(themeStr)) {
			againSprite = new ButtonSprite(0, 0, "49grid_grid_again_classic_btn_bg",
					getVertexBufferObjectManager());
		} else if ("default".equals(themeStr)) {
			againSprite = new ButtonSprite(0, 0, "49grid_grid_again_btn_bg",
					getVertexBufferObjectManager());
		} else if ("simple".equals(themeStr)) {
			againSprite = new ButtonSprite(0, 0, "49grid_grid_again_simple_btn_bg",
					getVertexBufferObjectManager());
		}
		attachChild(againSprite);
		againSprite.setCentrePositionX(getCameraCenterX());
		againSprite.setTopPositionY(shareSprite.getBottomY()+20);
		againSprite.setIgnoreTouch(false);
		againSprite.setOnClickListener(onClickListener);

		if ("classic".equals(themeStr)) {
			menuSprite = new ButtonSprite(0, 0, "49grid_grid_menu_classic_btn_bg",
					getVertexBufferObjectManager());
		} else if ("default".equals(themeStr)) {
			menuSprite = new ButtonSprite(0, 0, "49grid_grid_menu_btn_bg",
					getVertexBufferObjectManager());
		} else if ("simple".equals(themeStr)) {
			menuSprite = new ButtonSprite(0, 0, "49grid_grid_menu_simple_btn_bg",
					getVertexBufferObjectManager());
		}
		attachChild(menuSprite);
		menuSprite.setCentrePositionX(getCameraCenterX());
		// Each lower button sits 20 below the bottom of the one above it.
		menuSprite.setTopPositionY(againSprite.getBottomY()+20);
		menuSprite.setIgnoreTouch(false);
		menuSprite.setOnClickListener(onClickListener);

	}

	private void recordResult() {
		StringBuffer recordBuffer = new StringBuffer();
		recordBuffer.append("在");
		recordBuffer.append(gridTime);
		recordBuffer.append("时间内");
		recordBuffer.append("走了");
		recordBuffer.append(gridAmount + "格");
	}

	/**
	 * Converts 0-255 colour components to the 0-1 range setColor takes; [255, 128, 0] becomes 1,
	 * about 0.502 and 0. Needs at least three entries.
	 */
	public void setRGB(float[] rgbs) {
		bgRect.setColor(rgbs[0] / 255f, rgbs[1] / 255f, rgbs[2] / 255f);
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
		// Pausing sets the ignore flag and resuming clears it, so the scene skips updates while
		// paused.
		this.setIgnoreUpdate(true);
	}

	@Override
	public boolean onKeyDown(int pKeyCode) {
		// Back opens HomeScene, and the key is still passed to the base class, whose result is
		// returned.
		if(pKeyCode == KeyEvent.KEYCODE_BACK){
			startScene(HomeScene.class);
		}
		return super.onKeyDown(pKeyCode);
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		// Clears modifiers and update handlers before detaching the children and the scene itself,
		// then finishes it.
		clearEntityModifiers();
		clearUpdateHandlers();
		detachChildren();
		detachSelf();
		finish();
	}
}
