/*
 * Opens each screen directly and checks key views by resource id, their colours, and the credits'
 * scrolling. The setup launches the app first so loading has run, then resets the shared arcade
 * globals to easy. The pause, quit and continue dialogs are reached from a ShooterActivity, with
 * each dialog taken from the latest one shown.
 */
package com.melnera.initiate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void startTheApp() throws Exception {
		GameHost.launch();
		// These globals are static and outlive each test, so they are reset here rather than
		// relying on an earlier test's values.
		Variables.initArcade();
		Variables.CURRENT_DIFFICULTY = 0;
		Variables.STATUS = 0;
	}

	/**
	 * setup runs create, start and resume. A missing root view fails with the class name as its
	 * message.
	 */
	private static Activity open(Class<? extends Activity> screen, int root) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		assertNotNull(screen.getSimpleName(), activity.findViewById(root));
		return activity;
	}

	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void everyScreenOpensWithItsViews() throws Exception {
		assertEquals("简单", text(open(SelectDifficultyActivity.class, R.id.select_difficulty_root).findViewById(R.id.easy_button)));
		assertEquals("街机模式", text(open(GameModeActivity.class, R.id.game_mode_root).findViewById(R.id.game_mode_normal_button)));
		assertEquals("第一关", text(open(SelectLevelActivity.class, R.id.select_level_root).findViewById(R.id.stage_1_button)));
		assertEquals("返回", text(open(BossModeActivity.class, R.id.boss_mode_root).findViewById(R.id.boss_back_button)));
		assertEquals("背景音乐", text(open(OptionsActivity.class, R.id.options_menu_root).findViewById(R.id.options_bgm_text)));
		assertTrue(text(open(TutorialActivity.class, R.id.tutorial_root).findViewById(R.id.tutorial_text)).startsWith("移动"));
		Activity win = open(WinActivity.class, R.id.win_root);
		assertTrue(text(win.findViewById(R.id.win_text)).contains("感谢游玩"));
		win.findViewById(R.id.win_back_button).performClick();

		ShooterActivity game = (ShooterActivity) open(ShooterActivity.class, R.id.shooter);
		// Calling onPause by hand shows the pause dialog; the main-menu button then opens the quit
		// confirmation.
		game.onPause();
		Dialog pause = ShadowDialog.getLatestDialog();
		assertEquals("继续游戏", text(pause.findViewById(R.id.pause_resume_button)));
		pause.findViewById(R.id.pause_main_menu).performClick();
		assertEquals("确定要退出吗？当前进度将会丢失。", text(ShadowDialog.getLatestDialog().findViewById(R.id.blank_dialog_text2)));
		// The remaining-continues text is built from CONTINUES_REMAINING, so the expected value
		// reads it rather than a fixed number.
		game.continueDialog();
		Dialog more = ShadowDialog.getLatestDialog();
		assertEquals("剩余续关次数: " + Variables.CONTINUES_REMAINING, text(more.findViewById(R.id.continue_layout_remaining_text)));
		assertEquals("是", text(more.findViewById(R.id.continue_layout_yes_button)));
		// Runs whatever the dialogs posted before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int colour(View view) {
		// The drawable's state list is read for its default colour, so pressed or focused states
		// do not change the result.
		return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void aChosenOptionAndALockedStageLookUnlikeTheOthers() throws Exception {
		Activity options = open(OptionsActivity.class, R.id.options_menu_root);
		Button on = options.findViewById(R.id.sound_on_button), off = options.findViewById(R.id.sound_off_button);
		int chosen = colour(on), other = colour(off);
		assertNotEquals(chosen, other);
		// Clicking off swaps the looks: off takes the chosen colour and on takes the other.
		off.performClick();
		assertEquals(chosen, colour(off));
		assertEquals(other, colour(on));

		// No stage progress is written in this test, so stage 2 is expected locked and coloured
		// unlike stage 1.
		Activity stages = open(SelectLevelActivity.class, R.id.select_level_root);
		View open = stages.findViewById(R.id.stage_1_button), locked = stages.findViewById(R.id.stage_2_button);
		assertTrue(open.isEnabled());
		assertFalse(locked.isEnabled());
		assertNotEquals(colour(open), colour(locked));
	}

	@Test
	public void theCreditsScrollUntilTheirScreenCloses() throws Exception {
		// Only create runs here, so the text's minimum lines are set before layout and before the
		// scroll starts on resume.
		ActivityController<WinActivity> credits = Robolectric.buildActivity(WinActivity.class).create();
		// credits taller than the screen, as a device's fonts lay them out
		((TextView) credits.get().findViewById(R.id.win_text)).setMinLines(60);
		credits.start().resume().visible();
		// Polls up to 200 times 10 ms, idling the main looper, until the scroll view has moved.
		for (int i = 0; i < 200 && WinActivity.mScrollView.getScrollY() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(WinActivity.mScrollView.getScrollY() > 0);
		assertTrue(WinActivity.mRun);
		// steps the loop posts meanwhile are still queued when the screen closes
		Thread.sleep(200);
		credits.pause().stop().destroy();
		// Idling after destroy runs the steps still queued; mRun must already be false, so none of
		// them scrolls on.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(WinActivity.mRun);
	}
}
