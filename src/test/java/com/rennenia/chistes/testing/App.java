package com.rennenia.chistes.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rennenia.chistes.R;
import com.rennenia.chistes.categories.TabCategoryElements;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app the way a user does: start, tap rows, follow the screens it opens. */
public final class App {

	private App() {
	}

	/** Launches the start screen; AsyncTasks run inline so their results are there after idle(). */
	public static ActivityController<TabCategoryElements> start() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		ActivityController<TabCategoryElements> controller = Robolectric.buildActivity(TabCategoryElements.class).setup();
		idle();
		return controller;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen the last tap started, as the app asked for it. */
	public static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		idle();
		return controller;
	}

	public static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		idle();
	}

	public static void tapCategory(TabCategoryElements start, String name) {
		ListView list = (ListView) start.findViewById(R.id.android_R_id_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (rowText(list, i).equals(name)) {
				tapRow(list, i);
				return;
			}
		}
		throw new AssertionError("no category " + name);
	}

	public static String rowText(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
	}

	/** The view of a pager's page, as its adapter holds it. */
	public static View page(ViewPager pager, int position) {
		PagerAdapter adapter = pager.getAdapter();
		adapter.startUpdate(pager);
		Fragment fragment = (Fragment) adapter.instantiateItem(pager, position);
		adapter.finishUpdate(pager);
		return fragment.getView();
	}

	/** The list on a page of the pager with the given id. */
	public static ListView list(Activity activity, int pagerId, int position, int listId) {
		return (ListView) page((ViewPager) activity.findViewById(pagerId), position).findViewById(listId);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static SQLiteDatabase database(Context context) {
		return SQLiteDatabase.openDatabase(context.getDatabasePath("jokes_db_es").getAbsolutePath() + "jokes_db_es",
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** Adds jokes with one Spanish part each to a category of the installed database. */
	public static void addJokes(Context context, int categoryId, int count, String text) {
		SQLiteDatabase db = database(context);
		for (int i = 0; i < count; i++) {
			ContentValues data = new ContentValues();
			data.put("name", "added_" + i);
			data.put("category_id", categoryId);
			data.put("is_read", 0);
			data.put("is_favourite", 0);
			long dataId = db.insert("data", null, data);
			ContentValues part = new ContentValues();
			part.put("value", text + " " + i);
			part.put("language_id", 4);
			part.put("category_id", categoryId);
			part.put("data_id", dataId);
			db.insert("parts", null, part);
		}
		db.close();
	}
}
