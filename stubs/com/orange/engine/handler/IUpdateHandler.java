package com.orange.engine.handler;

/**
 * Stand-in for the Orange engine (not the real engine): called with the seconds elapsed each
 * frame by the entity it is registered on.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
