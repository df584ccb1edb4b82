// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

/**
 * Takes alpha from 1 to 0.
 */
public class FadeOutModifier extends BaseEntityModifier {
	public FadeOutModifier(float pDuration) {
		this(pDuration, null);
	}

	public FadeOutModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onStep(IEntity pItem, float pProgress) {
		pItem.setAlpha(1 - pProgress);
	}
}
