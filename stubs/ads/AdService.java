// Stand-in for the ad service, not the real service (see README.md).
package ads;

import android.util.Log;

/**
 * It shows nothing, logs which ad was asked
 * for and keeps it.
 */
public class AdService {
	private static final String TAG = "AdService";
	private static String sLastRequest;

	public static void show(String pAd) {
		Log.i(TAG, "show " + pAd);
		sLastRequest = pAd;
	}

	public static String getLastRequest() {
		return sLastRequest;
	}
}
