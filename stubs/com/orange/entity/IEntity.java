// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity;

/**
 * What a modifier may change on the entity
 * it runs on.
 */
public interface IEntity {
	void setX(float pX);

	void setAlpha(float pAlpha);
}
