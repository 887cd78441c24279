/*
 * Tests the boss-mode screen by walking the real menus. bossModeAfter writes stage progress into
 * the stats database, then goes from the main menu through the difficulty screen to the boss list.
 * The tests then check which rows are enabled and that locked rows are coloured differently. They
 * also check that choosing a row fills in its counts and picture, and that start opens a fight
 * whose thread creates EnemyBoss1. The stats are written before the boss button is clicked, so the
 * boss screen is built after they are stored.
 */
package com.melnera.initiate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnera.initiate.enemies.EnemyBoss1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BossModeTest {

	/**
	 * Takes the colour of the row's background in its current state; any background other than a
	 * ColorDrawable fails here with a ClassCastException.
	 */
	private static int colour(View row) {
		return ((ColorDrawable) row.getBackground().getCurrent()).getColor();
	}

	/** Records a stage on normal as ShooterActivity does, then opens boss mode on normal. */
	private static Activity bossModeAfter(long stageRow, int phase) throws Exception {
		Activity menu = GameHost.launch();
		DatabaseAdapter stats = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
		// The row number follows the stage * 5 + offset form the tests pass in, with a score of 0
		// and the given phase; closing the adapter afterwards leaves the database free for the
		// boss screen.
		stats.updateIfHigher(stageRow, 0L, phase);
		stats.close();
		menu.findViewById(R.id.boss_button).performClick();
		Activity difficulty = GameHost.follow(menu);
		difficulty.findViewById(R.id.normal_button).performClick();
		Activity bosses = GameHost.follow(difficulty);
		// the list as the activity lays it out on its own window, beside the ad banner
		shadowOf(Looper.getMainLooper()).idle();
		return bosses;
	}

	@Test
	public void choosingAnUnlockedBossShowsItsStatsAndStartOpensTheFight() throws Exception {
		// stage 1 finished on normal
		Activity bosses = bossModeAfter(1 * 5 + 2, 0);
		ListView list = bosses.findViewById(R.id.boss_list);
		// A height above zero shows the idle pass laid the list out; getChildAt returns only rows
		// that were laid out, so indexes 0 and 3 depend on it.
		assertTrue(list.getHeight() > 0);
		View first = list.getChildAt(0), locked = list.getChildAt(3);
		assertTrue(first.isEnabled());
		assertFalse(locked.isEnabled());
		assertNotEquals(colour(first), colour(locked));

		// Runs the list's item-click listener for row 0, as a tap would.
		shadowOf(list).performItemClick(0);
		assertEquals("击败次数： 0\n挑战次数： 0", ((TextView) bosses.findViewById(R.id.boss_stats_text)).getText().toString());
		assertTrue(((ImageView) bosses.findViewById(R.id.boss_image)).getDrawable() instanceof BitmapDrawable);

		bosses.findViewById(R.id.boss_start_button).performClick();
		ShooterActivity fight = (ShooterActivity) GameHost.follow(bosses);
		// The start button leaves the shared GAME_MODE global at 3 for the fight.
		assertEquals(3, Variables.GAME_MODE);
		ShooterThread thread = ((ShooterView) fight.findViewById(R.id.shooter)).getThread();
		// The boss is looked for only after initGame and one tick, which runs physics and a draw;
		// mCurrentBoss is private, so it is read by reflection.
		thread.initGame();
		GameHost.tick(thread);
		assertTrue(GameHost.field("mCurrentBoss").get(thread) instanceof EnemyBoss1);
		fight.finish();
	}

	@Test
	public void withTheFirstPhaseOpenTheListShowsNoLockedNotice() throws Exception {
		// stage 1 on normal reached its boss
		Activity bosses = bossModeAfter(1 * 5 + 1, 1);
		ListView list = bosses.findViewById(R.id.boss_list);
		assertTrue(list.getChildAt(0).isEnabled());
		assertFalse(list.getChildAt(1).isEnabled());
		// With phase 1 recorded, only the first row opens, and the notice view stays empty.
		assertEquals("", ((TextView) bosses.findViewById(R.id.boss_mode_cant_fight)).getText().toString());
	}
}
