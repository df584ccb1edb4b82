/*
 * One board cell: a themed tile sheet with a number text centred on it, plus a touch handler that
 * asks the game group to play a move here. After a random delay under one second, each cell plays
 * its tile animation once and then returns to tile 0. onDrawNum and clearDrawNum switch between
 * the numbered and empty looks. A touch on the first guided move also removes the hint arrows and
 * stores the flag that turns hints off.
 */
package com.zalvivex.grid.wdj.entity;

import com.orange.entity.IEntity;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.text.Text;
import com.orange.input.touch.TouchEvent;
import com.orange.util.document.Document;
import com.orange.util.modifier.IModifier;
import com.zalvivex.grid.wdj.res.FontRes;
import com.zalvivex.grid.wdj.scene.MainScene;

import java.util.List;

public class MosaicGroup extends EntityGroup {
	private int position=0;
	private int row;
	private int column;
	private Text tNum;
	private AnimatedSprite cardAnimatedSprite;
	private MainScene mainScene;
	public MosaicGroup(String theme,float cardSize, int row, int column,float pX,float pY,final MainScene mainScene){
		super(pX, pY, cardSize, cardSize, mainScene);
		this.mainScene=mainScene;
		setRow(row);
		setColumn(column);
		// The theme string chooses the tile sheet: "classic", "default" or "simple"; all use 60 by
		// 60 frames.
		if("classic".equals(theme)){
			cardAnimatedSprite = new AnimatedSprite(0f,0f,60,60,"49grid_grid_theme2_bg",this.getVertexBufferObjectManager());
		}else if("default".equals(theme)){
			cardAnimatedSprite = new AnimatedSprite(0f,0f,60,60,"49grid_grid_bg",this.getVertexBufferObjectManager());
		}else if("simple".equals(theme)){
			cardAnimatedSprite = new AnimatedSprite(0f,0f,60,60,"49grid_grid_theme3_bg",this.getVertexBufferObjectManager());
		}
		
		attachChild(cardAnimatedSprite);
		// Math.random gives a value in [0,1), so the cells start their animations at staggered
		// times within the first second.
		float pDuration=Float.valueOf(String.valueOf(Math.random()));
		DelayModifier delayModifier= new DelayModifier(pDuration,new IEntityModifier.IEntityModifierListener()
		{
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Plays each frame for 80 ms without looping; the listener below then returns the
				// sprite to tile 0.
				cardAnimatedSprite.animate(80,false,iAnimationListener);
			}
		});
		// The text holds at most 2 characters, enough for move numbers up to 49.
		tNum= new Text(0, 0, FontRes.getFont("score_kg_small"), "", 2, this.getVertexBufferObjectManager());
		attachChild(tNum);
		tNum.setCentrePosition(cardAnimatedSprite.getCentreX(),cardAnimatedSprite.getCentreY());
		registerEntityModifier(delayModifier);
		setWrapSize();
	}
	AnimatedSprite.IAnimationListener iAnimationListener= new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		}
		
		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount) {
		}
		
		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
				int pNewFrameIndex) {
		}
		
		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			pAnimatedSprite.setCurrentTileIndex(0);
		}
	};
	/**
	 * Shows the number on tile 1 and locks the cell. The text is re-centred because its width
	 * changes between one and two digits.
	 */
	public void onDrawNum(int number){
		tNum.setText(number+"");
		cardAnimatedSprite.setCurrentTileIndex(1);
		tNum.setCentrePositionX(cardAnimatedSprite.getCentreX());
		setIgnoreTouch(true);
	}
	/**
	 * Returns the cell to empty tile 0, still locked; getDressingView decides later whether it
	 * unlocks.
	 */
	public void clearDrawNum(){
		tNum.setText("");
		cardAnimatedSprite.setCurrentTileIndex(0);
		tNum.setCentrePositionX(cardAnimatedSprite.getCentreX());
		setIgnoreTouch(true);
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Acts only on press, so a single tap plays exactly one move.
		if(pSceneTouchEvent.isActionDown()){
			List<AnimatedSprite> tipAnimatedSpriteList= mainScene.getGameGroup().getTipAnimatedSpriteList();
			// A non-empty arrow list means this is the guided first touch: arrows are removed,
			// hints turn off and are saved as off, and the scene adds its own tip.
			if(tipAnimatedSpriteList!=null&&!tipAnimatedSpriteList.isEmpty()){
				for(AnimatedSprite animatedSprite:tipAnimatedSpriteList){
					animatedSprite.clearEntityModifiers();
					animatedSprite.detachSelf();
				}
				mainScene.getGameGroup().setTipAnimatedSpriteList(null);
				mainScene.getGameGroup().setFirstTip(false);
				Document.putBoolean("first_tip"
						, GameGroup.TAG
						, false);
				mainScene.createTipAnimatedSprite();
			}
			// Only cells unlocked by the previous move receive touches, so this always plays a
			// legal knight move from the current cell.
			mainScene.getGameGroup().getDressingView(row,column,false);
		}
		// Returning true for every event stops the touch from passing to entities underneath.
		return true;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	public MainScene getMainScene() {
		return mainScene;
	}
	public void setMainScene(MainScene mainScene) {
		this.mainScene = mainScene;
	}
	public AnimatedSprite getCardAnimatedSprite() {
		return cardAnimatedSprite;
	}
	public void setCardAnimatedSprite(AnimatedSprite cardAnimatedSprite) {
		this.cardAnimatedSprite = cardAnimatedSprite;
	}
	public Text gettNum() {
		return tNum;
	}
	public void settNum(Text tNum) {
		this.tNum = tNum;
	}
	
	
}
