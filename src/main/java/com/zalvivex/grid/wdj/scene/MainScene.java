/*
 * Game screen: a themed background, the GameGroup board, a NumberGroup counter above it, and a
 * close button and an undo button with a remaining-undo count and a time text. The undo click
 * calls gameGroup.backRecord() and lowers the count only when that call returns true. It also
 * clears the one-time undo hint that createTipAnimatedSprite sets up, and the "second_tip" flag
 * saved under GameGroup.TAG records that the hint was dismissed. TimerTool is started on every
 * resume and stopped on every pause.
 */
package com.zalvivex.grid.wdj.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.modifier.LoopEntityModifier;
import com.orange.entity.modifier.MoveXModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.entity.util.FPSLogger;
import com.orange.res.SoundRes;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.Config;
import com.zalvivex.grid.wdj.control.TimerTool;
import com.zalvivex.grid.wdj.entity.GameGroup;
import com.zalvivex.grid.wdj.entity.NumberGroup;
import com.zalvivex.grid.wdj.res.FontRes;

public class MainScene extends Scene{

	private Rectangle bgRect;
	/**
	 * Close returns to HomeScene. Undo first dismisses the hint if it is still active, then tries
	 * one undo.
	 */
	ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (buttonSprite == closeSprite) {
				SoundRes.playSound("UI_button_click");
				MainScene.this.startScene(HomeScene.class);
			}else if (buttonSprite == backSprite) {
				// Saving false makes onSceneCreate read secondTip as false the next time this
				// scene is built.
				if (secondTip) {
					Document.putBoolean("second_tip", GameGroup.TAG, false);
					// tipAnSprite is null until createTipAnimatedSprite has run.
					if (tipAnSprite != null) {
						tipAnSprite.clearEntityModifiers();
						tipAnSprite.detachSelf();
					}
					setSecondTip(false);
				}
				
				// The remaining-undo count lives only in the text, which starts at "5" and is only
				// ever set to digits here.
				int backNum = Integer.valueOf(tBackNum.getText().toString());
				if (backNum > 0) {
					// A click with a count of 0, or an undo that backRecord rejects, changes
					// nothing and plays no sound.
					if (gameGroup.backRecord()) {
						tBackNum.setText(String.valueOf(backNum - 1));
						// Re-centred because the text's width can change, for example from "10" to
						// "9".
						tBackNum.setCentrePositionX(backSpriteBg.getCentreX());
						SoundRes.playSound("UI_button_click");
					}
				}
			}
		}
	};
	
	private ButtonSprite closeSprite;
	
	private ButtonSprite backSprite;
	
	private NumberGroup tNum;
	
	private AnimatedSprite backSpriteBg;
	
	private Text tBackNum;
	
	private Text tTimeNum;
	
	private GameGroup gameGroup;
	
	private AnimatedSprite tipAnSprite;
	
	private String themeStr;
	
	private boolean secondTip;
	
	private TimerTool mTimerTool;
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		mTimerTool = new TimerTool(this);
		themeStr = Document.getString("theme", ThemeScene.TAG, "default");
		// Defaults to true, so the hint is active until it is first dismissed.
		secondTip = Document.getBoolean("second_tip", GameGroup.TAG, true);
		initView();
	}
	
	private void initView() {

		bgRect = new Rectangle(0, 0, getCameraWidth(), getCameraHeight(), getVertexBufferObjectManager());
		if ("classic".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_CLASSIC_BG);
		}else if ("default".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_DEFAULT_BG);
		}else if ("simple".equals(themeStr)) {
			setRGB(Config.RES_49GRID_SPLASH_SIMPLE_BG);
		}
		attachChild(bgRect);

		gameGroup = new GameGroup(this);
		attachChild(gameGroup);
		// The board is first centred 80 below the screen centre, then its left and right edges are
		// set 15 in from the camera sides, in that order.
		gameGroup.setCentrePosition(getCameraCenterX(), getCameraCenterY() + 80);
		gameGroup.setLeftPositionX(15);
		gameGroup.setRightPositionX(getCameraWidth() - 15);

		if ("classic".equals(themeStr)) {
			tNum = new NumberGroup("49grid_grid_kg_big_num_bg", this);
		}else if ("default".equals(themeStr)) {
			tNum = new NumberGroup("49grid_grid_kg_num_bg", this);
		}else if ("simple".equals(themeStr)) {
			tNum = new NumberGroup("49grid_grid_kg_simple_num_bg", this);
		}
		attachChild(tNum);
		tNum.setCentrePositionX(getCameraCenterX());
		// Halfway between the top of the screen and the top of the board; if the board's top is at
		// 200, the counter's centre is at 100.
		tNum.setCentrePositionY(gameGroup.getTopY() * 0.5f);
		tNum.setNum(0);
		
		closeSprite = new ButtonSprite(0, 0, "49grid_grid_menu_close_bg", getVertexBufferObjectManager());
		attachChild(closeSprite);
		// Centre inset by one button size plus 10 from the top-left corner; backSprite mirrors
		// this from the right.
		closeSprite.setCentrePosition(closeSprite.getWidth() + 10, closeSprite.getHeight() + 10);
		closeSprite.setIgnoreTouch(false);
		closeSprite.setOnClickListener(onClickListener);
		
		backSpriteBg = new AnimatedSprite(0, 0, "49grid_grid_menu_back_number_bg", getVertexBufferObjectManager());
		attachChild(backSpriteBg);
		
		backSprite = new ButtonSprite(0, 0, "49grid_grid_menu_back_bg", getVertexBufferObjectManager());
		attachChild(backSprite);
		backSprite.setCentrePosition(getCameraWidth() - closeSprite.getWidth() - 10, closeSprite.getHeight() + 10);
		backSprite.setIgnoreTouch(false);
		backSprite.setOnClickListener(onClickListener);
		
		// Capacity of 2 characters is enough for the starting "5" and every lower value.
		tBackNum = new Text(0, 0, FontRes.getFont("score_kg_small"), "5", 2, getVertexBufferObjectManager());
		attachChild(tBackNum);
		
		// Capacity is the length of "00:00.000\"" (10 characters), longer than the initial text,
		// so a minutes field fits later.
		tTimeNum = new Text(0, 0, FontRes.getFont("score_kg_small"), "00.000\"", "00:00.000\"".length(), getVertexBufferObjectManager());
		attachChild(tTimeNum);
		
		backSpriteBg.setCentrePositionX(backSprite.getCentreX());
		// The badge's top sits on the undo button's centre line, so it hangs below and overlaps
		// the button.
		backSpriteBg.setTopPositionY(backSprite.getCentreY());
		
		tBackNum.setCentrePositionX(backSpriteBg.getCentreX());
		// The count and the time text share one row, 12 below the badge's centre.
		tBackNum.setCentrePositionY(backSpriteBg.getCentreY() + 12);
		
		tTimeNum.setCentrePositionX(closeSprite.getCentreX());
		tTimeNum.setCentrePositionY(backSpriteBg.getCentreY() + 12);
		
		new FPSLogger(getEngine()).log();
	}
	
	/**
	 * Places a hint sprite left of the undo button and loops it 10 units left and back over 0.3 s
	 * each way.
	 */
	public void createTipAnimatedSprite(){
		tipAnSprite = new AnimatedSprite(0, 0, "49grid_grid_tip_right", getVertexBufferObjectManager());
		tipAnSprite.setCentrePositionY(backSprite.getCentreY());
		tipAnSprite.setCentrePositionX(backSprite.getLeftX() - tipAnSprite.getWidth());
		float pX = tipAnSprite.getLeftX();
		MoveXModifier moveModifier = new MoveXModifier(0.3f, pX, pX - 10);
		MoveXModifier moveBackModifier = new MoveXModifier(0.3f, pX - 10, pX);
		
		SequenceEntityModifier sequence = new SequenceEntityModifier(moveModifier, moveBackModifier);
		attachChild(tipAnSprite);
		// Integer.MAX_VALUE repeats keep it moving until the undo click clears its modifiers and
		// detaches it.
		LoopEntityModifier loop = new LoopEntityModifier(sequence, Integer.MAX_VALUE);
		tipAnSprite.registerEntityModifier(loop);
	}
	
	public void setRGB(float[] pRGBs) {
		bgRect.setColor(pRGBs[0] / 255f, pRGBs[1] / 255f, pRGBs[2] / 255f);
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

	public GameGroup getGameGroup() {
		return gameGroup;
	}

	public void setGameGroup(GameGroup gameGroup) {
		this.gameGroup = gameGroup;
	}
	
	@Override
	public void onSceneResume() {
		super.onSceneResume();
		setIgnoreUpdate(false);
		// Timer work is tied to the scene's visible lifetime.
		if (mTimerTool != null) {
			mTimerTool.start();
		}
	}
	
	@Override
	public void onScenePause() {
		super.onScenePause();
		setIgnoreUpdate(true);
		if (mTimerTool != null) {
			mTimerTool.stop();
		}
	}

	public NumberGroup gettNum() {
		return tNum;
	}

	/**
	 * Re-centre the counter after setNum changes its digit count, since NumberGroup changes its
	 * width then.
	 */
	public void resettNumCenterX() {
		tNum.setCentrePositionX(getCameraCenterX());
	}

	public Text gettBackNum() {
		return tBackNum;
	}

	public void settBackNum(Text tBackNum) {
		this.tBackNum = tBackNum;
	}

	public boolean isSecondTip() {
		return secondTip;
	}

	public void setSecondTip(boolean secondTip) {
		this.secondTip = secondTip;
	}

	public Text gettTimeNum() {
		return tTimeNum;
	}

	public void settTimeNum(Text tTimeNum) {
		this.tTimeNum = tTimeNum;
	}

	public TimerTool getmTimerTool() {
		return mTimerTool;
	}

	public void setmTimerTool(TimerTool mTimerTool) {
		this.mTimerTool = mTimerTool;
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key returns to the menu instead of ending the game.
			startScene(HomeScene.class);
		}
		return super.onKeyDown(keyCode);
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
