// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.util.modifier;

/**
 * A change over time applied to an item.
 */
public interface IModifier<T> {
	/** Steps by at most pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
