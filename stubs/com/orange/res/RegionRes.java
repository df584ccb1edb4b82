// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.res;

import android.graphics.BitmapFactory;
import android.util.Xml;

import com.orange.engine.device.Device;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a region list from the assets,
 * &lt;region name="..." image="..." tiles="..."/&gt; with images beside the list, and decodes each
 * image for its size: a tile is the image's width / tiles wide.
 */
public class RegionRes {
	private static final Map<String, Region> sRegions = new HashMap<String, Region>();

	public static void loadTexturesFromAssets(String pPath) {
		String folder = pPath.substring(0, pPath.lastIndexOf('/') + 1);
		Device.FileManage fileManage = Device.getDevice().getFileManage();
		try (InputStream in = fileManage.open(pPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					String name = parser.getAttributeValue(null, "name");
					int tiles = Integer.parseInt(parser.getAttributeValue(null, "tiles"));
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					try (InputStream image = fileManage.open(folder + parser.getAttributeValue(null, "image"))) {
						BitmapFactory.decodeStream(image, null, options);
					}
					sRegions.put(name, new Region(name, options.outWidth / tiles, options.outHeight, tiles));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load regions from " + pPath, e);
		}
	}

	/** Asking for a region that was not loaded is an error that names it. */
	public static Region getRegion(String pName) {
		Region region = sRegions.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("Region not loaded: " + pName);
		}
		return region;
	}

	public static class Region {
		private final String mName;
		private final float mTileWidth;
		private final float mHeight;
		private final int mTileCount;

		Region(String pName, float pTileWidth, float pHeight, int pTileCount) {
			mName = pName;
			mTileWidth = pTileWidth;
			mHeight = pHeight;
			mTileCount = pTileCount;
		}

		public String getName() {
			return mName;
		}

		public float getTileWidth() {
			return mTileWidth;
		}

		public float getHeight() {
			return mHeight;
		}

		public int getTileCount() {
			return mTileCount;
		}
	}
}
