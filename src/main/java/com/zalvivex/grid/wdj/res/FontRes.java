/*
 * Static registry of bitmap fonts keyed by name: loadFont loads a font's textures at once and
 * stores it, and getFont returns it, or null for an unknown name.
 */
package com.zalvivex.grid.wdj.res;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.opengl.font.BitmapFont;

import java.util.HashMap;
import java.util.Map;

public class FontRes {
	
	private static Map<String,BitmapFont> mFontMap = new HashMap<String, BitmapFont>();
	
	public static void loadFont(Engine pEngine,String pFontPath,String pFontName){
		BitmapFont bitmapFont = new BitmapFont(pEngine.getTextureManager(),Device.getDevice().getFileManage(),pFontPath);
		bitmapFont.load();
		// Loading again under the same name replaces the stored font.
		mFontMap.put(pFontName, bitmapFont);
	}
	public static BitmapFont getFont(String pFontName){
		return mFontMap.get(pFontName);
	}
}
