// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.handler;

/**
 * Called with the seconds elapsed each
 * frame by the entity it is registered on.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
