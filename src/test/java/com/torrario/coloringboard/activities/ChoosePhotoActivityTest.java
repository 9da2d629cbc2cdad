/*
 * Checks the launcher screen's tabs and its tab extra, and the board's options menu.
 */
package com.torrario.coloringboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.torrario.colouring.zen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ChoosePhotoActivityTest {

	@Test
	public void launcherShowsTwoIconTabsAndOpensTheNamedTab() {
		ChoosePhotoActivity activity = Robolectric.setupActivity(ChoosePhotoActivity.class);
		// The tabs view holds one container whose children are the tab views; the second tab is
		// shown as an icon button.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals(2, tabs.getChildCount());
		assertTrue(tabs.getChildAt(1) instanceof ImageButton);
		// Without a tab extra the pager opens on the first tab; "tab" 1 opens the second.
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePhotoActivity.class).putExtra("tab", 1);
		activity = Robolectric.buildActivity(ChoosePhotoActivity.class, intent).setup().get();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void boardOptionsMenuHandlesSettings() {
		// Only a name extra is given, so the board opens on a blank page.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("name", "blank");
		BoardActivity activity = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
		// RoboMenu gives the activity a menu to inflate into; both calls return true once the menu
		// is created and the settings item is handled.
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
