/*
 * Names the categories table and its id and name columns as constants for query code.
 */
package com.rennenia.chistes.dbmapping;

public class DBTableCategories {
    public static final String TABLE_NAME = "categories";
    public static final String COLUMN_NAME_CATEGORY_ID = "_id";
    public static final String COLUMN_NAME_CATEGORY_NAME = "name";


void DBTableCategories() {
        
}

}
