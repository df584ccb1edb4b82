/*
 * Android entry activity for the game. It registers itself with ApplicationController and sets a
 * fixed-portrait, pixel-perfect ZoomCamera engine. It shows SplashScene while textures, fonts and
 * sounds load, then switches to HomeScene. It also opens the two ad placements for scenes that
 * reach it through ApplicationController.
 */
package com.zalvivex.grid.wdj.launcher;

import android.os.Bundle;

import ads.AdService;

import com.orange.engine.camera.ZoomCamera;
import com.orange.engine.device.Device;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.PixelPerfectMode;
import com.orange.engine.options.ScreenOrientation;
import com.orange.res.RegionRes;
import com.orange.res.SoundRes;
import com.orange.ui.launcher.GameLauncher;
import com.zalvivex.grid.wdj.ApplicationController;
import com.zalvivex.grid.wdj.res.FontRes;
import com.zalvivex.grid.wdj.scene.HomeScene;
import com.zalvivex.grid.wdj.scene.SplashScene;

public class MainLauncher extends GameLauncher {

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Registered before the engine starts, so scenes can call getmActivity() (HomeScene uses
		// it for showAppAd).
		ApplicationController.getsInstance().setmActivity(this);
		super.onCreate(pSavedInstanceState);
	}

	public void showAppAd() {
		AdService.show("app_list");
	}

	public void showInterstitialAd() {
		AdService.show("interstitial");
	}

	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		PixelPerfectEngineOptions engineOptions = new PixelPerfectEngineOptions(
				ZoomCamera.class);
		// A desired size of 480 combined with CHANGE_HEIGHT mode sets the pixel-perfect camera
		// size that scenes read through getCameraWidth/Height.
		engineOptions.setDesiredSize(480f);
		engineOptions
				.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
		engineOptions
				.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);

		return engineOptions;
	}

	@Override
	protected void onLoadComplete() {
		// Called once onLoadResources has finished, replacing the splash with the home menu.
		startScene(HomeScene.class);
	}

	@Override
	protected void onLoadResources() {
		// SplashScene needs no loaded resource, so it shows while the rest load.
		startScene(SplashScene.class);
		RegionRes.loadTexturesFromAssets("gfx/49grid.xml");
		// The last argument is the lookup key for FontRes.getFont; MainScene reads
		// "score_kg_small".
		FontRes.loadFont(getEngine(), "font/bitmapFont.fnt", "score_small");
		FontRes.loadFont(getEngine(), "font/bitmapBebasFont.fnt", "score_kg_small");
		
		// Set before any sound is loaded, so each file name below resolves under mfx/.
		Device.getDevice().getSoundFactory().setAssetBasePath("mfx/");
		
		// The first argument is the key that SoundRes.playSound uses, as in the scenes'
		// "UI_button_click".
		SoundRes.loadSoundFromAssets("GP_dodge_1", "GP_dodge_1.mp3");
		SoundRes.loadSoundFromAssets("UI_button_click", "UI_button_click.mp3");
		SoundRes.loadSoundFromAssets("GP_hit", "GP_hit.mp3");
		SoundRes.loadSoundFromAssets("GP_dead_Fintime1", "GP_dead_Fintime1.mp3");
		SoundRes.loadSoundFromAssets("GP_landmark_star", "GP_landmark_star.mp3");
		
		SoundRes.loadSoundFromAssets("GP_getcoins 1", "GP_getcoins 1.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 2", "GP_getcoins 2.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 3", "GP_getcoins 3.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 4", "GP_getcoins 4.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 5", "GP_getcoins 5.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 6", "GP_getcoins 6.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 7", "GP_getcoins 7.mp3");
		SoundRes.loadSoundFromAssets("GP_getcoins 8", "GP_getcoins 8.mp3");
		SoundRes.loadSoundFromAssets("GP_getitems", "GP_getitems.mp3");
	}
}
