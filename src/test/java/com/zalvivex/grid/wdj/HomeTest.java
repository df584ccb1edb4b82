/*
 * Launches the app and checks Home: the scenes started at launch, the themed background and button
 * images, where each button leads, and that Back on Home finishes the activity. Theme colours come
 * from Config and are scaled here from 0-255 to the 0-1 range of an entity's colour. Image checks
 * compare texture region names read by reflection.
 */
package com.zalvivex.grid.wdj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ads.AdService;

import com.orange.content.SceneBundle;
import com.orange.entity.Entity;
import com.orange.res.SoundRes;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.res.FontRes;
import com.zalvivex.grid.wdj.scene.HomeScene;
import com.zalvivex.grid.wdj.scene.MainScene;
import com.zalvivex.grid.wdj.scene.ResultScene;
import com.zalvivex.grid.wdj.scene.ThemeScene;

import org.junit.Test;

import java.util.Arrays;

/** Start, new game, app list, theme, quit. */
public class HomeTest extends GameTestBase {

	/**
	 * Example: the default red of 52 reads as 52/255 ≈ 0.204; each channel may differ by up to
	 * 0.001.
	 */
	private static void assertBackground(float[] pRGB, Object pScene) {
		Entity bg = get(pScene, "bgRect");
		assertArrayEquals(new float[] {pRGB[0] / 255f, pRGB[1] / 255f, pRGB[2] / 255f},
				new float[] {bg.getRed(), bg.getGreen(), bg.getBlue()}, 0.001f);
	}

	@Test
	public void startShowsSplashThenHomeInDefaultTheme() {
		launch();
		// Exactly these two scene starts, in this order, and no other messages under the Engine
		// tag.
		assertEquals(Arrays.asList("startScene SplashScene", "startScene HomeScene"), logs("Engine"));
		HomeScene home = (HomeScene) scene();
		assertBackground(Config.RES_49GRID_SPLASH_DEFAULT_BG, home);
		assertEquals("49grid_splash_icon", region(home, "iconSprite"));
		assertEquals("49grid_grid_start_btn_bg", region(home, "startSprite"));
		assertEquals("49grid_grid_list_btn_bg", region(home, "listSprite"));
		assertEquals("49grid_grid_theme_btn_bg", region(home, "themeSprite"));
		assertNotNull(FontRes.getFont("score_kg_small"));
		// The start button must be 200 units wide.
		assertEquals(200f, ((Entity) get(home, "startSprite")).getWidth(), 0.01f);
	}

	@Test
	public void startButtonOpensNewGame() {
		launch();
		tap(scene(), "startSprite");
		// The last sound the tap played is the button click.
		assertEquals("UI_button_click", SoundRes.getLastPlayed());
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void listButtonAsksForAppList() {
		launch();
		tap(scene(), "listSprite");
		assertTrue(played("UI_button_click"));
		// Exactly one request, for the app list, and Home stays on screen.
		assertEquals(Arrays.asList("show app_list"), logs("AdService"));
		assertEquals("app_list", AdService.getLastRequest());
		assertTrue(scene() instanceof HomeScene);
	}

	@Test
	public void themeChoiceSkinsEveryScreenAndBackKeepsIt() {
		launch();
		tap(scene(), "themeSprite");
		assertTrue(scene() instanceof ThemeScene);
		// Choosing classic stores the choice and returns to Home, which then shows classic colours
		// and images.
		tap(scene(), "classicSprite");
		assertEquals("classic", Document.getString("theme", ThemeScene.TAG, "default"));
		HomeScene home = (HomeScene) scene();
		assertBackground(Config.RES_49GRID_SPLASH_CLASSIC_BG, home);
		assertEquals("49grid_splash_classic_icon", region(home, "iconSprite"));
		assertEquals("49grid_grid_start_classic_btn_bg", region(home, "startSprite"));

		tap(home, "startSprite");
		MainScene game = (MainScene) scene();
		// The game screen follows the same choice, down to the counter's digits and the cell
		// images.
		assertBackground(Config.RES_49GRID_SPLASH_CLASSIC_BG, game);
		assertEquals("49grid_grid_kg_big_num_bg", game.gettNum().getNumTextureRegionName());
		Object[][] cells = get(game.getGameGroup(), "cardArrays");
		assertEquals("49grid_grid_theme2_bg", region(cells[0][0], "cardAnimatedSprite"));

		// The result screen, started directly with an empty bundle, also shows the classic icon.
		launcher.startScene(ResultScene.class, new SceneBundle());
		assertEquals("49grid_result_classic_icon", region(scene(), "iconSprite"));

		launcher.startScene(ThemeScene.class);
		// Back from the theme screen returns Home and keeps the stored theme.
		back();
		assertTrue(scene() instanceof HomeScene);
		assertEquals("classic", Document.getString("theme", ThemeScene.TAG, "default"));
		assertFalse(launcher.isFinishing());

		// A new launch reads the stored choice, so the first scene after it is already classic.
		launch();
		assertBackground(Config.RES_49GRID_SPLASH_CLASSIC_BG, scene());
	}

	@Test
	public void backKeyOnHomeQuits() {
		launch();
		// Back on Home finishes the activity.
		back();
		assertTrue(launcher.isFinishing());
	}
}
