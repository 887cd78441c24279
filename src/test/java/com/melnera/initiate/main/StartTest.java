/*
 * Checks that the launcher's activity is LoadingActivity and that launching ends on the main menu.
 * Loading must have set the shared globals and images, and the menu must lay out its start button
 * and picture. A second launch in landscape must keep the playable height found in portrait.
 */
package com.melnera.initiate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theLauncherStartsLoadingWhichHandsOverToTheMainMenu() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(LoadingActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

		Activity menu = GameHost.launch();

		assertTrue(menu instanceof Shooter);
		assertTrue(Variables.INITIALIZED);
		// Slot 36 of the enemy image table being filled shows that loading ran before the
		// hand-over.
		assertNotNull(Constants.mEnemyImage[36]);
		Button start = menu.findViewById(R.id.start_button);
		assertEquals("开始游戏", start.getText().toString());
		assertTrue(start.getBackground() instanceof StateListDrawable);
		View picture = menu.findViewById(R.id.intro_image_here);
		assertNotNull(picture.getBackground());
		// Heights are zero until the main looper runs the layout pass.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(picture.getHeight() > 0);
	}

	@Test
	public void startedAgainInLandscapeThePlayAreaKeepsTheLongSide() throws Exception {
		GameHost.launch();
		int playable = Constants.PLAYABLE_HEIGHT;
		// The "+land" qualifier switches the configuration to landscape for the next launch only.
		RuntimeEnvironment.setQualifiers("+land");
		GameHost.launch();
		assertEquals(playable, Constants.PLAYABLE_HEIGHT);
	}
}
