/*
 * Names the parts table and its columns as constants. Besides the value, each part row carries a
 * graphic id, a language id, a category id, a data id and a position number, which query code can
 * select and order by.
 */
package com.rennenia.chistes.dbmapping;

public class DBTableParts {
        public static final String TABLE_NAME = "parts"; // tablename
        public static final String COLUMN_NAME_PART_ID = "_id";
        public static final String COLUMN_NAME_PART_VALUE = "value";
        public static final String COLUMN_NAME_GRAPHIC_ID = "graphic_id";
        public static final String COLUMN_NAME_LANGUAGE_ID = "language_id";
        public static final String COLUMN_CATEGORY_ID = "category_id";
        public static final String COLUMN_NAME_POSITION_NUMBER = "position_number";
        public static final String COLUMN_NAME_DATA_ID = "data_id";
        
        
        
        void DBTableParts() {
        
        }
}
