/*
 * Names the data_features table as constants: its own _id column plus a data id column and a
 * feature id column.
 */
package com.rennenia.chistes.dbmapping;

public class DBTableDataFeatures {
    public static final String TABLE_NAME = "data_features";
    public static final String COLUMN_NAME_DF_ID = "_id";
    public static final String COLUMN_NAME_DATA_ID = "data_id";
    public static final String COLUMN_NAME_FEATURE_ID = "feature_id";
    
    void DBTableDataFeatures() {
            
    }
}
