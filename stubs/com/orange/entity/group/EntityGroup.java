// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.group;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;

/**
 * An entity that holds others, made with
 * its scene's vertex buffer object manager.
 */
public class EntityGroup extends Entity {
	public EntityGroup(float pX, float pY, Scene pScene) {
		this(pX, pY, 0, 0, pScene);
	}

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene.getVertexBufferObjectManager());
	}
}
