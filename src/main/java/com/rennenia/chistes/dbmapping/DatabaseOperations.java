/*
 * Unpacks a prebuilt SQLite jokes database from the app's assets into the app's database folder
 * and answers queries on its LANGUAGES, DATA, PARTS, FEATURES, TITLES, ABSTRACTS and CATEGORIES
 * tables. Setup runs createDataBase, which probes the file with checkDataBase and, when the probe
 * fails, unzips the asset over it. openDataBase then binds the shared sqliteDatabase connection
 * that the query methods read. Query results either come back as open Cursors, which the caller
 * must close, or are copied into Part and Data objects. The isFromUsers flag is shared by the list
 * builders that honour it and makes them walk rows last to first instead of first to last.
 */
package com.rennenia.chistes.dbmapping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.rennenia.chistes.switcher.Data;
import com.rennenia.chistes.switcher.Part;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helper around the jokes database that is unpacked from the app's assets. Most query methods read
 * the sqliteDatabase field directly, so openDataBase must have been called first. The favourite,
 * read-flag and random-item methods open and close the connection themselves, which leaves that
 * field closed after they return.
 */
public class DatabaseOperations extends SQLiteOpenHelper {

    /**
     * Used both as the asset name in copyDatabaseFromAssets and as the file-name part of every
     * path this class opens.
     */
    private String DB_NAME = "jokes_db_es";
    /**
     * Absolute path of DB_NAME inside the app's database folder. openDataBase, checkDataBase and
     * copyDatabaseFromAssets append DB_NAME to it again, while decompressDataBase appends each zip
     * entry name to it.
     */
    private String DB_PATH;
    /**
     * Connection shared by the query methods. openDataBase replaces it, and close() closes it.
     */
    private SQLiteDatabase sqliteDatabase;
    private final Context context;
    public static final String DATABASE_TAG = "DATABASE_STATE";
    /**
     * Read by the list builders that honour it. False, the default, walks cursors first to last,
     * and true walks them last to first.
     */
    private boolean isFromUsers = false;

    public DatabaseOperations(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory,
            int databaseVersion) {
        super(context, name, cursorFactory, databaseVersion);
        this.context = context;
        if(context == null) {
            Log.d("SleepSheep", "Context is null");
        }
        // DB_PATH is built from the DB_NAME field ("jokes_db_es"), not from the name argument,
        // which is passed only to the superclass.
        DB_PATH = context.getDatabasePath(this.DB_NAME).getAbsolutePath();
    }

    /**
     * Does nothing when checkDataBase can open the file. Otherwise it lets the helper create its
     * own database file and then unzips the asset. A decompression IOException is rethrown as an
     * Error, so callers get an Error rather than the declared IOException.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d(DATABASE_TAG, "Database already exists: " + dbExist);
        } else {
           // getReadableDatabase creates or opens the file under the name given to the
           // constructor. Because onCreate is empty, no tables are added there. That helper
           // connection stays open until super.close() runs in close().
           dbExist = (getReadableDatabase()!= null);
            Log.d(DATABASE_TAG, "Database creation status: " + dbExist);
            try {
                Log.d(DATABASE_TAG, "Decompressing database started!: " + dbExist);
                decompressDataBase();
            } catch (IOException e) {
                e.printStackTrace();
                // Error is unchecked, so this aborts the caller unless it catches Error or
                // Throwable.
                throw new Error("Error decompressing database");
            }
        }
    }

    /**
     * Any previous connection is closed first, so repeated calls do not leak the old handle.
     * SQLiteDatabase.openDatabase throws SQLiteException when it cannot open the file, so whenever
     * this method returns normally, it returns true.
     */
    public boolean openDataBase() throws SQLException {
        if (sqliteDatabase != null && sqliteDatabase.isOpen()) {
            sqliteDatabase.close();
        }
        sqliteDatabase = SQLiteDatabase
                .openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        return sqliteDatabase != null;
    }

    @Override
    public synchronized void close() {
        if (sqliteDatabase != null && sqliteDatabase.isOpen()) {
            sqliteDatabase.close();
        }
        super.close();
    }

    /**
     * Probes for the file with a read-only open and closes the probe right away. Any
     * SQLiteException is printed and gives false, so a missing or unreadable file both count as
     * absent.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB == null ? false : true;
    }

    /**
     * Reads the whole script asset into memory, runs each of its statements in order on a freshly
     * opened connection, and closes that connection afterwards.
     */
    public void createDBFromSQLQuery() throws IOException {
        // The script asset is decoded as UTF-8 and read in 1024-character chunks until read
        // returns -1.
        InputStreamReader query = new InputStreamReader(context.getAssets().open("jokes_db_es.txt"), "UTF-8");
        StringBuffer fileContent = new StringBuffer("");
        char[] buffer = new char[1024];
        int read;
        while ((read = query.read(buffer)) != -1) {
            fileContent.append(buffer, 0, read);
        }
        query.close();
        String sqlScript = fileContent.toString();

        // Logs the first 1000 characters of the script as a sample.
        Log.d(DATABASE_TAG, "loaded query length: " + sqlScript.substring(0, 1000));
        // Needs the database file to exist already, since openDataBase opens it read-write and
        // does not create it.
        openDataBase();
        // Splits at each semicolon followed by optional whitespace and a newline. For example,
        // "INSERT INTO T VALUES('a;b');\nDELETE FROM T;\n" gives "INSERT INTO T VALUES('a;b')" and
        // "DELETE FROM T". The semicolon inside the quotes survives because no newline follows it,
        // and the trailing empty piece is dropped by split.
        for (String statement : sqlScript.split(";\\s*\n")) {
            sqliteDatabase.execSQL(statement);
        }
        // close() also closes the superclass connection, not only the one opened above.
        close();
    }

    /**
     * Writes every entry of the zip asset to a file named DB_PATH plus the entry name, overwriting
     * any existing file. Each entry is copied through a 1024-byte buffer until the stream reports
     * its end.
     */
    public void decompressDataBase() throws IOException {
        InputStream archive = context.getAssets().open("jokes_db_es.zip");
        ZipInputStream zis = new ZipInputStream(archive);
        Log.d(DATABASE_TAG, "zip file created");
        byte[] zipBuffer = new byte[1024];
        ZipEntry ze = zis.getNextEntry();
        Log.d(DATABASE_TAG, "zip entry intercepted");
        while (ze != null) {
            String fileName = ze.getName();
            // The entry name is joined to DB_PATH by plain string concatenation, with no separator
            // added.
            File newFile = new File(DB_PATH + fileName);
            Log.d(DATABASE_TAG, "file unzip : " + newFile.getAbsoluteFile());
            FileOutputStream fos = new FileOutputStream(newFile);
            int len;
            // ZipInputStream.read returns -1 at the end of the current entry, which ends this copy
            // loop. getNextEntry then moves on to the next entry.
            while ((len = zis.read(zipBuffer)) > 0) {
                fos.write(zipBuffer, 0, len);
            }
            fos.close();
            ze = zis.getNextEntry();
        }
        // The loop has already drained every entry, so this closeEntry and close only release the
        // archive stream.
        zis.closeEntry();
        zis.close();
        Log.d(DATABASE_TAG, "Done");
    }

    /**
     * Copies the uncompressed asset named DB_NAME byte for byte to DB_PATH plus DB_NAME, replacing
     * any existing file.
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Left empty because the schema and rows come from the packaged asset, not from statements run
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so a version change does not alter the stored data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns every LANGUAGES row. The caller owns the cursor and must close it.
     */
    public Cursor getLanguages(String name) {
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM LANGUAGES;", null);
        return cursor;
    }

    /**
     * Inserts the name only when no row already has it. Returns the new row id, or -1 when the
     * name is already present. The name is passed as a bound argument, so quotes in it need no
     * escaping.
     */
    public long addLanguage(String name) {

        ContentValues values = new ContentValues();
        long newRowId = -1;

        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM LANGUAGES WHERE NAME =?;", new String[] { String.valueOf(name) });
        Log.d(DATABASE_TAG, "Cursor size: " + cursor.getCount());
        if (cursor.getCount() == 0) {
            values.put("name", name);
            // SQLiteDatabase.insert itself returns -1 on failure, so -1 can also mean the insert
            // failed.
            newRowId = sqliteDatabase.insert("languages", null, values);
        } else {
            Log.d(DATABASE_TAG, "Already in DB: " + name);
        }
        cursor.close();
        return newRowId;
    }

    public void deleteLanguage(String name) {
        // Removes every row whose NAME matches, so duplicates go together. Deleting a name that is
        // not present changes nothing.
        sqliteDatabase.execSQL("DELETE FROM LANGUAGES WHERE NAME =?;", new Object[] { String.valueOf(name) });
    }

    /**
     * Counts DATA rows by loading the full result and asking for its size. The logged time covers
     * only the rawQuery call, and getCount, which walks the result, runs after it.
     */
    public int getDataSize() {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM DATA;", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM DATA QUERY TIME: " + (end - start));
        int size = cursor.getCount();
        cursor.close();
        return size;
    }

    /**
     * The int ids are concatenated straight into the SQL text, so they always form a plain numeric
     * literal.
     */
    public int getPartsSize(int languageId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM PARTS WHERE language_id=" + languageId + ";", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM PARTS QUERY TIME: " + (end - start));
        int size = cursor.getCount();
        cursor.close();
        return size;
    }

    /**
     * Despite the method name, this returns whole DATA rows of the category, every column. The
     * caller must close the cursor.
     */
    public Cursor getDataIds(int categoryId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM DATA WHERE category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Collects the PARTS of one language and category whose parent DATA row has is_read 0. It runs
     * one extra DATA query per part row. The cursor starts at one end according to isFromUsers,
     * and the loop steps once per row, so with 3 rows and isFromUsers true it visits positions 2,
     * 1 and 0.
     */
    public ArrayList<Part> getUnReadCategoryParts(int languageId, int categoryId) {
        long start = System.currentTimeMillis();
        Cursor categoryParts = sqliteDatabase
                .rawQuery("SELECT * FROM PARTS WHERE language_id=" + languageId +
                        " AND category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();

        if(isFromUsers) {
            categoryParts.moveToLast();
        } else {
            categoryParts.moveToFirst();
        }

        ArrayList<Part> partsArray = new ArrayList<Part>();
        for (int k = 0; k < categoryParts.getCount(); k++) {
            // Looks up the parent DATA row by this part's data_id. A result appears only when that
            // row exists and is unread.
            Cursor data = sqliteDatabase.rawQuery(
                    "SELECT * FROM DATA WHERE _id=" + categoryParts.getInt(
                            categoryParts.getColumnIndex("data_id")) + " AND is_read=0;", null);
            // Parts whose data_id matches no DATA row are skipped as well as parts whose row is
            // read.
            if (data.getCount() > 0) {
                Part part = new Part();
                part.setId(categoryParts.getInt(categoryParts.getColumnIndex("_id")));
                part.setCategoryId(
                        categoryParts.getInt(categoryParts.getColumnIndex("category_id")));
                part.setData_id(categoryParts.getInt(categoryParts.getColumnIndex("data_id")));
                part.setGraphicId(categoryParts.getInt(categoryParts.getColumnIndex("graphic_id")));
                part.setLanguageId(
                        categoryParts.getInt(categoryParts.getColumnIndex("language_id")));
                part.setPositionNumber(
                        categoryParts.getInt(categoryParts.getColumnIndex("position_number")));
                // Stored text uses wrong characters for the Spanish inverted question and exclamation marks
                String value = categoryParts
                        .getString(categoryParts.getColumnIndex("value")).replace("ż", "¿")
                        .replace("ˇ", "¡");
                part.setValue(value);
                partsArray.add(part);
            }
            // Closed on every pass, whether or not a part was kept, so each per-row cursor is
            // released.
            data.close();

            if(isFromUsers) {
                categoryParts.moveToPrevious();
            } else {
                categoryParts.moveToNext();
            }
        }
        categoryParts.close();

        // start and end bracket only the first rawQuery, so the per-row DATA lookups are not
        // included in this time.
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM PARTS QUERY TIME: " + (end - start));
        return partsArray;
    }

    /**
     * Mirrors getUnReadCategoryParts with is_read=1. A part whose DATA row has any other is_read
     * value appears in neither list.
     */
    public ArrayList<Part> getReadCategoryParts(int languageId, int categoryId) {
        long start = System.currentTimeMillis();
        Cursor categoryParts = sqliteDatabase
                .rawQuery("SELECT * FROM PARTS WHERE language_id=" + languageId +
                        " AND category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();

        if(isFromUsers) {
            categoryParts.moveToLast();
        } else {
            categoryParts.moveToFirst();
        }

        ArrayList<Part> partsArray = new ArrayList<Part>();
        for (int k = 0; k < categoryParts.getCount(); k++) {
            // Same per-part lookup as in the unread list, one query per PARTS row, with the filter
            // flipped to is_read=1.
            Cursor data = sqliteDatabase.rawQuery(
                    "SELECT * FROM DATA WHERE _id=" + categoryParts.getInt(
                            categoryParts.getColumnIndex("data_id")) + " AND is_read=1;", null);
            if (data.getCount() > 0) {
                Part part = new Part();
                part.setId(categoryParts.getInt(categoryParts.getColumnIndex("_id")));
                part.setCategoryId(
                        categoryParts.getInt(categoryParts.getColumnIndex("category_id")));
                part.setData_id(categoryParts.getInt(categoryParts.getColumnIndex("data_id")));
                part.setGraphicId(categoryParts.getInt(categoryParts.getColumnIndex("graphic_id")));
                part.setLanguageId(
                        categoryParts.getInt(categoryParts.getColumnIndex("language_id")));
                part.setPositionNumber(
                        categoryParts.getInt(categoryParts.getColumnIndex("position_number")));
                String value = categoryParts
                        .getString(categoryParts.getColumnIndex("value")).replace("ż", "¿")
                        .replace("ˇ", "¡");
                part.setValue(value);
                partsArray.add(part);
            }
            data.close();

            if(isFromUsers) {
                categoryParts.moveToPrevious();
            } else {
                categoryParts.moveToNext();
            }
        }
        categoryParts.close();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM PARTS QUERY TIME: " + (end - start));
        return partsArray;
    }

    /**
     * Same row walk and Part mapping as the read and unread variants, but with no per-row DATA
     * lookup, so every part of the language and category is returned.
     */
    public ArrayList<Part> getCategoryParts(int languageId, int categoryId) {
        long start = System.currentTimeMillis();
        Cursor categoryParts = sqliteDatabase
                .rawQuery("SELECT * FROM PARTS WHERE language_id=" + languageId +
                        " AND category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();

        if(isFromUsers) {
            categoryParts.moveToLast();
        } else {
            categoryParts.moveToFirst();
        }

        ArrayList<Part> partsArray = new ArrayList<Part>();
        // Direction follows isFromUsers as in the other builders. With zero rows, the move call
        // fails harmlessly and the loop body never runs.
        for (int k = 0; k < categoryParts.getCount(); k++) {
            Part part = new Part();
            part.setId(categoryParts.getInt(categoryParts.getColumnIndex("_id")));
            part.setCategoryId(categoryParts.getInt(categoryParts.getColumnIndex("category_id")));
            part.setData_id(categoryParts.getInt(categoryParts.getColumnIndex("data_id")));
            part.setGraphicId(categoryParts.getInt(categoryParts.getColumnIndex("graphic_id")));
            part.setLanguageId(categoryParts.getInt(categoryParts.getColumnIndex("language_id")));
            part.setPositionNumber(
                    categoryParts.getInt(categoryParts.getColumnIndex("position_number")));
            String value = categoryParts
                    .getString(categoryParts.getColumnIndex("value")).replace("ż", "¿")
                    .replace("ˇ", "¡");
            part.setValue(value);
            partsArray.add(part);

            if(isFromUsers) {
                categoryParts.moveToPrevious();
            } else {
                categoryParts.moveToNext();
            }
        }
        categoryParts.close();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM PARTS QUERY TIME: " + (end - start));
        return partsArray;
    }

    /**
     * Counts how many PARTS rows one DATA entry has in the given language. It selects only VALUE,
     * since only the row count is used.
     */
    public int getPartsNumber(int languageId, int dataId) {
        Cursor cursor = sqliteDatabase.rawQuery(
                "SELECT VALUE FROM PARTS WHERE language_id=" + languageId + " AND data_id=" + dataId
                        + ";", null);
        int size = cursor.getCount();
        cursor.close();
        return size;
    }

    /**
     * Always walks the rows first to last, whatever isFromUsers says.
     */
    public ArrayList<Part> getDataParts(int languageId, int dataId) {
        long start = System.currentTimeMillis();
        Cursor dataParts = sqliteDatabase.rawQuery(
                "SELECT * FROM PARTS WHERE language_id=" + languageId + " AND data_id=" + dataId
                        + ";", null);
        // With no matching rows, moveToFirst returns false and getCount is 0, so the loop below
        // does not run and an empty list is returned.
        dataParts.moveToFirst();
        long end = System.currentTimeMillis();

        ArrayList<Part> partsArray = new ArrayList<Part>();
        for (int k = 0; k < dataParts.getCount(); k++) {
            Part part = new Part();
            part.setId(dataParts.getInt(dataParts.getColumnIndex("_id")));
            part.setCategoryId(dataParts.getInt(dataParts.getColumnIndex("category_id")));
            part.setData_id(dataParts.getInt(dataParts.getColumnIndex("data_id")));
            part.setGraphicId(dataParts.getInt(dataParts.getColumnIndex("graphic_id")));
            part.setLanguageId(dataParts.getInt(dataParts.getColumnIndex("language_id")));
            part.setPositionNumber(dataParts.getInt(dataParts.getColumnIndex("position_number")));
            // Applies the same two character replacements as the category builders.
            part.setValue(dataParts.getString(dataParts.getColumnIndex("value")).replace("ż", "¿")
                    .replace("ˇ", "¡"));
            // The cursor advances before the add, which is harmless because every field has
            // already been copied into part.
            dataParts.moveToNext();
            partsArray.add(part);
        }

        dataParts.close();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL QUERY TIME: " + (end - start));
        return partsArray;
    }

    /**
     * Returns only FEATURE_ID values for one DATA row. Each id can then be resolved with
     * getFeature. The caller closes the cursor.
     */
    public Cursor getDataFeatures(int dataId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT FEATURE_ID FROM DATA_FEATURES WHERE data_id=" + dataId + ";",
                        null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Looks up one FEATURES row by primary key. The result is empty when the id is absent, and the
     * caller must close it.
     */
    public Cursor getFeature(int featureId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM FEATURES WHERE _id=" + featureId + ";", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Unlike getDataSize, this hands back the open cursor over all DATA rows instead of closing
     * it.
     */
    public Cursor getData() {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM DATA;", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM DATA QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Returns the TITLES rows of one language and category. The caller owns and closes the cursor.
     */
    public Cursor getTitles(int languageId, int categoryId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM TITLES WHERE language_id=" + languageId
                        + " AND category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM TITLES QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * The name must exist in LANGUAGES. With no match, the cursor stays before the first row and
     * reading _id throws. With duplicates, the first row's id is returned.
     */
    public int getLanguageId(String language) {
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM LANGUAGES WHERE name=?;", new String[] { String.valueOf(language) });
        cursor.moveToFirst();
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();
        return id;
    }

    /**
     * Returns the ABSTRACTS rows of one language and category. The caller owns and closes the
     * cursor.
     */
    public Cursor getAbstracts(int languageId, int categoryId) {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase
                .rawQuery("SELECT * FROM ABSTRACTS WHERE language_id=" + languageId
                        + " AND category_id=" + categoryId + ";", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL FROM ABSTRACTS QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Returns all CATEGORIES rows, unfiltered. The caller closes the cursor.
     */
    public Cursor getCategories() {
        long start = System.currentTimeMillis();
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM CATEGORIES;", null);
        long end = System.currentTimeMillis();
        Log.d(DATABASE_TAG, "DATABASE SELECT ALL QUERY TIME: " + (end - start));
        return cursor;
    }

    /**
     * Wraps the term in spaces and percent signs, so it matches only when a space sits on each
     * side inside VALUE. For example, "gato" matches "el gato negro" but not "gato negro" or "los
     * gatos". The term is bound, but any % or _ in it still acts as a LIKE wildcard. Results span
     * all languages.
     */
    public ArrayList<Part> findItems(String searchString) {
        ArrayList<Part> foundItems = new ArrayList<>();
        Cursor cursor = sqliteDatabase.rawQuery(
                "SELECT * FROM PARTS WHERE VALUE LIKE ?;", new String[] { "% " + searchString + " %" });
        Log.d(DATABASE_TAG, "Cursor size: " + cursor.getCount());
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Part part = new Part();
            part.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            part.setCategoryId(
                    cursor.getInt(cursor.getColumnIndex("category_id")));
            part.setData_id(cursor.getInt(cursor.getColumnIndex("data_id")));
            part.setGraphicId(cursor.getInt(cursor.getColumnIndex("graphic_id")));
            part.setLanguageId(
                    cursor.getInt(cursor.getColumnIndex("language_id")));
            part.setPositionNumber(
                    cursor.getInt(cursor.getColumnIndex("position_number")));
            String value = cursor
                    .getString(cursor.getColumnIndex("value")).replace("ż", "¿")
                    .replace("ˇ", "¡");
            part.setValue(value);
            cursor.moveToNext();
            foundItems.add(part);
        }
        cursor.close();
        return foundItems;
    }

    /**
     * Builds one Part per favourite DATA row, taken from the first PARTS row SQLite returns for
     * that data_id, from any language.
     */
    public ArrayList<Part> getFavourities() {
        ArrayList<Part> favItems = new ArrayList<>();
        Cursor cursor = sqliteDatabase.rawQuery("SELECT _ID FROM DATA WHERE IS_FAVOURITE=1;", null);
        Log.d(DATABASE_TAG, "Cursor size: " + cursor.getCount());
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Part part = new Part();
            // Every favourite must have at least one PARTS row. With none, moveToFirst fails and
            // the getInt calls below throw.
            Cursor currentCursor = sqliteDatabase.rawQuery(
                    "SELECT * FROM PARTS WHERE DATA_ID=" + cursor
                            .getInt(cursor.getColumnIndex("_id")) + ";", null);
            currentCursor.moveToFirst();
            part.setId(currentCursor.getInt(currentCursor.getColumnIndex("_id")));
            part.setCategoryId(
                    currentCursor.getInt(currentCursor.getColumnIndex("category_id")));
            part.setData_id(currentCursor.getInt(currentCursor.getColumnIndex("data_id")));
            part.setGraphicId(currentCursor.getInt(currentCursor.getColumnIndex("graphic_id")));
            part.setLanguageId(
                    currentCursor.getInt(currentCursor.getColumnIndex("language_id")));
            part.setPositionNumber(
                    currentCursor.getInt(currentCursor.getColumnIndex("position_number")));
            String value = currentCursor
                    .getString(currentCursor.getColumnIndex("value")).replace("ż", "¿")
                    .replace("ˇ", "¡");
            part.setValue(value);
            currentCursor.close();
            cursor.moveToNext();
            favItems.add(part);
        }
        cursor.close();
        return favItems;
    }

    /**
     * Toggles the flag instead of only setting it, and returns the new state. For example, a
     * stored 1 is written as 0 and the method returns false, while a stored 0 becomes 1 and
     * returns true. The dataId must exist, since the first row is read unconditionally.
     */
    public boolean addToFavourities(int dataId) {
        openDataBase();
        boolean state;
        Cursor c = sqliteDatabase.rawQuery("SELECT IS_FAVOURITE FROM DATA WHERE _ID=" + dataId + ";", null);
        c.moveToFirst();
        int status = c.getInt(c.getColumnIndex("is_favourite"));
        if(status==1) {
            sqliteDatabase.execSQL("UPDATE DATA SET IS_FAVOURITE=0 WHERE _ID=" + dataId + ";");
            state = false;
        } else {
            sqliteDatabase.execSQL("UPDATE DATA SET IS_FAVOURITE=1 WHERE _ID=" + dataId + ";");
            state = true;
        }
        c.close();
        close();
        return state;
    }

    /**
     * True only when a row with this id has IS_FAVOURITE=1. An unknown id gives false.
     */
    public boolean isFavourite(int dataId) {
        openDataBase();
        Cursor c = sqliteDatabase
                .rawQuery("SELECT IS_FAVOURITE FROM DATA WHERE _ID=" + dataId + " AND IS_FAVOURITE=1;", null);
        boolean state;
        if(c.getCount()>0) {
            state = true;
        } else {
            state = false;
        }
        c.close();
        close();
        return state;
    }

    /**
     * Sets IS_READ to 1 for the row, and repeating the call changes nothing. The read and unread
     * list builders pick up this flag.
     */
    public void setIsRead(int dataId) {
        openDataBase();
        sqliteDatabase.execSQL("UPDATE DATA SET IS_READ=1 WHERE _ID=" + dataId + ";");
        close();
    }

    public ArrayList<Part> getRandomItem() {
        ArrayList<Part> randomItem = new ArrayList<>();
        int min = 0;
        int max = 3012;
        // nextInt(3012 - 0) + 0 gives an id from 0 to 3011 inclusive. Any id without PARTS rows
        // falls through to the empty result below.
        int randomInt = new Random().nextInt(max - min) + min;
        Log.d(DATABASE_TAG, "random item: " + randomInt);
        openDataBase();
        // No language filter is applied, so the first part may come from any language.
        Cursor cursor = sqliteDatabase.rawQuery("SELECT * FROM PARTS WHERE DATA_ID=" + randomInt + ";", null);
        // Only the first matching part is returned. An id with no PARTS row gives an empty list.
        if (cursor.moveToFirst()) {
            Part part = new Part();
            part.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            part.setCategoryId(
                    cursor.getInt(cursor.getColumnIndex("category_id")));
            part.setData_id(cursor.getInt(cursor.getColumnIndex("data_id")));
            part.setGraphicId(cursor.getInt(cursor.getColumnIndex("graphic_id")));
            part.setLanguageId(
                    cursor.getInt(cursor.getColumnIndex("language_id")));
            part.setPositionNumber(
                    cursor.getInt(cursor.getColumnIndex("position_number")));
            part.setValue(cursor.getString(cursor.getColumnIndex("value")).replace("ż", "¿")
                    .replace("ˇ", "¡"));
            randomItem.add(part);
        }
        cursor.close();
        close();
        return randomItem;
    }

    /**
     * Copies every DATA row of the category into Data objects, in the direction chosen by
     * isFromUsers.
     */
    public ArrayList<Data> getCategoryData(int categoryId) {
        ArrayList<Data> categoryData = new ArrayList<>();
        Cursor c = sqliteDatabase
                .rawQuery("SELECT * FROM DATA WHERE category_id=" + categoryId + ";", null);

        if(isFromUsers) {
            c.moveToLast();
        } else {
            c.moveToFirst();
        }

        for (int k = 0; k < c.getCount(); k++) {
            Data data = new Data();
            data.set_id(c.getInt(c.getColumnIndex("_id")));
            data.setCategory_id(c.getInt(c.getColumnIndex("category_id")));
            data.setIs_favourite(c.getInt(c.getColumnIndex("is_favourite")));
            data.setIs_read(c.getInt(c.getColumnIndex("is_read")));
            data.setName(c.getString(c.getColumnIndex("name")));
            categoryData.add(data);
            if(isFromUsers) {
                c.moveToPrevious();
            } else {
                c.moveToNext();
            }
        }
        c.close();
        return categoryData;
    }

    /**
     * Filters on is_read in Java rather than in SQL, so every row of the category is still read.
     * Only rows with is_read exactly 0 are kept.
     */
    public ArrayList<Data> getUnReadCategoryData(int categoryId) {
        ArrayList<Data> categoryData = new ArrayList<>();
        Cursor c = sqliteDatabase
                .rawQuery("SELECT * FROM DATA WHERE category_id=" + categoryId + ";", null);

        if(isFromUsers) {
            c.moveToLast();
        } else {
            c.moveToFirst();
        }

        for (int k = 0; k < c.getCount(); k++) {
            if(c.getInt(c.getColumnIndex("is_read")) == 0) {
                Data data = new Data();
                data.set_id(c.getInt(c.getColumnIndex("_id")));
                data.setCategory_id(c.getInt(c.getColumnIndex("category_id")));
                data.setIs_favourite(c.getInt(c.getColumnIndex("is_favourite")));
                data.setIs_read(c.getInt(c.getColumnIndex("is_read")));
                data.setName(c.getString(c.getColumnIndex("name")));
                categoryData.add(data);
            }
            if(isFromUsers) {
                c.moveToPrevious();
            } else {
                c.moveToNext();
            }
        }
        c.close();
        return categoryData;
    }

    /**
     * Same walk as getUnReadCategoryData, keeping only rows with is_read exactly 1.
     */
    public ArrayList<Data> getReadCategoryData(int categoryId) {
        ArrayList<Data> categoryData = new ArrayList<>();
        Cursor c = sqliteDatabase
                .rawQuery("SELECT * FROM DATA WHERE category_id=" + categoryId + ";", null);

        if(isFromUsers) {
            c.moveToLast();
        } else {
            c.moveToFirst();
        }

        for (int k = 0; k < c.getCount(); k++) {
            if(c.getInt(c.getColumnIndex("is_read")) == 1) {
                Data data = new Data();
                data.set_id(c.getInt(c.getColumnIndex("_id")));
                data.setCategory_id(c.getInt(c.getColumnIndex("category_id")));
                data.setIs_favourite(c.getInt(c.getColumnIndex("is_favourite")));
                data.setIs_read(c.getInt(c.getColumnIndex("is_read")));
                data.setName(c.getString(c.getColumnIndex("name")));
                categoryData.add(data);
            }
            if(isFromUsers) {
                c.moveToPrevious();
            } else {
                c.moveToNext();
            }
        }
        c.close();
        return categoryData;
    }

    /**
     * Reports the direction flag used by the list builders.
     */
    public boolean isFromUsers() {
        return isFromUsers;
    }

    /**
     * Affects only lists built after the call. Lists already returned keep their order.
     */
    public void setFromUsers(boolean fromUsers) {
        isFromUsers = fromUsers;
    }
}
