// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.scene;

import com.orange.content.SceneBundle;

/**
 * A scene that can start the next one.
 * Once it is destroyed or finished, its startScene does nothing.
 */
public class Scene extends BaseScene {
	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		if (!isFinished()) {
			getEngine().startScene(pSceneClass, pBundle);
		}
	}
}
