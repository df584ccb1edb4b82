// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.modifier;

/**
 * Waits for its duration.
 */
public class DelayModifier extends BaseEntityModifier {
	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}
}
