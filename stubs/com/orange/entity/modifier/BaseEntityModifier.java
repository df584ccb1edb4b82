// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

/**
 * A modifier that runs for a duration,
 * telling its listener at its first step and when the time is used up.
 */
public abstract class BaseEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected BaseEntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = step(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected float step(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onStep(pItem, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	/** pProgress runs from 0 to 1 over the duration. */
	protected void onStep(IEntity pItem, float pProgress) {
	}

	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
