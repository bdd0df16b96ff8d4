/*
 * Holds the favourites table name and its category and item id column names.
 */
package com.fenneVik.idd.db;

public class Tables {

    public static class Favourites {
        public static final String TABLE_NAME = "favourites";
        public static final String CAT_ID = "cat_id";
        public static final String ITEM_ID = "item_id";
    }
}
