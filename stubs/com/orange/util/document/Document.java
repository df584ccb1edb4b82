// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.util.document;

import android.content.Context;
import android.content.SharedPreferences;

import com.orange.engine.device.Device;

/**
 * Lasting key-value storage, one set of
 * Android SharedPreferences for each tag.
 */
public class Document {
	private static SharedPreferences getPreferences(String pTag) {
		return Device.getDevice().getContext().getSharedPreferences(pTag, Context.MODE_PRIVATE);
	}

	public static String getString(String pKey, String pTag, String pDefaultValue) {
		return getPreferences(pTag).getString(pKey, pDefaultValue);
	}

	public static void putString(String pKey, String pTag, String pValue) {
		getPreferences(pTag).edit().putString(pKey, pValue).apply();
	}

	public static boolean getBoolean(String pKey, String pTag, boolean pDefaultValue) {
		return getPreferences(pTag).getBoolean(pKey, pDefaultValue);
	}

	public static void putBoolean(String pKey, String pTag, boolean pValue) {
		getPreferences(pTag).edit().putBoolean(pKey, pValue).apply();
	}

	public static int getInt(String pKey, String pTag, int pDefaultValue) {
		return getPreferences(pTag).getInt(pKey, pDefaultValue);
	}

	public static void putInt(String pKey, String pTag, int pValue) {
		getPreferences(pTag).edit().putInt(pKey, pValue).apply();
	}
}
