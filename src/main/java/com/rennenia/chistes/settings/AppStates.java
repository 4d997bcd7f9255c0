/*
 * Holds shared constants: language name strings, the key under which the app language is stored,
 * and intent extra keys. It also holds the integer codes that tell the parts switcher which
 * collection to load and, for a category, whether to use all, read or unread parts. The two code
 * groups sit in separate ranges, 10–13 and 100–102, and are read under different extra keys.
 */
package com.rennenia.chistes.settings;

public class AppStates {
	static public final String POLISH 		= "Polski";
	static public final String GERMAN 		= "Niemiecki";
	static public final String ENGLISH 		= "Angielski";
	static public final String SPANISH 	= "Hiszpański";
	static public final String ITALIAN 		= "Włoski";
	static public final String FRENCH 		= "Francuski";
	static public final String APP_LANGUAGE = "APP_LANGUAGE";
	static public final String PART_SWITCHER_COLLECTION_ID = "_COLLECTION";
	public static final int CATEGORY_LIST = 10;
	public static final int DATA_LIST = 11;
	public static final int FOUND_LIST = 12;
	public static final int FAVOURITE_LIST = 13;
	
	public static final int CATEGORY_ALL_LIST = 100; // all parts in category
	public static final int CATEGORY_READ_LIST = 101; // read parts in category
	public static final int CATEGORY_UNREAD_LIST = 102; // unread parts in category
	
	public static final String CATEGORY_COLLECTION_ID = "CATEGORY_COLLECTION";
}
