/*
 * Names the titles table and its columns as constants: the value, plus category, data and language
 * id columns.
 */
package com.rennenia.chistes.dbmapping;

public class DBTableTitles {
    public static final String TABLE_NAME = "titles"; // tablename
    public static final String COLUMN_NAME_TITLE_ID = "_id";
    public static final String COLUMN_NAME_TITLE_VALUE = "value";
    public static final String COLUMN_CATEGORY_ID = "category_id";
    public static final String COLUMN_DATA_ID = "data_id";
    public static final String COLUMN_NAME_LANGUAGE_ID = "language_id";
    
    DBTableTitles() {
    }
}
