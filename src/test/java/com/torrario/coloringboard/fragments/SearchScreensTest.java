/*
 * Runs the browse, search and gallery screens against a local search server that serves a
 * temporary folder of pages. Most tests start an activity, wait through browse() until the
 * StaticSearchFragment stops paging, then check the adapter's links, started intents, dialogs and
 * ad state. SearchUtils.enabled is static, so the tests that change it rely on stop() to restore
 * it.
 */
package com.torrario.coloringboard.fragments;

import static com.torrario.coloringboard.TestPages.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.torrario.coloringboard.ImageResult;
import com.torrario.coloringboard.SearchUtils;
import com.torrario.coloringboard.TestPages;
import com.torrario.coloringboard.activities.BoardActivity;
import com.torrario.coloringboard.activities.ChoosePhotoActivity;
import com.torrario.coloringboard.activities.SearchActivity;
import com.torrario.colouring.zen.R;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import searchservice.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
	File pages;
	HttpServer server;

	@Before
	public void servePages() throws Exception {
		pages = Files.createTempDirectory("pages").toFile();
		for (int i = 1; i <= 12; i++) {
			// Zero-padded numbers keep the names in number order, 01 to 12, as the first test
			// expects.
			TestPages.writePage(new File(pages, String.format("coloring page %02d.png", i)));
		}
		// cat.png is the only file a "cat" query should find, and it stays out of the browse
		// listing.
		TestPages.writePage(new File(pages, "cat.png"));
		server = SearchServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.search_service_url)).getPort(), pages);
	}

	@After
	public void stop() {
		// Stopping with delay 0 frees the port for the next test's server.
		server.stop(0);
		SearchUtils.enabled = true;
	}

	static <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
		// Sets the target class on the given Intent, so its extras reach the activity, then runs
		// the activity to resumed.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		// Searches only the activity's support fragments and fails the test when none is of the
		// type.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
			if (type.isInstance(fragment)) return type.cast(fragment);
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The browse screen once its paging has stopped. */
	static StaticSearchFragment browse(FragmentActivity activity) throws Exception {
		final StaticSearchFragment browse = fragment(activity, StaticSearchFragment.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// exhausted is the fragment's own flag; waitFor gives up after ten seconds if it
				// never turns true.
				return browse.exhausted;
			}
		});
		return browse;
	}

	static List<String> links(StaticSearchFragment browse) {
		List<String> links = new ArrayList<String>();
		for (int i = 0; i < browse.adapter.getCount(); i++)
			links.add(((ImageResult) browse.adapter.getItem(i)).getLink());
		return links;
	}

	static String link(String name) {
		// The address the server gives for a file: the service URL with /search replaced by
		// /image/ and the name encoded, so "coloring page 01.png" becomes
		// coloring%20page%2001.png.
		return RuntimeEnvironment.getApplication().getString(R.string.search_service_url).replace("/search", "/image/") + Uri.encode(name);
	}

	static Intent waitForStart(final FragmentActivity activity) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the Intent queued, so getNextStartedActivity below still returns it.
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void browsePagesUntilEmptyAndRefreshStartsAgain() throws Exception {
		StaticSearchFragment browse = browse(start(ChoosePhotoActivity.class, new Intent()));
		List<String> expected = new ArrayList<String>();
		for (int i = 1; i <= 12; i++)
			expected.add(link(String.format("coloring page %02d.png", i)));
		assertEquals(expected, links(browse));
		assertFalse(browse.swipeLayout.isRefreshing());

		TestPages.writePage(new File(pages, "coloring page 13.png"));
		// Once exhausted, asking for the next page adds nothing, even though a 13th file now
		// exists.
		browse.loadNextPage();
		assertEquals(12, browse.adapter.getCount());

		// Refresh empties the adapter at once and pages again from the start, which now finds all
		// 13.
		new RefreshListener(browse).onRefresh();
		assertEquals(0, browse.adapter.getCount());
		browse(browse.getActivity());
		expected.add(link("coloring page 13.png"));
		assertEquals(expected, links(browse));
	}

	@Test
	public void serviceDownLeavesAnEmptyGrid() throws Exception {
		// The server is stopped before the screen starts, so every request fails; the grid stays
		// empty and the refresh spinner still stops.
		server.stop(0);
		StaticSearchFragment browse = browse(start(ChoosePhotoActivity.class, new Intent()));
		assertEquals(0, browse.gridView.getCount());
		assertFalse(browse.swipeLayout.isRefreshing());
	}

	@Test
	public void openingAResultDownloadsItAndOpensTheBoard() throws Exception {
		// With ads disabled no interstitial loads, and a click goes straight to the download.
		SearchUtils.enabled = false;
		Intent search = new Intent().putExtra("query", "cat");
		SearchActivity activity = start(SearchActivity.class, search);
		StaticSearchFragment browse = browse(activity);
		assertFalse(browse.interstitialAd.isLoaded());
		browse.gridView.getChildAt(0).performClick();

		Intent board = waitForStart(activity);
		assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
		// The board gets the downloaded copy's path and its file name, and the copy matches
		// cat.png byte for byte.
		File file = new File(board.getStringExtra("file"));
		assertEquals(file.getName(), board.getStringExtra("name"));
		assertArrayEquals(Files.readAllBytes(new File(pages, "cat.png").toPath()), Files.readAllBytes(file.toPath()));

		File cache = activity.getCacheDir();
		// Replacing the cache folder with a plain file makes the next download fail; the progress
		// dialog must close and no board may start.
		FileUtils.deleteDirectory(cache);
		assertTrue("a cache that takes no files", cache.createNewFile());
		browse.gridView.getChildAt(0).performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !progress.isShowing();
			}
		});
		assertFalse(progress.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void anInterstitialIsShownFirstAndTheBoardOpensWhenItCloses() throws Exception {
		SearchActivity activity = start(SearchActivity.class, new Intent().putExtra("query", "cat"));
		StaticSearchFragment browse = browse(activity);
		// With ads on, the interstitial is ready before the click, the board starts after it
		// closes, and a new one is loaded.
		assertTrue(browse.interstitialAd.isLoaded());
		browse.gridView.getChildAt(0).performClick();

		assertEquals(BoardActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
		assertTrue("reloaded after closing", browse.interstitialAd.isLoaded());
	}

	@Test
	public void typedSearchOpensTheResultsForTheText() throws Exception {
		SearchActivity form = start(SearchActivity.class, new Intent());
		SearchFragment fragment = (SearchFragment) form.getSupportFragmentManager().findFragmentById(R.id.searchFragment);
		((EditText) fragment.rootView.findViewById(R.id.editSearchText)).setText("cat");
		fragment.rootView.findViewById(R.id.btnSearch).performClick();

		Intent intent = shadowOf(form).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("cat", intent.getStringExtra("query"));
		StaticSearchFragment browse = browse(start(SearchActivity.class, intent));
		assertEquals(List.of(link("cat.png")), links(browse));
	}

	@Test
	public void galleryListsOpensSharesAndDeletesSavedPictures() throws Exception {
		Intent tab = new Intent().putExtra("tab", 1);
		ChoosePhotoActivity activity = start(ChoosePhotoActivity.class, tab);
		// No saved pictures exist yet, so the empty-gallery text shows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txtEmptyGallery).getVisibility());

		File saved = TestPages.writePage(new File(Environment.getExternalStorageDirectory(), activity.getPackageName() + "/my page.png"));
		// Started again so the gallery lists the picture just written.
		activity = start(ChoosePhotoActivity.class, tab);
		ChoosePhotoFragment gallery = fragment(activity, ChoosePhotoFragment.class);
		assertEquals(View.GONE, gallery.emptyText.getVisibility());
		View cell = gallery.gridView.getChildAt(0);

		cell.performClick();
		Intent board = shadowOf(activity).getNextStartedActivity();
		// The board gets the name without its .png and the saved file's path.
		assertEquals("my page", board.getStringExtra("name"));
		assertEquals(saved.getPath(), board.getStringExtra("file"));

		cell.findViewById(R.id.imgShare).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// Delete removes the file itself and brings back the empty text.
		cell.findViewById(R.id.imgDelete).performClick();
		assertFalse(saved.exists());
		assertEquals(View.VISIBLE, gallery.emptyText.getVisibility());
	}
}
