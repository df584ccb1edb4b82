/*
 * Plays games on MainLauncher through touches, the back key and time on the main looper, then
 * checks what the board, counters, timer, hints and scene changes show. Helpers read the 7×7 cell
 * array from the game group by reflection and treat a cell showing tile 3 as an open target. Most
 * helpers go through the field game, so each test first sets it, through startGame or by casting
 * scene() after the start tap. move and undo then wait half a second so that the step's effects
 * are done before anything is read.
 */
package com.zalvivex.grid.wdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orange.entity.Entity;
import com.orange.util.document.Document;
import com.zalvivex.grid.wdj.entity.GameGroup;
import com.zalvivex.grid.wdj.entity.MosaicGroup;
import com.zalvivex.grid.wdj.scene.HomeScene;
import com.zalvivex.grid.wdj.scene.MainScene;
import com.zalvivex.grid.wdj.scene.ResultScene;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Play, timer, undo, leave, game over; and the board's rules. */
public class GameTest extends GameTestBase {
	/**
	 * The MainScene under test; it is set again whenever a test starts a new game, because the
	 * earlier scene is then no longer the engine's scene.
	 */
	private MainScene game;

	/** From Home's Start until number 1 is placed and its targets are open. */
	private void startGame() {
		launch();
		tap(scene(), "startSprite");
		game = (MainScene) scene();
		// Two seconds let the opening steps finish before the board is read; the timer test starts
		// without this wait so that it can read the clock at zero.
		pass(2);
	}

	private MosaicGroup cell(int pRow, int pColumn) {
		// cardArrays is private, so get reads it by reflection; indices are [row][column], each 0
		// to 6.
		MosaicGroup[][] cells = get(game.getGameGroup(), "cardArrays");
		return cells[pRow][pColumn];
	}

	private String number(int pRow, int pColumn) {
		return cell(pRow, pColumn).gettNum().getText().toString();
	}

	private int tile(int pRow, int pColumn) {
		return cell(pRow, pColumn).getCardAnimatedSprite().getCurrentTileIndex();
	}

	/** The cells showing tile 3, as "row,column". */
	private List<String> openCells() {
		List<String> open = new ArrayList<String>();
		// Row-major order, so the lists come sorted by row and then column, which every expected
		// list in these tests follows.
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				if (tile(i, j) == 3) {
					open.add(i + "," + j);
				}
			}
		}
		return open;
	}

	private void move(int pRow, int pColumn) {
		tap(cell(pRow, pColumn));
		pass(0.5);
	}

	private void undo() {
		tap(game, "backSprite");
		pass(0.5);
	}

	private String time() {
		return game.gettTimeNum().getText().toString();
	}

	/** Moves to the first open target until none is left; game over comes exactly then. */
	private void playUntilStuck() {
		// Takes the first open target each round and stops only when a move leaves none; each
		// round first checks that the game-over sound has not played early.
		for (List<String> open = openCells(); !open.isEmpty(); open = openCells()) {
			assertFalse(played("GP_dead_Fintime1"));
			String[] cell = open.get(0).split(",");
			move(Integer.parseInt(cell[0]), Integer.parseInt(cell[1]));
		}
		assertTrue(played("GP_dead_Fintime1"));
	}

	@Test
	public void playPlacesNumbersOnOpenTargets() {
		startGame();
		assertEquals("1", number(3, 3));
		assertEquals(4, tile(3, 3));
		// One hint sprite for each of the 8 open targets of the first number.
		assertEquals(8, game.getGameGroup().getTipAnimatedSpriteList().size());
		// Knight offsets from (3,3): rows ±1 with columns ±2 and rows ±2 with columns ±1, all of
		// which lie on the board.
		assertEquals(Arrays.asList("1,2", "1,4", "2,1", "2,5", "4,1", "4,5", "5,2", "5,4"), openCells());
		// The first hint goes with (1,2), the first open cell in row-major order, and its right
		// edge must lie 0 to 10 units left of that cell.
		float gap = cell(1, 2).getLeftX() - game.getGameGroup().getTipAnimatedSpriteList().get(0).getRightX();
		assertTrue(gap >= 0 && gap <= 10);

		// (0,0) is not a target of (3,3), so the tap places nothing.
		move(0, 0);
		assertEquals("", number(0, 0));

		move(1, 2);
		assertEquals("2", number(1, 2));
		assertEquals("2", shown(game.gettNum()));
		// From (1,2) the knight offsets reach (0,0), (0,4), (2,0), (2,4), (3,1) and (3,3); (3,3)
		// already holds 1 and is left out, and the offsets to row -1 fall off the board.
		assertEquals(Arrays.asList("0,0", "0,4", "2,0", "2,4", "3,1"), openCells());
		assertEquals(2, tile(3, 3));
		// After the first move the hint list is gone, first_tip is stored as false and the single
		// hint sprite is on screen.
		assertNull(game.getGameGroup().getTipAnimatedSpriteList());
		assertFalse(Document.getBoolean("first_tip", GameGroup.TAG, true));
		assertNotNull(((Entity) get(game, "tipAnSprite")).getParent());

		// Tapping a filled cell changes neither that cell nor the counter.
		move(3, 3);
		assertEquals("1", number(3, 3));
		assertEquals("2", shown(game.gettNum()));

		// Leaves and starts a second game to check a fresh start state.
		tap(game, "closeSprite");
		tap(scene(), "startSprite");
		game = (MainScene) scene();
		pass(2);
		int ones = 0;
		for (int i = 0; i < 49; i++) {
			ones += number(i / 7, i % 7).equals("1") ? 1 : 0;
		}
		// A new board holds exactly one 1.
		assertEquals(1, ones);
		// This game starts after first_tip was stored as false, and it expects an empty hint list
		// instead of 8 hints.
		assertTrue(game.getGameGroup().getTipAnimatedSpriteList().isEmpty());
	}

	@Test
	public void timerCountsWhilePlayedAndStopsWhilePaused() {
		launch();
		tap(scene(), "startSprite");
		game = (MainScene) scene();
		// Read before any time has passed, so the label still shows zero.
		assertEquals("00.000\"", time());
		pass(1);
		// Accepts 00 or 01 whole seconds around the one second that has passed.
		assertTrue(time(), time().matches("0[01]\\.\\d{3}\""));
		// Pausing the activity stops the clock: one more second leaves the label unchanged.
		controller.pause();
		String paused = time();
		pass(1);
		assertEquals(paused, time());
		controller.resume();
		// About 1 + 60 = 61 seconds have run; in TimerTool's format 61000 ms gives minutes 1 and
		// seconds 1, "01:01.000\"", and a little less gives 01:00.
		pass(60);
		assertTrue(time(), time().matches("01:0[01]\\.\\d{3}\""));
	}

	@Test
	public void undoTakesBackTheLastStepAtMostFiveTimes() {
		startGame();
		move(1, 2);
		// Kept so the test can check afterwards that undo detached this hint.
		Entity hint = get(game, "tipAnSprite");
		assertNotNull(hint.getParent());
		undo();
		assertNull(hint.getParent());
		assertFalse(Document.getBoolean("second_tip", GameGroup.TAG, true));
		// The undo count starts at five and this step costs one, which leaves 4.
		assertEquals("4", game.gettBackNum().getText().toString());
		assertEquals("", number(1, 2));
		assertEquals(4, tile(3, 3));
		assertEquals("1", shown(game.gettNum()));
		assertEquals(Arrays.asList("1,2", "1,4", "2,1", "2,5", "4,1", "4,5", "5,2", "5,4"), openCells());
		// (0,0), which the first move opened, goes back to tile 0.
		assertEquals(0, tile(0, 0));
		// With only number 1 on the board there is nothing to take back: the 1 stays and the count
		// stays at 4.
		undo();
		assertEquals("4", game.gettBackNum().getText().toString());
		assertEquals("1", number(3, 3));

		// Six more moves, each to the first open target, so a target must be open at every step;
		// the counter reaches 1 + 6 = 7.
		for (int i = 0; i < 6; i++) {
			String[] cell = openCells().get(0).split(",");
			move(Integer.parseInt(cell[0]), Integer.parseInt(cell[1]));
		}
		assertEquals("7", shown(game.gettNum()));
		// Four undos use up the count, 4 - 4 = 0, and take the counter back to 7 - 4 = 3.
		for (int i = 0; i < 4; i++) {
			undo();
		}
		assertEquals("0", game.gettBackNum().getText().toString());
		assertEquals("3", shown(game.gettNum()));
		// A fifth undo with the count at zero leaves the counter at 3.
		undo();
		assertEquals("3", shown(game.gettNum()));
	}

	@Test
	public void closeButtonAndBackKeyLeaveForHome() {
		startGame();
		tap(game, "closeSprite");
		assertTrue(scene() instanceof HomeScene);
		tap(scene(), "startSprite");
		// The back key during a game leads Home like the close button does, and unlike Back on
		// Home it does not finish the activity.
		back();
		assertTrue(scene() instanceof HomeScene);
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void gameOverBlinksThenOpensResultOnce() {
		startGame();
		playUntilStuck();
		// The counter at game over, kept to compare with the result screen.
		int count = Integer.parseInt(shown(game.gettNum()));
		String stopped = time();
		// The timer has stopped: one more second leaves the label as it was.
		pass(1);
		assertEquals(stopped, time());
		// Modifiers on the counter show the blink is running while the game is still on screen.
		assertTrue(game.gettNum().getEntityModifierCount() > 0);
		assertTrue(scene() instanceof MainScene);
		// Three seconds later the result screen is up, and the Engine log counts exactly one start
		// of it.
		pass(3);
		assertTrue(scene() instanceof ResultScene);
		assertEquals(Collections.frequency(logs("Engine"), "startScene ResultScene"), 1);
		// The result screen shows the final count and takes the stopped time as its gridTime.
		assertEquals(String.valueOf(count), shown(get(scene(), "tNum")));
		assertEquals(stopped, get(scene(), "gridTime"));
	}

	@Test
	public void undoDuringBlinkCancelsGameOver() {
		startGame();
		playUntilStuck();
		pass(1);
		String stopped = time();
		int count = Integer.parseInt(shown(game.gettNum()));
		// One second into the blink, undo takes back the last number: the counter drops by one, a
		// target opens again, and four seconds later the game is still on screen.
		undo();
		pass(4);
		assertTrue(scene() instanceof MainScene);
		assertEquals(String.valueOf(count - 1), shown(game.gettNum()));
		assertFalse(openCells().isEmpty());
		// The timer runs again after the undo, so its label has moved on from the stopped time.
		assertNotEquals(stopped, time());
	}

	@Test
	public void knightTargetsStopAtTheEdges() {
		startGame();
		GameGroup board = game.getGameGroup();
		// getDressingView(row, column, false) is called directly to open that cell's targets; none
		// of the earlier call's targets show up in the next list.
		board.getDressingView(0, 0, false);
		pass(0.5);
		// From corner (0,0) only two of the eight offsets stay on the board.
		assertEquals(Arrays.asList("1,2", "2,1"), openCells());
		board.getDressingView(6, 6, false);
		pass(0.5);
		assertEquals(Arrays.asList("4,5", "5,4"), openCells());
		// From the edge cell (0,3) the four upward moves fall off the board; from (3,6) the four
		// moves to columns 7 and 8 fall off.
		board.getDressingView(0, 3, false);
		pass(0.5);
		assertEquals(Arrays.asList("1,1", "1,5", "2,2", "2,4"), openCells());
		board.getDressingView(3, 6, false);
		pass(0.5);
		assertEquals(Arrays.asList("1,5", "2,4", "4,4", "5,5"), openCells());
	}
}
