/*
 * Reads and writes the favourites table, whose rows pair a category id with an item id. The public
 * query and update methods lock on the helper, open a database from the DBAdapter instance, hand
 * it to a private overload that runs the SQL, and close it in a finally block. The two
 * list-returning conveniences instead create a list and call the overload that does this. Caught
 * exceptions are printed and swallowed, so callers see a default such as -1, false, null, 0 or
 * true instead of an error. The lock is the helper object itself, so only calls through the same
 * instance are serialized.
 */
package com.fenneVik.idd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.fenneVik.idd.model.FavouriteCategory;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    private DBAdapter dbAdapter;

    public DatabaseHelper(Context context) {
        this.dbAdapter = DBAdapter.getInstance(context);
    }

    /**
     * Returns the new row id, or -1 when the insert fails or an exception is caught.
     */
    public long insertFavourite(int catId, int itemId) {
        synchronized (this) {
            SQLiteDatabase db = null;
            long rowId = -1;
            try {
                db = dbAdapter.getWritableDatabase();
                rowId = insertFavourite(db, catId, itemId);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This close runs even after an exception, so a failed insert does not leave the
                // database open.
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return rowId;
        }
    }

    /**
     * Expects an already open writable database; the caller is responsible for opening and closing
     * it.
     */
    private long insertFavourite(SQLiteDatabase db, int catId, int itemId) {
        ContentValues values = new ContentValues();
        values.put(Tables.Favourites.CAT_ID, catId);
        values.put(Tables.Favourites.ITEM_ID, itemId);

        return db.insert(Tables.Favourites.TABLE_NAME, null, values);
    }

    public boolean isInFavourites(int catId, int itemId) {
        synchronized (this) {
            SQLiteDatabase db = null;
            boolean result = false;
            try {
                db = dbAdapter.getReadableDatabase();
                result = isInFavourites(db, catId, itemId);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return result;
        }
    }

    /**
     * The cursor is closed in finally so it is released even if the query or moveToFirst throws.
     */
    private boolean isInFavourites(SQLiteDatabase db, int catId, int itemId) {
        Cursor cursor = null;
        boolean result = false;
        try {
            // Selects rows matching both ids; the values are bound as arguments rather than
            // concatenated into the SQL.
            cursor = db.query(Tables.Favourites.TABLE_NAME, null,
                    Tables.Favourites.CAT_ID + "=? AND " + Tables.Favourites.ITEM_ID + "=?",
                    new String[]{String.valueOf(catId), String.valueOf(itemId)}, null, null, null);
            // Any matching row counts, so duplicate pairs still give true.
            if (cursor.moveToFirst()) {
                result = true;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    private void getAllFavouritesSorted(SQLiteDatabase db, List<FavouriteCategory> favCats) {
        Cursor cursor = null;
        try {
            // Setting distinct to true and selecting only cat_id yields each category once,
            // ordered by cat_id ascending.
            cursor = db.query(true, Tables.Favourites.TABLE_NAME, new String[]{Tables.Favourites.CAT_ID},
                    null, null, null, null,
                    Tables.Favourites.CAT_ID, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int catId = cursor.getInt(0);
                    // One further query per category fetches its item ids, so N categories cost
                    // N+1 queries on the same open database.
                    List<Integer> itemsIds = getFavouriteIdsInCategory(db, catId);
                    // A null or empty result is skipped, so every FavouriteCategory added holds at
                    // least one item id.
                    if (itemsIds != null && !itemsIds.isEmpty())
                        favCats.add(new FavouriteCategory(catId, itemsIds));

                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Appends to the caller's list without clearing it; on failure the list keeps whatever was
     * added before the exception.
     */
    public void getAllFavouritesSorted(List<FavouriteCategory> favCats) {
        synchronized (this) {
            SQLiteDatabase db = null;
            try {
                db = dbAdapter.getReadableDatabase();
                getAllFavouritesSorted(db, favCats);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Returns a new list, which is empty when the table is empty or reading fails.
     */
    public List<FavouriteCategory> getAllFavouritesSorted() {
        synchronized (this) {
            List<FavouriteCategory> favCats = new ArrayList<FavouriteCategory>();
            // Entering the same lock again from this nested call is allowed because Java monitors
            // are reentrant.
            getAllFavouritesSorted(favCats);

            return favCats;
        }
    }

    /**
     * Convenience form that returns a new list; an empty list, never null, means no favourites or
     * an error.
     */
    public List<Integer> getAllFavouritesInCategory(int catId) {
        synchronized (this) {
            List<Integer> itemsList = new ArrayList<Integer>();
            getAllFavouritesInCategory(catId, itemsList);

            return itemsList;
        }
    }

    /**
     * Appends the item ids of one category to itemsList in query order; no orderBy is given, so
     * that order is whatever SQLite returns.
     */
    public void getAllFavouritesInCategory(int catId, List<Integer> itemsList) {
        synchronized (this) {
            SQLiteDatabase db = null;
            try {
                db = dbAdapter.getReadableDatabase();
                getAllFavouritesInCategory(db, itemsList, catId);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    private void getAllFavouritesInCategory(SQLiteDatabase db, List<Integer> itemsList, int catId) {
        Cursor cursor = null;
        try {
            cursor = db.query(Tables.Favourites.TABLE_NAME, null,
                    Tables.Favourites.CAT_ID + "=?",
                    new String[]{String.valueOf(catId)}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // The column index is looked up by name because the query selects all columns.
                    int itemId = cursor.getInt(cursor.getColumnIndex(Tables.Favourites.ITEM_ID));
                    itemsList.add(itemId);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null, not an empty array, when the category has no favourites or the query fails.
     */
    public int[] getFavouritesInCategory(int categoryId) {
        synchronized (this) {
            SQLiteDatabase db = null;
            int[] result = null;
            try {
                db = dbAdapter.getReadableDatabase();
                result = getFavouritesInCategory(db, categoryId);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return result;
        }
    }

    private int[] getFavouritesInCategory(SQLiteDatabase db, int categoryId) {
        Cursor cursor = null;
        int[] result = null;
        try {
            cursor = db.query(Tables.Favourites.TABLE_NAME, null,
                    Tables.Favourites.CAT_ID + "=?",
                    new String[]{String.valueOf(categoryId)}, null, null, null);
            if (cursor.moveToFirst()) {
                // The array is sized from the row count and filled by cursor position; with three
                // rows, positions 0, 1 and 2 fill each slot.
                result = new int[cursor.getCount()];
                while (!cursor.isAfterLast()) {
                    int itemId = cursor.getInt(cursor.getColumnIndex(Tables.Favourites.ITEM_ID));
                    result[cursor.getPosition()] = itemId;
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Works like getFavouritesInCategory but returns a list; it also returns null when there are
     * no rows, which getAllFavouritesSorted checks for.
     */
    private List<Integer> getFavouriteIdsInCategory(SQLiteDatabase db, int catId) {
        Cursor cursor = null;
        List<Integer> result = null;
        try {
            cursor = db.query(Tables.Favourites.TABLE_NAME, null,
                    Tables.Favourites.CAT_ID + "=?",
                    new String[]{String.valueOf(catId)}, null, null, null);
            if (cursor.moveToFirst()) {
                result = new ArrayList<Integer>();
                while (!cursor.isAfterLast()) {
                    int itemId = cursor.getInt(cursor.getColumnIndex(Tables.Favourites.ITEM_ID));
                    result.add(itemId);
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Reports true on error as well as when the table has no rows.
     */
    public boolean isFavouritesEmpty() {
        synchronized (this) {
            SQLiteDatabase db = null;
            boolean result = true;
            try {
                db = dbAdapter.getReadableDatabase();
                result = isFavouritesEmpty(db);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return result;
        }
    }

    private boolean isFavouritesEmpty(SQLiteDatabase db) {
        boolean result;
        Cursor cursor = null;
        try {
            cursor = db.query(Tables.Favourites.TABLE_NAME, null, null, null, null, null, null);
            // moveToFirst fails only on an empty result, so it works as the emptiness test without
            // counting rows.
            if (!cursor.moveToFirst()) {
                result = true;
            } else
                result = false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Removes every row matching both ids, so duplicate pairs are all deleted in one call.
     */
    public long deleteFavourite(int catId, int itemId) {
        synchronized (this) {
            SQLiteDatabase db = null;
            // The number of rows removed; it stays 0 on error.
            long deletedRows = 0;
            try {
                db = dbAdapter.getWritableDatabase();
                deletedRows = deleteFavourite(db, catId, itemId);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return deletedRows;
        }
    }

    private long deleteFavourite(SQLiteDatabase db, int catId, int itemId) {
        return db.delete(Tables.Favourites.TABLE_NAME,
                Tables.Favourites.CAT_ID + "=? AND " + Tables.Favourites.ITEM_ID + "=?",
                new String[]{String.valueOf(catId), String.valueOf(itemId)});
    }

    /**
     * Returns 0 if an exception is caught before or during the delete.
     */
    public long deleteAllFavourites() {
        synchronized (this) {
            SQLiteDatabase db = null;
            long deletedRows = 0;
            try {
                db = dbAdapter.getWritableDatabase();
                deletedRows = deleteAllFavourites(db);
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }

            return deletedRows;
        }
    }

    private long deleteAllFavourites(SQLiteDatabase db) {
        // The where clause "1" matches every row and makes delete return the number of rows
        // removed.
        return db.delete(Tables.Favourites.TABLE_NAME, "1", null);
    }
}
