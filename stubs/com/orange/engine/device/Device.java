// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.device;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's context, its assets and the
 * sound folder's base path.
 */
public class Device {
	private static final Device sDevice = new Device();

	private final FileManage mFileManage = new FileManage();
	private final SoundFactory mSoundFactory = new SoundFactory();
	private Context mContext;

	public static Device getDevice() {
		return sDevice;
	}

	/** Set by the launcher when it is created. */
	public void setContext(Context pContext) {
		mContext = pContext;
	}

	public Context getContext() {
		return mContext;
	}

	public FileManage getFileManage() {
		return mFileManage;
	}

	public SoundFactory getSoundFactory() {
		return mSoundFactory;
	}

	public class FileManage {
		/** Opens a file of the assets; a missing one is an error that names it. */
		public InputStream open(String pPath) {
			try {
				return mContext.getAssets().open(pPath);
			} catch (IOException e) {
				throw new IllegalArgumentException("Missing asset: " + pPath, e);
			}
		}
	}

	public static class SoundFactory {
		private String mAssetBasePath = "";

		public String getAssetBasePath() {
			return mAssetBasePath;
		}

		public void setAssetBasePath(String pAssetBasePath) {
			mAssetBasePath = pAssetBasePath;
		}
	}
}
