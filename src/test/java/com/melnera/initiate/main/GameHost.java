package com.melnera.initiate.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the host's part for the tests: it launches the app as the launcher does, lets
 * MediaPlayer find the app's music, follows the screens the app opens, and runs the game thread's
 * ticks as its loop does on a device, onto a canvas that draws nothing.
 */
public final class GameHost {
	/**
	 * Only these six overloads draw nothing. A call to any other Canvas method goes to a canvas
	 * with no bitmap behind it.
	 */
	private static final Canvas SCREEN = new Canvas() {
		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
		}

		@Override
		public void drawRect(RectF rect, Paint paint) {
		}

		@Override
		public void drawRect(Rect rect, Paint paint) {
		}

		@Override
		public void drawRect(float left, float top, float right, float bottom, Paint paint) {
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
		}
	};

	private GameHost() {
	}

	/** Starts the launcher's activity and returns the screen it hands over to, once loaded. */
	public static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		for (int music : new int[] { R.raw.music_level1, R.raw.music_level2, R.raw.music_level3, R.raw.music_level4,
				R.raw.music_level5, R.raw.music_boss }) {
			// The shadow player rejects a source it has no info for, so every track is registered
			// before the app can play it. The URI must match the app's to the character. Each
			// track lasts 1000 ms and prepares with no delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + music),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// Taken from the manifest, so the test starts whatever screen the manifest names.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity loading = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
				launcher).setup().get();
		return follow(loading);
	}

	/** Waits for the activity to start another screen, and opens that screen. */
	public static Activity follow(Activity activity) throws Exception {
		Intent next = null;
		// At most 1000 rounds of 10 ms, about 10 s. If nothing starts by then, next stays null and
		// the build below throws a NullPointerException.
		for (int i = 0; i < 1000 && next == null; i++) {
			// Idling runs work posted to the main thread, and the sleep lets background work
			// finish.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null)
				Thread.sleep(10);
		}
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
	}

	/** One step of the game loop: the physics while the game runs, then a frame. */
	public static void tick(ShooterThread thread) throws Exception {
		if ((int) field("mState").get(thread) == ShooterThread.STATE_RUNNING) {
			field("mLastTime").set(thread, 0L);
			// An exception thrown in the step reaches the test wrapped in an
			// InvocationTargetException.
			Method physics = ShooterThread.class.getDeclaredMethod("updatePhysics");
			physics.setAccessible(true);
			physics.invoke(thread);
		}
		thread.doDraw(SCREEN);
	}

	static Field field(String name) throws NoSuchFieldException {
		// Only fields declared on ShooterThread itself are found. An inherited or renamed field
		// throws NoSuchFieldException.
		Field field = ShooterThread.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
