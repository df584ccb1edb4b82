// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.sprite;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

/**
 * A sprite showing one
 * tile of a loaded region at a time, which animate steps through.
 */
public class AnimatedSprite extends Entity {
	private final RegionRes.Region mRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationLoop;
	private long mFrameDuration;
	private float mAnimationSeconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, String pRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pRegionName), pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, String pRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		mRegion = RegionRes.getRegion(pRegionName);
	}

	private AnimatedSprite(float pX, float pY, RegionRes.Region pRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pRegion.getTileWidth(), pRegion.getHeight(), pVertexBufferObjectManager);
		mRegion = pRegion;
	}

	public String getRegionName() {
		return mRegion.getName();
	}

	public int getTileCount() {
		return mRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/** Shows tiles 0..n-1 for pFrameDurationMs each, then tells the listener it finished. */
	public void animate(long pFrameDurationMs, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDuration = pFrameDurationMs;
		mAnimationLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
		mCurrentTileIndex = 0;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		mAnimationSeconds += pSecondsElapsed;
		int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
		if (frame >= getTileCount() && !mAnimationLoop) {
			mAnimationRunning = false;
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFinished(this);
			}
			return;
		}
		frame %= getTileCount();
		if (frame != mCurrentTileIndex) {
			int oldFrame = mCurrentTileIndex;
			mCurrentTileIndex = frame;
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldFrame, frame);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		/**
		 * The stub never calls onAnimationLoopFinished, even when the animation loops; the
		 * engine's own sprite reports each finished loop through this method.
		 */
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
