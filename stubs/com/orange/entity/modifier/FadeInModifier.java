// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

/**
 * Takes alpha from 0 to 1.
 */
public class FadeInModifier extends BaseEntityModifier {
	public FadeInModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onStep(IEntity pItem, float pProgress) {
		pItem.setAlpha(pProgress);
	}
}
