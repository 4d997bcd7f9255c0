/*
 * End-to-end Robolectric tests of the joke reader. Each test reaches PartsSwitcherActivity the way
 * a user does, through the start screen, a category and a row. It then clicks the reader's buttons
 * and checks the shown page, the page counter, the read and favourite flags in the data table, the
 * toasts and the share intent. read() keeps the category screen's controller in a field so a test
 * can resume that screen after the reader closes.
 */
package com.rennenia.chistes.switcher;

import static com.rennenia.chistes.testing.App.rowText;
import static com.rennenia.chistes.testing.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rennenia.chistes.R;
import com.rennenia.chistes.categories.TabCategoryElements;
import com.rennenia.chistes.elements.CategoryElementsActivity;
import com.rennenia.chistes.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartsSwitcherActivityTest {
	/**
	 * Set by read(); categoryList() depends on it, so read() must run first.
	 */
	private ActivityController<CategoryElementsActivity> category;

	/**
	 * Row is the zero-based position in the category list; each App step idles the main looper, so
	 * the next screen's intent has already been started when it is followed.
	 */
	private PartsSwitcherActivity read(String categoryName, int row) {
		TabCategoryElements start = App.start().get();
		App.tapCategory(start, categoryName);
		category = App.follow(CategoryElementsActivity.class);
		App.tapRow(categoryList(), row);
		return App.follow(PartsSwitcherActivity.class).get();
	}

	private ListView categoryList() {
		return App.list(category.get(), R.id.pager_category_elements, 0, R.id.category_elements_fragment_list_view);
	}

	/**
	 * Reads from the page currently selected in the pager, since the page fragments hold the
	 * joke's views rather than the activity.
	 */
	private static String shown(PartsSwitcherActivity reader, int id) {
		ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
		return ((TextView) App.page(pager, pager.getCurrentItem()).findViewById(id)).getText().toString();
	}

	private static void click(PartsSwitcherActivity reader, int id) {
		reader.findViewById(id).performClick();
		App.idle();
	}

	/**
	 * Reads one integer column of the data row with the given _id straight from the database,
	 * without going through the UI.
	 */
	private static int flag(String column, int dataId) {
		Cursor c = App.database(RuntimeEnvironment.getApplication())
				.rawQuery("SELECT " + column + " FROM data WHERE _id=?", new String[] { String.valueOf(dataId) });
		c.moveToFirst();
		int value = c.getInt(0);
		c.close();
		return value;
	}

	@Test
	public void readerOpensOnTheTappedJokeMarksShownJokesReadAndPages() {
		PartsSwitcherActivity reader = read("Animales", 2);

		assertEquals("Animales", text(reader, R.id.switcher_category_title));
		// Row 2 of the four jokes opens as page 3, because the counter is one-based.
		assertEquals("3/4", text(reader, R.id.page_number_switcher_pager));
		assertEquals("¿Por qué el gato no juega a las cartas? Porque siempre hay un perro tramposo en la mesa.",
				shown(reader, R.id.fragment_textview));
		click(reader, R.id.next_joke_button);
		assertEquals("4/4", text(reader, R.id.page_number_switcher_pager));
		assertTrue(shown(reader, R.id.fragment_textview).startsWith("Dos vacas"));
		click(reader, R.id.prev_joke_button);
		assertEquals("3/4", text(reader, R.id.page_number_switcher_pager));
		// Jokes 3 and 4 were shown and are marked read; joke 1 was never shown and stays unread.
		assertEquals(1, flag("is_read", 3));
		assertEquals(1, flag("is_read", 4));
		assertEquals(0, flag("is_read", 1));

		// The random page is not fixed, so the test only checks that the counter agrees with the
		// pager.
		click(reader, R.id.switcher_random_joke_button);
		ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
		assertEquals((pager.getCurrentItem() + 1) + "/4", text(reader, R.id.page_number_switcher_pager));

		click(reader, R.id.switcher_back_button);
		assertTrue(reader.isFinishing());
		// Pausing and resuming the category screen makes it reload its list, which must now leave
		// out the joke that was read.
		category.pause().resume();
		App.idle();
		for (int i = 0; i < categoryList().getAdapter().getCount(); i++) {
			assertFalse(rowText(categoryList(), i).startsWith("¿Por qué el gato"));
		}
	}

	@Test
	public void usersCategoryReaderShowsTheSenderNewestFirst() {
		PartsSwitcherActivity reader = read("De los usuarios", 0);
		assertEquals("Marta", shown(reader, R.id.fragment_sent_by));
		click(reader, R.id.next_joke_button);
		assertEquals("Pedro", shown(reader, R.id.fragment_sent_by));
		assertTrue(shown(reader, R.id.fragment_textview).startsWith("¿Sabes qué"));
	}

	@Test
	public void readerShowsTheFeaturesOfTheOpenedJoke() {
		PartsSwitcherActivity reader = read("Animales", 0);
		String features = shown(reader, R.id.fragment_middle_title);
		assertTrue(features, features.contains("Autor: Anónimo"));
		assertTrue(features, features.contains("Estilo: Juego de palabras"));
	}

	@Test
	public void jokeWithMorePartsIsPagedPartByPart() {
		// start() runs first so the database exists and the extra part can be added before the
		// reader opens; read() starts the app again.
		App.start();
		SQLiteDatabase db = App.database(RuntimeEnvironment.getApplication());
		ContentValues part = new ContentValues();
		part.put("value", "ˇY el perro sigue taladrando!");
		part.put("language_id", 4);
		part.put("category_id", 1);
		// Position 2 places the new part after the existing part of joke 1.
		part.put("position_number", 2);
		part.put("data_id", 1);
		db.insert("parts", null, part);
		db.close();

		PartsSwitcherActivity reader = read("Animales", 0);
		// The pager now counts the parts of one joke, so the counter reads 1/2.
		assertEquals("1/2", text(reader, R.id.page_number_switcher_pager));
		assertEquals("¿Qué hace un perro con un taladro? ¡Taladrando!", shown(reader, R.id.fragment_textview));
		click(reader, R.id.next_joke_button);
		assertEquals("2/2", text(reader, R.id.page_number_switcher_pager));
		assertEquals("¡Y el perro sigue taladrando!", shown(reader, R.id.fragment_textview));
		// Paging within one joke marks only that joke read, and joke 2 stays unread.
		assertEquals(1, flag("is_read", 1));
		assertEquals(0, flag("is_read", 2));
	}

	@Test
	public void favouriteButtonTogglesTheFlagWithLabelAndToast() {
		PartsSwitcherActivity reader = read("Animales", 1);
		Button fav = (Button) reader.findViewById(R.id.add_to_fav_button);
		assertEquals("+ Favoritos", fav.getText().toString());

		click(reader, R.id.add_to_fav_button);
		assertEquals(1, flag("is_favourite", 2));
		// The toast repeats the label the button had before the click, and then the label flips.
		assertEquals("+ Favoritos", ShadowToast.getTextOfLatestToast());
		assertEquals("- Favoritos", fav.getText().toString());

		click(reader, R.id.add_to_fav_button);
		assertEquals(0, flag("is_favourite", 2));
		assertEquals("- Favoritos", ShadowToast.getTextOfLatestToast());
		assertEquals("+ Favoritos", fav.getText().toString());
	}

	@Test
	public void shareSendsTheJokeWithTheFooterWhileNotPurchased() {
		PartsSwitcherActivity reader = read("Médicos", 3);
		click(reader, R.id.pager_share_button);

		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("¿Compartir con…?", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Un chiste para ti", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Doctor, ¿es grave? Depende, ¿tiene usted prisa?\n\nEnviado desde Chistes",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
