/*
 * Runs MainLauncher under Robolectric and gives tests a small way to play it: launch builds and
 * shows the activity, pass moves the main looper's clock, tap and back send input through the
 * activity, and get reads private fields by reflection. Tests check sounds and scene changes
 * through the log messages written during the test. launch must come first, because scene, tap and
 * back use the launcher it sets.
 */
package com.zalvivex.grid.wdj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.zalvivex.grid.wdj.launcher.MainLauncher;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts MainLauncher as Android does and plays it with touches, keys and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainLauncher> controller;
	protected MainLauncher launcher;

	protected void launch() {
		// setup() takes the activity through create, start and resume and makes it visible, as
		// Android does at launch.
		controller = Robolectric.buildActivity(MainLauncher.class).setup();
		launcher = controller.get();
	}

	protected Scene scene() {
		return launcher.getEngine().getScene();
	}

	protected void pass(double pSeconds) {
		// Runs everything the main looper has due within the given time; the seconds are cut to
		// whole milliseconds, so 0.5 gives 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** A touch down and up at the entity's centre on the screen. */
	protected void tap(Entity pEntity) {
		float x = pEntity.getWidth() / 2;
		float y = pEntity.getHeight() / 2;
		// Adds the positions of the entity and of all its parents to half its size, which gives
		// its centre in camera units; scale and rotation are not taken into account.
		for (Entity entity = pEntity; entity != null; entity = entity.getParent()) {
			x += entity.getX();
			y += entity.getY();
		}
		// Pixels per camera unit come from the width alone, and y uses the same factor. Example: a
		// centre at (100, 50) on a 1080 px display with a camera width of 720 gives a factor of
		// 1.5, so the touch lands at (150, 75) px.
		float pixels = launcher.getResources().getDisplayMetrics().widthPixels / launcher.getEngine().getCameraWidth();
		long now = SystemClock.uptimeMillis();
		// Down and up share one time and one point, so the tap has no movement.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * pixels, y * pixels, 0));
		}
	}

	protected void tap(Object pScene, String pField) {
		tap((Entity) get(pScene, pField));
	}

	protected void back() {
		// Only a key down is sent, with no key up.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected static List<String> logs(String pTag) {
		List<String> messages = new ArrayList<String>();
		// Only the messages logged under this tag, in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static boolean played(String pSound) {
		// The trailing space stops a name from matching a longer one that starts with it, such as
		// UI_button against UI_button_click.
		return logs("SoundRes").stream().anyMatch(m -> m.startsWith("playSound " + pSound + " "));
	}

	protected static String region(Object pObject, String pField) {
		return ((AnimatedSprite) get(pObject, pField)).getRegionName();
	}

	/** The digits a NumberGroup shows, read from its sprites' tiles. */
	protected static String shown(Object pNumberGroup) {
		StringBuilder digits = new StringBuilder();
		for (AnimatedSprite sprite : GameTestBase.<List<AnimatedSprite>>get(pNumberGroup, "numSpriteList")) {
			// Each sprite's tile index is taken as its digit: tiles 1 and 2 read as "12".
			digits.append(sprite.getCurrentTileIndex());
		}
		return digits.toString();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object pObject, String pField) {
		// Searches from the object's own class upwards, so a subclass field hides a field of the
		// same name further up.
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(pField);
				field.setAccessible(true);
				// A wrong T shows up only when the caller uses the value, as a ClassCastException.
				return (T) field.get(pObject);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// The field is in no class of the chain.
		throw new AssertionError("no field " + pField);
	}
}
