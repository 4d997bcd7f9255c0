/*
 * Opens categories from the start screen through the App helpers and checks the joke list screen.
 * It covers shortened rows, 50 rows per page, and the unread, read and all filters with their
 * highlighted button. It also checks the submit button, which shows for the users' category and is
 * hidden for Animales. Rows are changed with raw SQL through App.database before the screen
 * reloads.
 */
package com.rennenia.chistes.elements;

import static com.rennenia.chistes.testing.App.rowText;
import static com.rennenia.chistes.testing.App.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.rennenia.chistes.R;
import com.rennenia.chistes.categories.TabCategoryElements;
import com.rennenia.chistes.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryElementsActivityTest {

	/**
	 * Returns the controller, not the activity, so a test can pause and resume the screen.
	 */
	private ActivityController<CategoryElementsActivity> open(String category) {
		TabCategoryElements start = App.start().get();
		App.tapCategory(start, category);
		return App.follow(CategoryElementsActivity.class);
	}

	/**
	 * List view on the given 0-based page of the category pager.
	 */
	private static ListView list(CategoryElementsActivity screen, int page) {
		return App.list(screen, R.id.pager_category_elements, page, R.id.category_elements_fragment_list_view);
	}

	@Test
	public void categoryTapListsItsUnreadJokesShortenedWithPageCounter() {
		CategoryElementsActivity screen = open("Animales").get();

		assertEquals("Animales", text(screen, R.id.category_title_cat_el));
		// Four jokes fit on one page, so the counter reads 1/1.
		assertEquals("1/1", text(screen, R.id.page_count_cat_el));
		ListView list = list(screen, 0);
		assertEquals(4, list.getAdapter().getCount());
		// stored as "żQué ... ˇTaladrando!": listed with the Spanish marks, cut to 25 characters
		assertEquals("¿Qué hace un perro con un...", rowText(list, 0));
		assertEquals(View.GONE, screen.findViewById(R.id.submit_joke_button_category_elements).getVisibility());
	}

	@Test
	public void shortJokesAreListedWhole() {
		ListView list = list(open("Escuela").get(), 0);
		// At 21 characters this joke is under the 25-character cut, so it is listed whole.
		assertEquals("¡Hola, soy un chiste!", rowText(list, 3));
	}

	@Test
	public void jokesPastFiftyGoToTheNextPage() {
		// One start comes before the insert, and a fresh start afterwards lists the added rows.
		App.start();
		App.addJokes(RuntimeEnvironment.getApplication(), 4, 60, "Chiste añadido");
		TabCategoryElements start = App.start().get();
		App.tapCategory(start, "Trabajo");
		CategoryElementsActivity screen = App.follow(CategoryElementsActivity.class).get();

		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager_category_elements);
		// Trabajo's 3 shipped jokes plus the 60 added make 63 unread rows: 50 on page 1 and 13 on
		// page 2, where the last row is the one numbered 59.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("1/2", text(screen, R.id.page_count_cat_el));
		assertEquals(50, list(screen, 0).getAdapter().getCount());
		assertEquals(13, list(screen, 1).getAdapter().getCount());
		assertEquals("Chiste añadido 59", rowText(list(screen, 1), 12));
	}

	@Test
	public void filtersSplitReadFromUnreadAndHighlightThePressedButton() {
		ActivityController<CategoryElementsActivity> controller = open("Animales");
		CategoryElementsActivity screen = controller.get();
		// Marks joke 2 read, leaving Animales with 1 read joke and 3 unread of its 4.
		App.database(screen).execSQL("UPDATE data SET is_read=1 WHERE _id=?", new Object[] { 2 });

		screen.findViewById(R.id.category_el_read_button).performClick();
		App.idle();
		assertEquals(1, list(screen, 0).getAdapter().getCount());
		assertEquals("Un caracol se sube a una ...", rowText(list(screen, 0), 0));
		assertHighlighted(screen, R.id.category_el_read_button);

		screen.findViewById(R.id.category_el_all_button).performClick();
		App.idle();
		assertEquals(4, list(screen, 0).getAdapter().getCount());
		assertHighlighted(screen, R.id.category_el_all_button);

		screen.findViewById(R.id.category_el_unread_button).performClick();
		App.idle();
		assertEquals(3, list(screen, 0).getAdapter().getCount());
		assertHighlighted(screen, R.id.category_el_unread_button);

		// coming back reloads the filter in use
		screen.findViewById(R.id.category_el_read_button).performClick();
		// Joke 3 is marked read while the screen is paused, so only the reload on resume can raise
		// the read list to 2.
		controller.pause();
		App.database(screen).execSQL("UPDATE data SET is_read=1 WHERE _id=?", new Object[] { 3 });
		controller.resume();
		App.idle();
		assertEquals(2, list(screen, 0).getAdapter().getCount());
		assertHighlighted(screen, R.id.category_el_read_button);
	}

	/**
	 * The pressed button shows orange_footer_bg_2 with white text; the other two show
	 * orange_footer_bg with black text.
	 */
	private static void assertHighlighted(CategoryElementsActivity screen, int pressed) {
		for (int id : new int[] { R.id.category_el_unread_button, R.id.category_el_read_button,
				R.id.category_el_all_button }) {
			Button button = (Button) screen.findViewById(id);
			assertEquals(id == pressed ? R.drawable.orange_footer_bg_2 : R.drawable.orange_footer_bg,
					shadowOf(button.getBackground()).getCreatedFromResId());
			assertEquals(id == pressed ? Color.WHITE : Color.BLACK, button.getCurrentTextColor());
		}
	}

	@Test
	public void usersCategoryListsNewestFirstAndOffersSubmittingAJoke() {
		CategoryElementsActivity screen = open("De los usuarios").get();
		ListView list = list(screen, 0);
		// Rows 0 and 2 check that the users' category lists its newest jokes first.
		assertEquals("Compré un reloj que no fu...", rowText(list, 0));
		assertEquals("Mi abuela dice que el mej...", rowText(list, 2));

		View submit = screen.findViewById(R.id.submit_joke_button_category_elements);
		assertEquals(View.VISIBLE, submit.getVisibility());
		// The button wraps a VIEW intent for the submission page in a chooser.
		submit.performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.company.example/jokes/anadir/", view.getDataString());
	}
}
