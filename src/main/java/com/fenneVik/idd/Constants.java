/*
 * Package names used for market links, and the intent extra names that carry category and item ids
 * between activities.
 */
package com.fenneVik.idd;

public class Constants {

    public static final String PKG_IDD_PRO = "com.fenneVik.idd.pro";
    public static final String PKG_JOKES = "mobi.dordemex.jokes";
    public static final String PKG_15PUZZLE = "mobi.dordemex.sliding15puzzle";

    public static final String EXTRA_CAT_ID = "idd.cat_id";
    public static final String EXTRA_ITEM_ID = "idd.item_id";

}
