// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity;

import com.orange.engine.handler.IUpdateHandler;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.color.Color;

import java.util.ArrayList;
import java.util.List;

/**
 *  A node of the scene
 * tree: x, y is the top-left corner in the parent's units, y downwards. Each frame it steps its
 * modifiers, update handlers and children; it takes touches only after setIgnoreTouch(false).
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private boolean mVisible = true;
	private boolean mIgnoreTouch = true;
	private boolean mIgnoreUpdate;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public Entity(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Entity getParent() {
		return mParent;
	}

	public void attachChild(Entity pEntity) {
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.detachChild(this);
		}
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/**
	 * Listeners may register and clear modifiers, attach and detach entities on the way: the
	 * lists are copied, and what was removed meanwhile is skipped.
	 */
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Offers the touch to the topmost visible touch area under the point, children before their
	 * parent, until one takes it.
	 */
	protected boolean dispatchTouchEvent(TouchEvent pTouchEvent, float pLocalX, float pLocalY) {
		if (!mVisible) {
			return false;
		}
		List<Entity> children = new ArrayList<Entity>(mChildren);
		for (int i = children.size() - 1; i >= 0; i--) {
			Entity child = children.get(i);
			if (child.mParent == this
					&& child.dispatchTouchEvent(pTouchEvent, pLocalX - child.mX, pLocalY - child.mY)) {
				return true;
			}
		}
		return !mIgnoreTouch && pLocalX >= 0 && pLocalY >= 0 && pLocalX <= mWidth && pLocalY <= mHeight
				&& onAreaTouched(pTouchEvent, pLocalX, pLocalY);
	}

	public float getX() {
		return mX;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	/** Sizes the entity to its children's right and bottom edges. */
	public void setWrapSize() {
		float width = 0;
		float height = 0;
		for (Entity child : mChildren) {
			width = Math.max(width, child.getRightX());
			height = Math.max(height, child.getBottomY());
		}
		mWidth = width;
		mHeight = height;
	}

	public float getLeftX() {
		return mX;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public float getTopY() {
		return mY;
	}

	public float getBottomY() {
		return mY + mHeight;
	}

	public float getCentreX() {
		return mX + mWidth * 0.5f;
	}

	public float getCentreY() {
		return mY + mHeight * 0.5f;
	}

	public void setLeftPositionX(float pX) {
		mX = pX;
	}

	public void setRightPositionX(float pX) {
		mX = pX - mWidth;
	}

	public void setTopPositionY(float pY) {
		mY = pY;
	}

	public void setBottomPositionY(float pY) {
		mY = pY - mHeight;
	}

	public void setCentrePositionX(float pX) {
		mX = pX - mWidth * 0.5f;
	}

	public void setCentrePositionY(float pY) {
		mY = pY - mHeight * 0.5f;
	}

	public void setCentrePosition(float pX, float pY) {
		setCentrePositionX(pX);
		setCentrePositionY(pY);
	}

	public void resetScaleCenter() {
		mScaleCenterX = mWidth * 0.5f;
		mScaleCenterY = mHeight * 0.5f;
	}

	public void resetRotationCenter() {
		mRotationCenterX = mWidth * 0.5f;
		mRotationCenterY = mHeight * 0.5f;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}
}
