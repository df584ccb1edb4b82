// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.opengl.font;

import com.orange.engine.device.Device;
import com.orange.opengl.texture.TextureManager;

import java.io.IOException;

/**
 * load() checks that the
 * font file is in the assets, and a missing one is an error.
 */
public class BitmapFont {
	private final Device.FileManage mFileManage;
	private final String mPath;

	public BitmapFont(TextureManager pTextureManager, Device.FileManage pFileManage, String pPath) {
		mFileManage = pFileManage;
		mPath = pPath;
	}

	public void load() {
		try {
			mFileManage.open(mPath).close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read font: " + mPath, e);
		}
	}
}
