// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

/**
 * Runs its part pLoopCount times
 * (Integer.MAX_VALUE: for good); its listener hears the start once and the finish after the last
 * round.
 */
public class LoopEntityModifier extends BaseEntityModifier {
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		this(pModifier, pLoopCount, null);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
		super(0, pListener);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float step(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (mLoopsDone < mLoopCount) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoopsDone++;
			if (mLoopsDone < mLoopCount) {
				mModifier.reset();
			}
			if (used >= pSecondsElapsed) {
				break;
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mLoopsDone >= mLoopCount;
	}
}
