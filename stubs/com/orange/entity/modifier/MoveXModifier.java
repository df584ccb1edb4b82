// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

/**
 * Moves x from one value to another.
 */
public class MoveXModifier extends BaseEntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, null);
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	protected void onStep(IEntity pItem, float pProgress) {
		pItem.setX(mFromX + (mToX - mFromX) * pProgress);
	}
}
