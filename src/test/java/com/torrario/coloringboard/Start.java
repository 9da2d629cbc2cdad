/*
 * Runs the app end to end under Robolectric with native graphics. A server from SearchServer
 * answers on the port the app's search_service_url names, and ChoosePhotoActivity is created. The
 * main looper then runs until every grid cell holds a Picasso picture, and the decor view is drawn
 * to a PNG. The server is stopped in finally, so the port is freed even when the run fails.
 */
package com.torrario.coloringboard;

import static com.torrario.coloringboard.TestPages.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.torrario.coloringboard.activities.ChoosePhotoActivity;
import com.torrario.colouring.zen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import searchservice.SearchServer;

/**
 * Starts the app as its host does: the search stand-in serves a folder of pages (-Dpages, or a few
 * made under target/pages), ChoosePhotoActivity is set up, the first page of results loads, and a
 * screenshot of the screen is written to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		File pages = new File(System.getProperty("pages", "target/pages"));
		// Pages are generated only when no -Dpages folder is given, so a given folder is served
		// untouched.
		if (System.getProperty("pages") == null) {
			for (int i = 1; i <= 4; i++) {
				TestPages.writePage(new File(pages, "coloring page " + i + ".png"));
			}
		}
		// The port comes from the app's own service URL, so the app's requests reach this server
		// without any change to the app.
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.search_service_url)).getPort();
		HttpServer server = SearchServer.start(port, pages);
		try {
			ChoosePhotoActivity activity = Robolectric.setupActivity(ChoosePhotoActivity.class);
			View screen = activity.getWindow().getDecorView();
			waitFor(new PicturesShown(screen));
			// lets Picasso's fade-in end
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Uses the decor view's laid-out size, so the shot covers the whole window.
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			FileOutputStream out = new FileOutputStream("target/screenshot.png");
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} finally {
			server.stop(0);
		}
	}

	/** The first results are in the grid with their pictures loaded. */
	static class PicturesShown implements java.util.concurrent.Callable<Boolean> {
		final View screen;

		PicturesShown(View screen) {
			this.screen = screen;
		}

		@Override
		public Boolean call() {
			GridView grid = (GridView) screen.findViewById(R.id.gridSearchResults);
			// null or no children means the grid is not set up yet or its first page has not
			// arrived.
			if (grid == null || grid.getChildCount() == 0) {
				return false;
			}
			for (int i = 0; i < grid.getChildCount(); i++) {
				ImageView image = (ImageView) grid.getChildAt(i).findViewById(R.id.image);
				// A cell counts only once its drawable's class is PicassoDrawable; an empty cell
				// or any other drawable means its picture is not loaded yet.
				if (image.getDrawable() == null || !image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")) {
					return false;
				}
			}
			return true;
		}
	}
}
