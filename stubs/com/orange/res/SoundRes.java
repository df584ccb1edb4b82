// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.res;

import android.util.Log;

import com.orange.engine.device.Device;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sound files are checked in the assets
 * under the sound factory's base path; there is no device to play on, so playSound logs the name
 * and keeps the last one played.
 */
public class SoundRes {
	private static final String TAG = "SoundRes";
	private static final Map<String, String> sSounds = new HashMap<String, String>();
	private static String sLastPlayed;

	public static void loadSoundFromAssets(String pName, String pFileName) {
		String path = Device.getDevice().getSoundFactory().getAssetBasePath() + pFileName;
		try {
			Device.getDevice().getFileManage().open(path).close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read sound: " + path, e);
		}
		sSounds.put(pName, path);
	}

	public static void playSound(String pName) {
		Log.i(TAG, "playSound " + pName + " (" + sSounds.get(pName) + ")");
		sLastPlayed = pName;
	}

	public static String getLastPlayed() {
		return sLastPlayed;
	}
}
