/*
 * Robolectric tests of DatabaseHelper's favourites. Each test starts from the same three rows,
 * (7,2), (3,1) and (7,0), stored in setUp after a wipe. The expected results pin the ordering
 * rules: groups sorted by category id, and items within a group in insertion order.
 */
package com.fenneVik.idd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenneVik.idd.db.DatabaseHelper;
import com.fenneVik.idd.model.FavouriteCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper dbHelper;

    @Before
    public void setUp() {
        dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Wipes first so every test starts from the same three rows whatever was stored before;
        // the assert confirms the wipe worked.
        dbHelper.deleteAllFavourites();
        assertTrue(dbHelper.isFavouritesEmpty());
        // Category 3 is inserted between two rows of category 7, so grouping cannot simply follow
        // insertion order.
        dbHelper.insertFavourite(7, 2);
        dbHelper.insertFavourite(3, 1);
        dbHelper.insertFavourite(7, 0);
    }

    @Test
    public void queriesFindWhatWasInserted() {
        assertFalse(dbHelper.isFavouritesEmpty());
        assertTrue(dbHelper.isInFavourites(7, 0));
        assertFalse(dbHelper.isInFavourites(7, 1));
        assertFalse(dbHelper.isInFavourites(3, 2));

        List<FavouriteCategory> sorted = dbHelper.getAllFavouritesSorted();
        assertEquals(2, sorted.size());
        assertEquals(3, sorted.get(0).catId);
        // Category 3 comes first although it was inserted after a row of category 7.
        assertEquals(Arrays.asList(1), sorted.get(0).itemIds);
        assertEquals(7, sorted.get(1).catId);
        // Items 2 then 0 follow insertion order, not item id order.
        assertEquals(Arrays.asList(2, 0), sorted.get(1).itemIds);

        List<FavouriteCategory> appended = new ArrayList<FavouriteCategory>(sorted);
        // This overload appends the two groups to the two already in the list, giving 4, rather
        // than clearing it.
        dbHelper.getAllFavouritesSorted(appended);
        assertEquals(4, appended.size());

        assertEquals(Arrays.asList(2, 0), dbHelper.getAllFavouritesInCategory(7));
        List<Integer> items = new ArrayList<Integer>(Arrays.asList(9));
        // Also appends: the 9 already present stays first and item 1 follows it.
        dbHelper.getAllFavouritesInCategory(3, items);
        assertEquals(Arrays.asList(9, 1), items);
        // For a category with no favourites, the list form gives an empty list and the array form
        // gives null.
        assertTrue(dbHelper.getAllFavouritesInCategory(5).isEmpty());

        assertArrayEquals(new int[]{2, 0}, dbHelper.getFavouritesInCategory(7));
        assertNull(dbHelper.getFavouritesInCategory(5));
    }

    @Test
    public void deletesRemoveOnlyWhatTheyName() {
        // The return value is the number of rows deleted: 1 the first time, 0 on the repeat.
        assertEquals(1, dbHelper.deleteFavourite(7, 2));
        assertEquals(0, dbHelper.deleteFavourite(7, 2));
        assertFalse(dbHelper.isInFavourites(7, 2));
        assertTrue(dbHelper.isInFavourites(7, 0));

        // Two rows remain after the single delete: (3,1) and (7,0).
        assertEquals(2, dbHelper.deleteAllFavourites());
        assertTrue(dbHelper.isFavouritesEmpty());
        assertTrue(dbHelper.getAllFavouritesSorted().isEmpty());
    }
}
