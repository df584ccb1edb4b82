/*
 * Opens the result screen directly with the extras that game over sends, and checks the count
 * shown, the stored best count and time, the ad request and where each button leads. It also
 * checks a NumberGroup's digit sprites and width as the number gains and loses a digit.
 */
package com.zalvivex.grid.wdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.orange.content.SceneBundle;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.entity.NumberGroup;
import com.zalvivex.grid.wdj.scene.HomeScene;
import com.zalvivex.grid.wdj.scene.MainScene;
import com.zalvivex.grid.wdj.scene.ResultScene;

import org.junit.Test;

import java.util.Arrays;

/** The result screen; the best score; the counter's digits. */
public class ResultTest extends GameTestBase {
	/**
	 * The stored best is read under ResultScene's full class name.
	 */
	private static final String TAG = ResultScene.class.getName();

	/** Opens ResultScene with the bundle the game gives at game over. */
	private ResultScene result(int pCount, String pTime) {
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("grid_result", pCount);
		bundle.putStringExtra("grid_time_result", pTime);
		launcher.startScene(ResultScene.class, bundle);
		return (ResultScene) scene();
	}

	@Test
	public void resultShowsCountStoresBestAndLeads() {
		launch();
		ResultScene result = result(12, "05.000\"");
		assertEquals("12", shown(get(result, "tNum")));
		// 12 beats nothing stored, so it and its time become the best; one interstitial ad is
		// asked for.
		assertEquals(12, Document.getInt("result", TAG, 1));
		assertEquals("05.000\"", Document.getString("result_time", TAG, null));
		assertEquals(Arrays.asList("show interstitial"), logs("AdService"));

		tap(result, "againSprite");
		assertTrue(scene() instanceof MainScene);
		// A lower count of 3, then the menu button, which leads Home.
		tap(result(3, "01.000\""), "menuSprite");
		assertTrue(scene() instanceof HomeScene);
		result(3, "01.000\"");
		back();
		assertTrue(scene() instanceof HomeScene);
		// Without a bundle the result screen shows 0.
		launcher.startScene(ResultScene.class);
		assertEquals("0", shown(get(scene(), "tNum")));
	}

	@Test
	public void bestIsReplacedOnlyByAStrictlyGreaterCount() {
		launch();
		result(1, "01.000\"");
		// A count of 1 stores nothing: the read falls back to the -1 passed in.
		assertEquals(-1, Document.getInt("result", TAG, -1));
		result(10, "10.000\"");
		// An equal count keeps the first 10 and its time, even though the new time is shorter; 9
		// also changes nothing.
		result(10, "09.000\"");
		result(9, "08.000\"");
		assertEquals(10, Document.getInt("result", TAG, 1));
		assertEquals("10.000\"", Document.getString("result_time", TAG, null));
		// 11 is greater, so it replaces the best together with its own longer time.
		result(11, "20.000\"");
		assertEquals(11, Document.getInt("result", TAG, 1));
		assertEquals("20.000\"", Document.getString("result_time", TAG, null));
	}

	@Test
	public void numberGroupGrowsAndShrinksItsDigits() {
		launch();
		NumberGroup number = new NumberGroup("49grid_grid_kg_num_bg", scene());
		number.setNum(9);
		assertEquals("9", shown(number));
		// Going from 9 to 10 adds a digit sprite and widens the group to twice one digit's width;
		// going back to 9 removes that sprite again.
		number.setNum(10);
		assertEquals("10", shown(number));
		assertEquals(2 * number.getPerWidth(), number.getWidth(), 0.01f);
		number.setNum(9);
		assertEquals("9", shown(number));
		assertEquals(number.getPerWidth(), number.getWidth(), 0.01f);
	}
}
