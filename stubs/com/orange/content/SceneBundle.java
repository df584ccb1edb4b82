// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.content;

import java.util.HashMap;
import java.util.Map;

/**
 * Extras handed to a scene that is started.
 */
public class SceneBundle {
	private final Map<String, Object> mExtras = new HashMap<String, Object>();

	public void putIntExtra(String pKey, int pValue) {
		mExtras.put(pKey, pValue);
	}

	public int getIntExtra(String pKey, int pDefaultValue) {
		Object value = mExtras.get(pKey);
		return value instanceof Integer ? (Integer) value : pDefaultValue;
	}

	public void putStringExtra(String pKey, String pValue) {
		mExtras.put(pKey, pValue);
	}

	public String getStringExtra(String pKey) {
		Object value = mExtras.get(pKey);
		return value instanceof String ? (String) value : null;
	}
}
