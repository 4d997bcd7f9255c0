/*
 * Names the languages table and its id and name columns. Implementing BaseColumns also gives it
 * the inherited _ID and _COUNT constants.
 */
package com.rennenia.chistes.dbmapping;

import android.provider.BaseColumns;

public abstract class DBTableLanguages implements BaseColumns {
        public static final String TABLE_NAME = "languages"; // tablename
        public static final String COLUMN_NAME_LANGUAGE_ID = "_id";
        public static final String COLUMN_NAME_LANGUAGE_NAME = "name";
        
        DBTableLanguages() {
        
        }
}
