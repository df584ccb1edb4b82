package com.orange.entity.modifier;

/**
 * Stand-in for the Orange engine (not the real engine): waits for its duration.
 */
public class DelayModifier extends BaseEntityModifier {
	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}
}
