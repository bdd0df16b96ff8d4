/*
 * End-to-end Robolectric tests of favourites across the details screen, the main screen and the
 * favourites screen. The database is the shared state: setUp wipes it, tests store rows through
 * DatabaseHelper, and the screens must read and write the same rows. The helper methods drive the
 * toolbar menu and build row views the way the list itself would.
 */
package com.fenneVik.idd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenneVik.idd.activities.DetailsActivity;
import com.fenneVik.idd.activities.FavouritesActivity;
import com.fenneVik.idd.activities.MainActivity;
import com.fenneVik.idd.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Taken from StaticContent, so the tests follow the order of fill: role is 0 and sport is 1.
     */
    private final int roleId = StaticContent.getRoleCatId();
    private final int sportId = StaticContent.getSportCatId();
    private DatabaseHelper dbHelper;

    @Before
    public void setUp() {
        dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.deleteAllFavourites();
    }

    @Test
    public void detailsShowItemTextsAndFallbacksForEmptyOnes() {
        DetailsActivity details = openDetails(roleId, 0);
        assertEquals(details.getString(R.string.role_1), details.getSupportActionBar().getTitle());
        assertEquals(details.getString(R.string.role_1_participants), text(details, R.id.participants));
        assertEquals(details.getString(R.string.role_1_extra), text(details, R.id.extra));
        assertEquals(details.getString(R.string.role_1_descr), text(details, R.id.description));
        // The ad view is expected to be hidden under test.
        assertEquals(View.GONE, details.findViewById(R.id.adView).getVisibility());

        // For the second role item, the screen is expected to show the fallback texts quantity_any
        // and no_extra in place of its own participants and extra strings.
        details = openDetails(roleId, 1);
        assertEquals(details.getString(R.string.quantity_any), text(details, R.id.participants));
        assertEquals(details.getString(R.string.no_extra), text(details, R.id.extra));
    }

    @Test
    public void starAddsAndRemovesFavouriteAndShowsWhich() {
        DetailsActivity details = openDetails(sportId, 1);
        // The first tap on an item that is not yet a favourite stores it, checks the star and
        // switches to the pressed icon.
        MenuItem star = tapStar(details);
        assertTrue(dbHelper.isInFavourites(sportId, 1));
        assertTrue(star.isChecked());
        assertEquals(R.drawable.ic_fav_pressed, shadowOf(star.getIcon()).getCreatedFromResId());

        // A new DetailsActivity has to read the stored state, so this second tap proves the first
        // one reached the database and did not just change the old screen.
        details = openDetails(sportId, 1);
        star = tapStar(details);
        assertFalse(dbHelper.isInFavourites(sportId, 1));
        assertFalse(star.isChecked());
        assertEquals(R.drawable.ic_fav_normal, shadowOf(star.getIcon()).getCreatedFromResId());
    }

    @Test
    public void favouritesListGroupsByCategoryOpensDetailsAndClosesOnItsStar() {
        // Sport is inserted first and the role items in the order 1 then 0. Role (id 0) is still
        // expected as group 0, because groups sort by category id.
        dbHelper.insertFavourite(sportId, 0);
        dbHelper.insertFavourite(roleId, 1);
        dbHelper.insertFavourite(roleId, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the main screen the star starts the favourites screen. That intent is taken and used
        // to build FavouritesActivity.
        tapStar(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, intent).setup().get();
        ExpandableListView list = favourites.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        assertEquals(2, adapter.getGroupCount());
        assertEquals(favourites.getString(R.string.cat_role), groupText(list, 0));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(favourites.getString(R.string.cat_sport), groupText(list, 1));
        assertEquals(favourites.getString(R.string.sport_1), childText(list, 1, 0));

        list.expandGroup(0);
        // After expanding group 0, the flat positions are: 0 is the role header, 1 is its first
        // child and 2 is its second child. Role's children are in insertion order, item 1 then
        // item 0, so position 2 is item 0, as the extra checked below expects.
        list.performItemClick(null, 2, 0);
        Intent details = shadowOf(favourites).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(roleId, details.getIntExtra(Constants.EXTRA_CAT_ID, -1));
        assertEquals(0, details.getIntExtra(Constants.EXTRA_ITEM_ID, -1));

        // On the favourites screen the same star closes the screen instead of opening it again.
        tapStar(favourites);
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void removeTakesItemsOutUntilTheEmptyViewShows() {
        dbHelper.insertFavourite(sportId, 0);
        dbHelper.insertFavourite(sportId, 1);
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        ExpandableListView list = favourites.findViewById(R.id.expListView);
        assertEquals(View.GONE, favourites.findViewById(R.id.noItems).getVisibility());

        // Child 1 of the only group is sport item 1. Once it is removed, child 0 still shows
        // sport_1.
        removeButton(list, 0, 1).performClick();
        assertFalse(dbHelper.isInFavourites(sportId, 1));
        assertEquals(favourites.getString(R.string.sport_1), childText(list, 0, 0));
        removeButton(list, 0, 0).performClick();
        // Removing the last child removes its group as well, which shows the empty view.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noItems).getVisibility());

        // A new screen reads the database again, confirming the removals were stored.
        favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noItems).getVisibility());
    }

    private static DetailsActivity openDetails(int catId, int itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra(Constants.EXTRA_CAT_ID, catId)
                .putExtra(Constants.EXTRA_ITEM_ID, itemId);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Taps the favourites item of the action bar's menu, as a user does.
     */
    private static MenuItem tapStar(Activity activity) {
        // Runs the tasks queued on the main looper first, so the toolbar menu is built before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.action_bar);
        // Goes through the menu's normal dispatch, as a tap would. The item is fetched afterwards,
        // so the caller sees its updated checked state and icon.
        toolbar.getMenu().performIdentifierAction(R.id.action_fav, 0);
        return toolbar.getMenu().findItem(R.id.action_fav);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String groupText(ExpandableListView list, int group) {
        // A null convertView makes the adapter build a new view, independent of what the list
        // currently shows.
        View view = list.getExpandableListAdapter().getGroupView(group, false, null, list);
        return text(view);
    }

    private static String childText(ExpandableListView list, int group, int child) {
        return text(childView(list, group, child));
    }

    private static View removeButton(ExpandableListView list, int group, int child) {
        return childView(list, group, child).findViewById(R.id.btnRemove);
    }

    private static View childView(ExpandableListView list, int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String text(View view) {
        // Both group rows and child rows are expected to show their label under R.id.text.
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }
}
