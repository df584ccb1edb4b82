/*
 * Runs a 7 by 7 board where each move numbers one cell and unlocks only the empty cells a knight's
 * move away from it. The constructor builds the cells and, after a 1.5 s delay, starts the timer
 * and plays the first move. getDressingView is the one path for every move, including undo, and
 * each call is followed by a game-over check. backRecord rolls back the latest move using two maps
 * keyed by move number. When no reachable empty cell is left, the scene counters blink and the
 * result scene opens with the final count and time.
 */
package com.zalvivex.grid.wdj.entity;

import android.text.TextUtils;

import com.orange.content.SceneBundle;
import com.orange.entity.IEntity;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.FadeInModifier;
import com.orange.entity.modifier.FadeOutModifier;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.modifier.LoopEntityModifier;
import com.orange.entity.modifier.MoveXModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.res.SoundRes;
import com.orange.util.document.Document;
import com.orange.util.modifier.IModifier;
import com.zalvivex.grid.wdj.scene.MainScene;
import com.zalvivex.grid.wdj.scene.ResultScene;
import com.zalvivex.grid.wdj.scene.ThemeScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameGroup extends EntityGroup {
	public static String TAG= GameGroup.class.getName();
	/**
	 * mCount is static and is set when the class loads, so the array is already 7 by 7 before any
	 * instance builds its cells.
	 */
	private MosaicGroup[][] cardArrays=new MosaicGroup[mCount][mCount];
	private static int mCount=7;
	private static final float INTERVAL=0;
	/**
	 * Static, and overwritten in initView from the camera width, so every instance shares the last
	 * computed size.
	 */
	private static float CARD_SIZE= 54;
	private MainScene mGameScene;
	/**
	 * Number of the latest move; 0 before the first move, so the first numbered cell shows 1.
	 */
	private int currentNum=0;
	/**
	 * Both maps are keyed by move number: the knight targets of that move and the cell chosen in
	 * it. backRecord reads them to step back.
	 */
	private Map<Integer,List<MosaicGroup>> hitMosaicGroupListMap= new HashMap<Integer,List<MosaicGroup>>();
	private Map<Integer,MosaicGroup> hitMosaicGroupMap= new HashMap<Integer,MosaicGroup>();
	private List<AnimatedSprite> tipAnimatedSpriteList= new ArrayList<AnimatedSprite>();
	private boolean isTouch=true;
	private String themeStr;
	/**
	 * Read from Document; while true, the first move lands on the centre cell and arrows point at
	 * every reachable cell.
	 */
	private boolean firstTip;
	
	public GameGroup(MainScene gameScene){
		super(0, 0, gameScene);
		themeStr=Document.getString("theme",	ThemeScene.TAG
				, "default");
		
		firstTip=Document.getBoolean("first_tip"
				, TAG
				, true);
		
		mGameScene=gameScene;
		
		initView();
		setWrapSize();
	}
	private void initView(){
		// Leaves a 30 px margin and splits the rest over seven cells; a 480 px wide camera gives
		// (480-30)/7 ≈ 64.3 px.
		CARD_SIZE = (mGameScene.getCameraWidth()-30)/mCount;
		for(int i=0;i<mCount;i++){
			for(int j=0;j<mCount;j++){
				// Column j sets x and row i sets y; with INTERVAL at 0, cell (1,2) sits at x =
				// 2·size, y = size, so the cells touch.
				cardArrays[i][j]=new MosaicGroup(themeStr,CARD_SIZE,i,j,INTERVAL+(j*(INTERVAL+CARD_SIZE)),INTERVAL+(i*(INTERVAL+CARD_SIZE)),mGameScene);
				attachChild(cardArrays[i][j]);
			}
		}
		DelayModifier delayModifier= new DelayModifier(1.5f,new IEntityModifier.IEntityModifierListener()
		{
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				mGameScene.getmTimerTool().start();
			}
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				Random random = new Random();
				// (3,3) is the centre of the 7 by 7 board, which gives the guided first move all
				// eight knight targets.
				if(firstTip){
					getDressingView(3,3,false);
				}else{
					getDressingView(random.nextInt(mCount),random.nextInt(mCount),false);
				}
				
			}
		});
		registerEntityModifier(delayModifier);
		
	}
	/**
	 * Puts every cell back to tile 0 (empty) or 1 (numbered) and locks every cell, so that only
	 * the targets re-enabled in getDressingView take touches.
	 */
	private void resetDressingView(){
		for(int i=0;i<mCount;i++){
			for(int j=0;j<mCount;j++){
				if(TextUtils.isEmpty(cardArrays[i][j].gettNum().getText())){
					cardArrays[i][j].getCardAnimatedSprite().setCurrentTileIndex(0);
				}else{
					cardArrays[i][j].getCardAnimatedSprite().setCurrentTileIndex(1);
				}
				cardArrays[i][j].setIgnoreTouch(true);
			}
		}
	}
	/**
	 * Plays a move on cell (iCount, jCount). When isBack is true the move number is not advanced,
	 * which lets backRecord redraw the previous position.
	 */
	public void getDressingView(int iCount,int jCount,boolean isBack){
		resetDressingView();
		final MosaicGroup mosaicGroup= cardArrays[iCount][jCount];
		if(!isBack){
			currentNum++;
		}
		
		mosaicGroup.onDrawNum(currentNum);
		
		onDrawNumber(mosaicGroup);
		// Cells a knight's move away from the chosen cell
		List<MosaicGroup> mosaicGroupList= new ArrayList<MosaicGroup>();
		// Each bounds check keeps the target inside 0..6; from (0,0) only (1,2) and (2,1) remain,
		// from (3,3) all eight do.
		if(iCount-2>=0&&jCount-1>=0){
			mosaicGroupList.add(cardArrays[iCount-2][jCount-1]);
			// "right" arrows go on targets left of the chosen cell and "left" arrows on targets to
			// its right, so each arrow points toward its target.
			if(firstTip){
				createTipAnimatedSprite("right",cardArrays[iCount-2][jCount-1]);
			}
		}
		if(iCount-2>=0&&jCount+1<mCount){
			mosaicGroupList.add(cardArrays[iCount-2][jCount+1]);
			if(firstTip){
				createTipAnimatedSprite("left",cardArrays[iCount-2][jCount+1]);
			}
		}
		if(iCount-1>=0&&jCount-2>=0){
			mosaicGroupList.add(cardArrays[iCount-1][jCount-2]);
			if(firstTip){
				createTipAnimatedSprite("right",cardArrays[iCount-1][jCount-2]);
			}
		}
		if(iCount-1>=0&&jCount+2<mCount){
			mosaicGroupList.add(cardArrays[iCount-1][jCount+2]);
			if(firstTip){
				createTipAnimatedSprite("left", cardArrays[iCount-1][jCount+2]);
			}
		}
		if(iCount+1<mCount&&jCount-2>=0){
			mosaicGroupList.add(cardArrays[iCount+1][jCount-2]);
			if(firstTip){
				createTipAnimatedSprite("right",cardArrays[iCount+1][jCount-2]);
			}
		}
		if(iCount+1<mCount&&jCount+2<mCount){
			mosaicGroupList.add(cardArrays[iCount+1][jCount+2]);
			if(firstTip){
				createTipAnimatedSprite("left", cardArrays[iCount+1][jCount+2]);
			}
		}
		if(iCount+2<mCount&&jCount-1>=0){
			mosaicGroupList.add(cardArrays[iCount+2][jCount-1]);
			if(firstTip){
				createTipAnimatedSprite("right",cardArrays[iCount+2][jCount-1]);
			}
		}
		if(iCount+2<mCount&&jCount+1<mCount){
			mosaicGroupList.add(cardArrays[iCount+2][jCount+1]);
			if(firstTip){
				createTipAnimatedSprite("left", cardArrays[iCount+2][jCount+1]);
			}
		}
		for(int i=0;i<mosaicGroupList.size();i++){
			final  MosaicGroup targetMosaicGroup= mosaicGroupList.get(i);
			
			// An empty target fades out for 0.2 s, then switches to tile 3 and takes touches. Tile
			// 3 is what checkGameOver looks for.
			if(TextUtils.isEmpty(targetMosaicGroup.gettNum().getText())){
				FadeOutModifier fadeOutModifier = new FadeOutModifier(0.2f,
						new IEntityModifier.IEntityModifierListener() {
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						targetMosaicGroup.getCardAnimatedSprite().registerEntityModifier(new FadeInModifier(0.2f));
						targetMosaicGroup.getCardAnimatedSprite().setCurrentTileIndex(3);
						targetMosaicGroup.setIgnoreTouch(false);
					}
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
				});
				targetMosaicGroup.getCardAnimatedSprite().registerEntityModifier(fadeOutModifier);
			}else{
				// An already numbered target gets tile 2 and stays locked, so it cannot be chosen
				// again.
				targetMosaicGroup.getCardAnimatedSprite().setCurrentTileIndex(2);
				targetMosaicGroup.setIgnoreTouch(true);
			}
			
			
			
		}
		
		// Stored after currentNum has been updated, so an undo re-records its own number here.
		hitMosaicGroupListMap.put(currentNum, mosaicGroupList);
		hitMosaicGroupMap.put(currentNum, mosaicGroup);
		// Tile 4 marks the current cell; resetDressingView sets it back to tile 1 on the next
		// move.
		mosaicGroup.getCardAnimatedSprite().setCurrentTileIndex(4);
		DelayModifier delayModifier= new DelayModifier(0.3f,new IEntityModifier.IEntityModifierListener()
		{
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
				// The 0.3 s delay outlasts the 0.2 s target fade, so the tile 3 set in that
				// callback is in place when the board is scanned.
				if(checkGameOver()){
					
					SoundRes.playSound("GP_dead_Fintime1");
					// The same blinking loop runs on both scene counters; backRecord clears these
					// modifiers to cancel the failure.
					mGameScene.gettNum().registerEntityModifier(failAction());
					mGameScene.gettBackNum().registerEntityModifier(failAction());
				}else{
					if(!isBack){
						SoundRes.playSound("UI_button_click");
					}
					
				}
				
			}
		});
		registerEntityModifier(delayModifier);
	}
	/**
	 * Places an arrow beside the target, centred on it vertically: "right" sits flush against its
	 * left edge and "left" against its right edge. The arrow then swings 10 px away and back every
	 * 0.6 s.
	 */
	private void createTipAnimatedSprite(String tipValue,MosaicGroup mosaicGroup){
		SequenceEntityModifier sequenceEntityModifier=null;
		AnimatedSprite tipAnSprite= new AnimatedSprite(0, 0, "right".equals(tipValue)?"49grid_grid_tip_right":"49grid_grid_tip_left", this.getVertexBufferObjectManager());
		tipAnSprite.setCentrePositionY(mosaicGroup.getCentreY());
		float pX=0;
		if("right".equals(tipValue)){
			pX= mosaicGroup.getLeftX()- tipAnSprite.getWidth();
			tipAnSprite.setLeftPositionX(pX);
			sequenceEntityModifier= new SequenceEntityModifier(new MoveXModifier(0.3f, pX, pX-10),new MoveXModifier(0.3f, pX-10, pX));
		}else if("left".equals(tipValue)){
			pX=mosaicGroup.getRightX();
			tipAnSprite.setLeftPositionX(pX);
			sequenceEntityModifier= new SequenceEntityModifier(new MoveXModifier(0.3f, pX, pX+10),new MoveXModifier(0.3f, pX+10, pX));
		}
		attachChild(tipAnSprite);
		// Integer.MAX_VALUE loops keep the arrow moving until the touch handler clears its
		// modifiers and detaches it.
		LoopEntityModifier loopModifier = new LoopEntityModifier(sequenceEntityModifier,Integer.MAX_VALUE);
		tipAnSprite.registerEntityModifier(loopModifier);
		// The list is kept so that the first touch can find and remove every arrow.
		tipAnimatedSpriteList.add(tipAnSprite);
	}
	/**
	 * Five rounds of 0.3 s fade out and 0.3 s fade in take 3 s. The timer stops when the loop
	 * starts, and the result scene opens with the move count and time text only once the loop
	 * finishes.
	 */
	private LoopEntityModifier failAction(){
		SequenceEntityModifier sequenceEntityModifier= new SequenceEntityModifier(new FadeOutModifier(0.3f),new FadeInModifier(0.3f));
		LoopEntityModifier loopModifier = new LoopEntityModifier(sequenceEntityModifier,5,new IEntityModifier.IEntityModifierListener()
		{
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				mGameScene.getmTimerTool().stop();
			}

			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				SceneBundle sceneBundle = new SceneBundle();
				sceneBundle.putIntExtra("grid_result", currentNum);
				sceneBundle.putStringExtra("grid_time_result", String.valueOf(mGameScene.gettTimeNum().getText()));
				mGameScene.startScene(ResultScene.class,sceneBundle);
			}
		});
		return loopModifier;
	}
	
	/**
	 * Fades the scene counter out over 0.1 s, then sets it to currentNum as it is when the fade
	 * finishes, fades it back in and re-centres it.
	 */
	private void onDrawNumber(final MosaicGroup mosaicGroup){
			FadeOutModifier fadeOutModifier = new FadeOutModifier(0.1f,
					new IEntityModifier.IEntityModifierListener() {
				public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {
					mGameScene.gettNum().registerEntityModifier(new FadeInModifier(0.1f));
					mGameScene.gettNum().setNum(currentNum);
					mGameScene.resettNumCenterX();
				}
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}
			});
			mGameScene.gettNum().registerEntityModifier(fadeOutModifier);
	}
	
	/**
	 * Undo needs at least two moves, so the first move can never be taken back. After move 5 it
	 * clears cell 5, sets currentNum to 4 and replays cell 4 as the current move.
	 */
	public boolean backRecord(){
		if(currentNum-1>0){
			mGameScene.getmTimerTool().start();
			// Clearing a running failure blink also drops the listener that would open the result
			// scene; the fade-in restores full opacity.
			if(mGameScene.gettNum().getEntityModifierCount()>0){
				mGameScene.gettNum().clearEntityModifiers();
				mGameScene.gettNum().registerEntityModifier(new FadeInModifier(0.3f));
			}
			if(mGameScene.gettBackNum().getEntityModifierCount()>0){
				mGameScene.gettBackNum().clearEntityModifiers();
				mGameScene.gettBackNum().registerEntityModifier(new FadeInModifier(0.3f));
			}
			List<MosaicGroup> hitMosaicGroupList=hitMosaicGroupListMap.get(currentNum);
			MosaicGroup hitMosaicGroup=hitMosaicGroupMap.get(currentNum);
			MosaicGroup hitMosaicRecordGroup=hitMosaicGroupMap.get(currentNum-1);
			// Locks the latest move's targets visually at tile 0; getDressingView below recomputes
			// the correct tiles.
			for(MosaicGroup mosaicGroup: hitMosaicGroupList){
				mosaicGroup.getCardAnimatedSprite().setCurrentTileIndex(0);
			}
			// Entries under currentNum-1 are dropped because getDressingView below records that
			// same number again after the decrement.
			hitMosaicGroupListMap.remove(currentNum-1);
			hitMosaicGroupMap.remove(currentNum-1);
			currentNum--;
			// Rewrites the number the previous cell already had, restoring its tile 1 look before
			// the replay.
			hitMosaicRecordGroup.onDrawNum(currentNum);
			hitMosaicGroup.clearDrawNum();
			onDrawNumber(hitMosaicGroup);
			// isBack true keeps currentNum unchanged and skips the click sound.
			getDressingView(hitMosaicRecordGroup.getRow(),hitMosaicRecordGroup.getColumn(),true);
			return true;
		}
		return false;
		
	}
	/**
	 * The game ends when no cell shows tile 3, meaning no reachable empty cell is left.
	 */
	private boolean checkGameOver(){
		for(int i=0;i<mCount;i++){
			for(int j=0;j<mCount;j++){
				MosaicGroup mosaicGroup=cardArrays[i][j];
				if(mosaicGroup.getCardAnimatedSprite().getCurrentTileIndex()==3){
					return false;
				}
			}
		}
		return true;
	}
	public List<AnimatedSprite> getTipAnimatedSpriteList() {
		return tipAnimatedSpriteList;
	}
	/**
	 * MosaicGroup sets this to null after the first touch, and a non-null, non-empty list is what
	 * triggers that one-time cleanup.
	 */
	public void setTipAnimatedSpriteList(
			List<AnimatedSprite> tipAnimatedSpriteList) {
		this.tipAnimatedSpriteList = tipAnimatedSpriteList;
	}
	public boolean isFirstTip() {
		return firstTip;
	}
	public void setFirstTip(boolean firstTip) {
		this.firstTip = firstTip;
	}
}
