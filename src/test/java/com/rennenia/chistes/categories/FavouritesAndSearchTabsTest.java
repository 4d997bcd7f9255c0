/*
 * Checks the favourites tab at index 2 and the search tab at index 1 of the start screen, and that
 * a tapped row opens the reader over that same list. Rows are changed with raw SQL through
 * App.database. The tab is then reopened or the activity resumed so the lists reload.
 */
package com.rennenia.chistes.categories;

import static com.rennenia.chistes.testing.App.rowText;
import static com.rennenia.chistes.testing.App.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.rennenia.chistes.R;
import com.rennenia.chistes.switcher.PartsSwitcherActivity;
import com.rennenia.chistes.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSearchTabsTest {

	/**
	 * Idling after the switch lets the tab's fragment attach before its views are looked up.
	 */
	private static void openTab(TabCategoryElements start, int tab) {
		((TabHost) start.findViewById(R.id.categories_tab_host)).setCurrentTab(tab);
		App.idle();
	}

	@Test
	public void favouritesTabIsRefreshedOnResumeAndOpensTheReaderOverFavourites() {
		ActivityController<TabCategoryElements> controller = App.start();
		TabCategoryElements start = controller.get();
		openTab(start, 2);
		assertEquals(0, ((ViewPager) start.findViewById(R.id.favourities_pager)).getAdapter().getCount());

		// The flags change while the activity is paused, so only the resume can bring the two
		// favourites onto the tab.
		controller.pause();
		App.database(start).execSQL("UPDATE data SET is_favourite=1 WHERE _id IN (?, ?)", new Object[] { 4, 10 });
		controller.resume();
		App.idle();
		ViewPager pager = (ViewPager) start.findViewById(R.id.favourities_pager);
		// A layout pass makes the pager create its page views so they can be counted.
		pager.requestLayout();
		App.idle();
		assertEquals(1, pager.getChildCount());
		ListView favourites = App.list(start, R.id.favourities_pager, 0, R.id.favourities_items_list);
		assertEquals(2, favourites.getAdapter().getCount());
		assertEquals("¿Por qué llegas tarde? Po...", rowText(favourites, 1));

		App.tapRow(favourites, 1);
		PartsSwitcherActivity reader = App.follow(PartsSwitcherActivity.class).get();
		// The reader pages over the two favourites and opens on the tapped second one, whose
		// button offers removal.
		assertEquals("2/2", text(reader, R.id.page_number_switcher_pager));
		assertEquals("- Favoritos", text(reader, R.id.add_to_fav_button));
	}

	@Test
	public void favouritesThatShrinkBelowTheirSecondPageAreListedOnTheTabAgain() {
		TabCategoryElements start = App.start().get();
		// The 18 shipped jokes plus 33 added make 51 favourites, which is two pages of up to 50
		// rows; clearing two below leaves 49, which fits on one page.
		App.addJokes(start, 1, 33, "Otro chiste");
		App.database(start).execSQL("UPDATE data SET is_favourite=1");
		openTab(start, 2);
		ViewPager pager = (ViewPager) start.findViewById(R.id.favourities_pager);
		pager.requestLayout();
		App.idle();
		assertEquals(2, pager.getChildCount());

		// Leaving the tab and coming back reloads it from the database.
		openTab(start, 0);
		App.database(start).execSQL("UPDATE data SET is_favourite=0 WHERE _id IN (?, ?)", new Object[] { 1, 2 });
		openTab(start, 2);
		assertEquals(1, ((ViewPager) start.findViewById(R.id.favourities_pager)).getAdapter().getCount());
		assertEquals(49, App.list(start, R.id.favourities_pager, 0, R.id.favourities_items_list).getAdapter().getCount());
	}

	@Test
	public void searchListsMatchingJokesAndOpensTheReaderOverThem() {
		TabCategoryElements start = App.start().get();
		openTab(start, 1);
		EditText field = (EditText) start.findViewById(R.id.search_string_pager);

		field.setText("perro");
		start.findViewById(R.id.search_item_button_pager).performClick();
		App.idle();
		ListView found = App.list(start, R.id.finder_pager, 0, R.id.found_items_list);
		assertEquals(4, found.getAdapter().getCount());
		assertEquals("¿Qué hace un perro con un...", rowText(found, 0));

		App.tapRow(found, 1);
		PartsSwitcherActivity reader = App.follow(PartsSwitcherActivity.class).get();
		// The reader opens over the four results on the tapped second one, and shareText holds
		// that joke's whole text, not the shortened row.
		assertEquals("2/4", text(reader, R.id.page_number_switcher_pager));
		assertEquals("¿Por qué el gato no juega a las cartas? Porque siempre hay un perro tramposo en la mesa.",
				PartsSwitcherActivity.shareText);

		// An empty search leaves the results pager with no pages.
		field.setText("");
		start.findViewById(R.id.search_item_button_pager).performClick();
		App.idle();
		assertEquals(0, ((ViewPager) start.findViewById(R.id.finder_pager)).getAdapter().getCount());
	}
}
