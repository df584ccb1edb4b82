/*
 * A fixed 478 by 544 entity group at the scene origin that keeps a reference to the main scene and
 * accepts touches.
 */
package com.zalvivex.grid.wdj.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.AnimatedSprite;
import com.zalvivex.grid.wdj.scene.MainScene;

public class CenterGroupEntity extends EntityGroup {
	private AnimatedSprite animatedSprite;
	private	MainScene mainScene;
	public CenterGroupEntity(MainScene mainScene){
		super(0, 0,478,544, mainScene);
		this.mainScene=mainScene;
		setIgnoreTouch(false);
		setWrapSize();
	}
	
}
