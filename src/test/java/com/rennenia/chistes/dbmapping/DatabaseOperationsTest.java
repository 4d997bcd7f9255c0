/*
 * Exercises DatabaseOperations against the shipped Spanish database in Robolectric. It covers
 * languages, look-ups by language, category and joke, a random item, and building the database
 * from the SQL script or from the asset copy. Most tests install and open the database before
 * querying; the random item test instead writes its own parts table to the same file.
 */
package com.rennenia.chistes.dbmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennenia.chistes.R;
import com.rennenia.chistes.switcher.Part;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationsTest {
	private Application app;
	private DatabaseOperations db;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		db = new DatabaseOperations(app, "database", null, 1);
	}

	/**
	 * Creates the database and then opens it; the queries in the tests need both steps, in this
	 * order.
	 */
	private DatabaseOperations installed() throws IOException {
		db.createDataBase();
		db.openDataBase();
		return db;
	}

	/**
	 * Closes the cursor it reads; on an empty cursor getString would fail, so use it only where a
	 * row is expected.
	 */
	private static String first(Cursor cursor, String column) {
		cursor.moveToFirst();
		String value = cursor.getString(cursor.getColumnIndex(column));
		cursor.close();
		return value;
	}

	private static int count(Cursor cursor) {
		int n = cursor.getCount();
		cursor.close();
		return n;
	}

	@Test
	public void languagesAreListedAddedOnceAndDeleted() throws IOException {
		installed();
		assertEquals(6, count(db.getLanguages(null)));
		// The app language string maps to language id 4, the id the parts look-ups below use.
		assertEquals(4, db.getLanguageId(app.getString(R.string.app_language)));

		// A new name gets the next id, 7; adding it again returns -1 and adds no row.
		assertEquals(7, db.addLanguage("Portugalski"));
		assertEquals(-1, db.addLanguage("Portugalski"));
		assertEquals(7, count(db.getLanguages(null)));
		db.deleteLanguage("Portugalski");
		assertEquals(6, count(db.getLanguages(null)));
	}

	@Test
	public void lookUpsReturnTheMatchingRowsOfTheShippedDatabase() throws IOException {
		installed();
		assertEquals(18, count(db.getData()));
		assertEquals(18, db.getDataSize());
		// All 18 parts are in language 4 and none are in language 1.
		assertEquals(18, db.getPartsSize(4));
		assertEquals(0, db.getPartsSize(1));
		assertEquals(1, db.getPartsNumber(4, 9));
		Cursor ids = db.getDataIds(2);
		assertEquals(4, ids.getCount());
		assertEquals("5", first(ids, "_id"));
		assertEquals("Chistes de médicos", first(db.getTitles(4, 2), "value"));
		assertEquals("Los chistes que nos envían los lectores.", first(db.getAbstracts(4, 5), "value"));

		Cursor features = db.getDataFeatures(1);
		assertEquals(2, features.getCount());
		// The last feature of joke 1 is the one named Estilo.
		features.moveToLast();
		Cursor feature = db.getFeature(features.getInt(features.getColumnIndex("feature_id")));
		features.close();
		assertEquals("Estilo", first(feature, "name"));
		assertEquals(0, count(db.getDataFeatures(2)));
	}

	@Test
	public void randomItemIsOnePartOfAJokeBelow3012() {
		String path = app.getDatabasePath("jokes_db_es").getAbsolutePath() + "jokes_db_es";
		app.getDatabasePath("jokes_db_es").getParentFile().mkdirs();
		SQLiteDatabase full = SQLiteDatabase.openOrCreateDatabase(path, null);
		// Written straight to the file the other tests install into, with one part for each data
		// id from 0 to 3011, so the id of whatever comes back fixes the text it must carry.
		full.execSQL("CREATE TABLE parts (_id INTEGER PRIMARY KEY, value TEXT, graphic_id INTEGER, "
				+ "language_id INTEGER, category_id INTEGER, position_number INTEGER, data_id INTEGER)");
		SQLiteStatement insert = full.compileStatement(
				"INSERT INTO parts (value, graphic_id, language_id, category_id, position_number, data_id) "
						+ "VALUES (?, 0, 4, 1, 1, ?)");
		// One transaction wraps all 3012 inserts instead of one per insert.
		full.beginTransaction();
		for (int id = 0; id < 3012; id++) {
			// The marks are stored differently here; the value is expected back with ¿ and ¡ in
			// their place.
			insert.bindString(1, "żchiste " + id + "? ˇsí!");
			insert.bindLong(2, id);
			insert.executeInsert();
		}
		full.setTransactionSuccessful();
		full.endTransaction();
		full.close();

		ArrayList<Part> random = db.getRandomItem();
		db.close();
		assertEquals(1, random.size());
		int dataId = random.get(0).getData_id();
		assertTrue(dataId >= 0 && dataId < 3012);
		assertEquals("¿chiste " + dataId + "? ¡sí!", random.get(0).getValue());

		full = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		full.execSQL("DELETE FROM parts");
		full.close();
		// With the table empty the result is an empty list, not null.
		assertTrue(db.getRandomItem().isEmpty());
	}

	@Test
	public void sqlScriptFillsAnEmptyDatabaseAndThePlainAssetIsCopiedIntoPlace() throws IOException {
		String path = app.getDatabasePath("jokes_db_es").getAbsolutePath() + "jokes_db_es";
		app.getDatabasePath("jokes_db_es").getParentFile().mkdirs();
		// An empty file for createDBFromSQLQuery to fill; after it runs there are 5 categories and
		// 18 jokes.
		SQLiteDatabase.openOrCreateDatabase(path, null).close();
		db.createDBFromSQLQuery();
		db.openDataBase();
		assertEquals(5, count(db.getCategories()));
		assertEquals(18, db.getDataSize());
		assertEquals(18, db.getPartsSize(4));
		db.close();

		// Running the script over the copied asset still gives 18 jokes, so it does not add its
		// rows twice.
		db.copyDatabaseFromAssets();
		db.createDBFromSQLQuery();
		db.openDataBase();
		assertEquals(5, count(db.getCategories()));
		assertEquals(18, db.getDataSize());
		db.close();
	}
}
