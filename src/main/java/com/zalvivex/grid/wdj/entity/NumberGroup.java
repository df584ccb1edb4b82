/*
 * Draws a non-negative integer as a row of digit sprites that all use one tiled texture region,
 * where tile N shows digit N. The group starts with one sprite. setNum adds or removes sprites one
 * at a time, calling itself after each change until there is one sprite per decimal digit. It then
 * sets each sprite's tile and sizes the group to the whole row, so callers should re-centre it
 * after a change in digit count.
 */
package com.zalvivex.grid.wdj.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;

import java.util.ArrayList;
import java.util.List;

public class NumberGroup extends EntityGroup {

	
	
	private float mGap = 0;
	private float mWidth;
	private float mHeight;
	private int mDigit = 0;
	
	/**
	 * Decimal characters of the last value passed to setNum, most significant first.
	 */
	private char numbers[];
	
	private String mNumTextureRegionName;
	
	/**
	 * Digit sprites from left to right; its size always equals mDigit, and entry i shows
	 * numbers[i].
	 */
	private List<AnimatedSprite> numSpriteList;
	
	private float perWidth;

	public NumberGroup(float pX, float pY, String pNumTextureRegionName, int pGap, Scene pScene) {
		// The huge max size passed to the parent is replaced right away, since initView sets width
		// and height from the first digit sprite.
		super(pX, pY, Integer.MAX_VALUE, Integer.MAX_VALUE, pScene);

		init(pGap, pNumTextureRegionName);
	}
	

	
	public float getGap() {
		return mGap;
	}



	public void setGap(float mGap) {
		this.mGap = mGap;
	}



	public int getDigit() {
		return mDigit;
	}



	public String getNumTextureRegionName() {
		return mNumTextureRegionName;
	}



	public float getPerWidth() {
		return perWidth;
	}



	public NumberGroup(String pNumTextureRegionName, Scene pScene) {
		this(0, 0, pNumTextureRegionName, 0, pScene);
	}

	public NumberGroup(String pNumTextureRegionName, int pGap, Scene pScene) {
		this(0, 0, pNumTextureRegionName, pGap, pScene);
	}


	private void init(float pGap, String pNumTextureRegionName) {
		mGap = pGap;
		mNumTextureRegionName = pNumTextureRegionName;
		numSpriteList = new ArrayList<AnimatedSprite>();
		initView();
	}

	private void initView() {
		// The first digit sprite's size sets perWidth, which every later width calculation relies
		// on.
		mDigit = 1;
		AnimatedSprite numSprite = new AnimatedSprite(0, 0, mNumTextureRegionName, getVertexBufferObjectManager());
		attachChild(numSprite);

		numSpriteList.add(numSprite);
		
		perWidth = numSprite.getWidth();
		mHeight = numSprite.getHeight();
		setWidth(perWidth);
		setHeight(mHeight);
		resetScaleCenter();
		resetRotationCenter();
	}
	
	public void setNum(int pNum){
		
		// Negative values are ignored and leave the current display unchanged.
		if (pNum < 0) {
			return;
		}
		
		numbers = String.valueOf(pNum).toCharArray();
		
		int len = numbers.length;
		// Too few sprites: one more is placed mGap right of the last, then the call repeats. For
		// 123 from one sprite, this runs twice before the matching branch is reached.
		if (len > mDigit) {
			float pX = numSpriteList.get(mDigit - 1).getRightX() + mGap;

			AnimatedSprite numSprite = new AnimatedSprite(pX, 0, mNumTextureRegionName, getVertexBufferObjectManager());
			attachChild(numSprite);

			numSpriteList.add(numSprite);
			mDigit++;
			setNum(pNum);
		}else if(len >= mDigit){
			for (int i = 0; i < mDigit; i++) {
				// Digit character to int, used directly as the tile index.
				int index = Integer.valueOf(String.valueOf(numbers[i]));
				numSpriteList.get(i).setCurrentTileIndex(index);
			}
			
			// For example, 3 digits, perWidth 20 and gap 2 give 3*20 + 2*2 = 64.
			mWidth = mDigit * perWidth + mGap * (mDigit - 1);
			setWidth(mWidth);
			resetScaleCenter();
			resetRotationCenter();
		}else{
			// Too many sprites: the rightmost is detached and dropped, then the call repeats until
			// the count matches.
			detachChild(numSpriteList.get(mDigit - 1));
			numSpriteList.remove(mDigit - 1);

			mDigit--;
			setNum(pNum);
		}
		
	}
	
	public void setColorRGB(float pRed, float pGreen, float pBlue) {
		// Takes 0–255 channel values and scales them to the 0–1 range setColor uses; the array
		// form needs at least three entries.
		setColor(pRed / 255f, pGreen / 255f, pBlue / 255f);
	}
	
	public void setColorRGB(float[] pRGBs) {
		setColor(pRGBs[0] / 255f, pRGBs[1] / 255f, pRGBs[2] / 255f);
	}

}
