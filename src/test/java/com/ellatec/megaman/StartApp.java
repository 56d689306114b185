package com.ellatec.megaman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stubs.SignInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Android's part, played by Robolectric. Starts the sign-in server's stand-in, launches
 * the app, lets the logo run into the menu, writes the screen to target/screens/ and says which
 * screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private static void save(View view, String name) throws Exception {
		// createBitmap rejects a zero width or height, so the view must be laid out before save is
		// called.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens", name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}

	@Test
	public void start() throws Exception {
		// The server matches on the path of the request line's URI, so the absolute URL a proxied
		// request sends still matches.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "8088");
		SignInServer server = new SignInServer(8088);
		try {
			// The logo's frames would run the clock past the menu before the sign-in check is back.
			ShadowChoreographer.setPaused(true);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// A fixed real-time sleep gives the background check time to finish; what is captured
			// depends on the check finishing within that second.
			Thread.sleep(1000);
			ShadowChoreographer.setPaused(false);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Finding the bt_startgame view is taken to mean the menu is showing, and the file
			// name follows the same choice.
			boolean menu = activity.findViewById(R.id.bt_startgame) != null;
			System.out.println("Showing: " + (menu ? "the main menu" : "the logo"));
			save(activity.getWindow().getDecorView(), menu ? "menu" : "logo");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// getLatestDialog is null when no dialog was made, so both null and the showing state
			// are checked.
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Showing over it: the daily sign-in ticket dialog");
				save(dialog.getWindow().getDecorView(), "ticket_dialog");
			}
		} finally {
			server.close();
		}
	}
}
