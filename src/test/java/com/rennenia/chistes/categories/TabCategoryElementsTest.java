/*
 * Starts the launcher activity in Robolectric and checks its three tabs. It covers which tab
 * opens, how the category list is ordered and coloured, and that the joke database file is on
 * disk. It also checks how switching tabs detaches and attaches tagged fragments and swaps each
 * tab's background and icon. The main looper is idled after each step so posted work has run
 * before views are read.
 */
package com.rennenia.chistes.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.rennenia.chistes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TabCategoryElementsTest {

	@Test
	public void launcherOpensCategoriesTabWithUsersCategoryFirstInRed() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rennenia.chistes");
		assertEquals(TabCategoryElements.class.getName(), launch.getComponent().getClassName());
		TabCategoryElements activity = Robolectric.buildActivity(TabCategoryElements.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		TabHost tabHost = (TabHost) activity.findViewById(R.id.categories_tab_host);
		assertEquals(3, tabHost.getTabWidget().getTabCount());
		// The categories tab, tagged category_list, is the one open at launch.
		assertEquals("category_list", tabHost.getCurrentTabTag());

		ListView list = (ListView) activity.findViewById(R.id.android_R_id_list);
		assertEquals(5, list.getAdapter().getCount());
		TextView first = row(list, 0);
		assertEquals("De los usuarios", first.getText().toString());
		// The users' category is red, while Animales uses the dark grey checked next.
		assertEquals(Color.parseColor("#CC0000"), first.getCurrentTextColor());
		assertEquals("Animales", row(list, 1).getText().toString());
		assertEquals(Color.parseColor("#222222"), row(list, 1).getCurrentTextColor());
		assertEquals("Trabajo", row(list, 4).getText().toString());

		// The expected file is the database path with the name appended again, with no separator
		// between them.
		File db = new File(activity.getDatabasePath("jokes_db_es").getAbsolutePath() + "jokes_db_es");
		assertTrue(db.isFile());
	}

	@Test
	public void switchingTabsAttachesTheirFragmentsAndSwapsTabLooks() {
		TabCategoryElements activity = Robolectric.setupActivity(TabCategoryElements.class);
		shadowOf(Looper.getMainLooper()).idle();
		TabHost tabHost = (TabHost) activity.findViewById(R.id.categories_tab_host);
		FragmentManager fm = activity.getSupportFragmentManager();
		Fragment categoryList = fm.findFragmentByTag("category_list");

		tabHost.setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The tab that was left has its fragment detached rather than removed, so the same
		// instance can come back later.
		assertTrue(categoryList.isDetached());
		Fragment find = fm.findFragmentByTag("find_item");
		assertTrue(find instanceof FindItemPagerFragment);
		assertTrue(find.isAdded() && !find.isDetached());
		// The new fragment's view must sit in realtabcontent, not in the empty view TabContent
		// makes for the tab.
		assertSame(activity.findViewById(R.id.realtabcontent), find.getView().getParent());
		// The selected tab gets the orange header and the others white. The three checks show the
		// icons as list1 or list2, find1 or find2, and favourites2 or favourites1, for selected or
		// not.
		assertTabLook(tabHost, R.drawable.white_header_tab, R.drawable.list2, R.drawable.orange_header_tab,
				R.drawable.find1, R.drawable.white_header_tab, R.drawable.favourites1);

		tabHost.setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(find.isDetached());
		assertTrue(fm.findFragmentByTag("favourities_list") instanceof FavouritiesPagerFragment);
		assertTabLook(tabHost, R.drawable.white_header_tab, R.drawable.list2, R.drawable.white_header_tab,
				R.drawable.find2, R.drawable.orange_header_tab, R.drawable.favourites2);

		tabHost.setCurrentTab(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Coming back reattaches the very fragment found before the first switch.
		assertSame(categoryList, fm.findFragmentByTag("category_list"));
		assertFalse(categoryList.isDetached());
		assertTrue(fm.findFragmentByTag("favourities_list").isDetached());
		assertTabLook(tabHost, R.drawable.orange_header_tab, R.drawable.list1, R.drawable.white_header_tab,
				R.drawable.find2, R.drawable.white_header_tab, R.drawable.favourites1);
	}

	/**
	 * Takes two resource ids per tab, the background at 2i and the icon at 2i+1, and expects the
	 * icon to be the first child of each tab view.
	 */
	private static void assertTabLook(TabHost tabHost, int... backgroundAndIcon) {
		for (int i = 0; i < 3; i++) {
			ViewGroup tab = (ViewGroup) tabHost.getTabWidget().getChildTabViewAt(i);
			assertEquals(backgroundAndIcon[2 * i], shadowOf(tab.getBackground()).getCreatedFromResId());
			assertEquals(backgroundAndIcon[2 * i + 1],
					shadowOf(((ImageView) tab.getChildAt(0)).getBackground()).getCreatedFromResId());
		}
	}

	private static TextView row(ListView list, int i) {
		// Builds a fresh row view from the adapter with no view to recycle, so it works without a
		// layout pass.
		return (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.category_name_text_view);
	}
}
