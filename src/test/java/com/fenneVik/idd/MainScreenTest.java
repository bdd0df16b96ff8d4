/*
 * Robolectric tests of the main screen's paged category buttons and of the category screen they
 * open. PAGE_BUTTONS lists the button ids page by page: 9 + 9 + 7 = 25, one per category in
 * StaticContent. Each click's intent is captured and used to build the next screen, so the checks
 * follow what a user would reach.
 */
package com.fenneVik.idd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneVik.idd.activities.CategoryActivity;
import com.fenneVik.idd.activities.DetailsActivity;
import com.fenneVik.idd.activities.MainActivity;
import com.fenneVik.idd.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One row per pager page, in page order.
     */
    private static final int[][] PAGE_BUTTONS = {
            {R.id.btnRole, R.id.btnSport, R.id.btnActive, R.id.btnJoke, R.id.btnAlco, R.id.btnEro,
                    R.id.btnWomen, R.id.btnTableful, R.id.btnSurprise},
            {R.id.btnNature, R.id.btnBirthday, R.id.btnDance, R.id.btnCard, R.id.btnBoard,
                    R.id.btnLogical, R.id.btnIntellectual, R.id.btnFloor, R.id.btnVenturesome},
            {R.id.btnContest, R.id.btnJoke2, R.id.btnPsych, R.id.btnRiddle, R.id.btnMen,
                    R.id.btnWedding, R.id.btnCouple}};

    @Test
    public void threePagesWithDotFollowingThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        ViewGroup dots = main.findViewById(R.id.btnsGroup);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Visiting the pages out of order (0, 2, 1) shows the dots follow the current page rather
        // than just stepping forward.
        for (int page : new int[]{0, 2, 1}) {
            pager.setCurrentItem(page);
            // Lets the page change callbacks run before the dots are checked.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                // Exactly one dot, the current page's, is expected to use the selected drawable.
                int expected = i == page ? R.drawable.page_indicator_selected : R.drawable.page_indicator_normal;
                ImageView dot = (ImageView) dots.getChildAt(i);
                assertEquals(expected, shadowOf(dot.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void eachButtonOpensTheCategoryItNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        Set<Integer> catIds = new HashSet<Integer>();
        for (int page = 0; page < PAGE_BUTTONS.length; page++) {
            // Each page is selected before its buttons are looked up and clicked.
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            for (int id : PAGE_BUTTONS[page]) {
                View button = main.findViewById(id);
                // The label is expected as the second child of the button's parent; the layout
                // must keep it at index 1 for this check to work.
                TextView label = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
                button.performClick();
                Intent intent = shadowOf(main).getNextStartedActivity();
                // The set removes duplicates, so a final size of 25 means no two buttons open the
                // same category.
                catIds.add(intent.getIntExtra(Constants.EXTRA_CAT_ID, -1));
                CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
                assertEquals(label.getText(), category.getSupportActionBar().getTitle());
            }
        }
        assertEquals(25, catIds.size());
        assertEquals(25, StaticContent.getStaticContent().size());
    }

    @Test
    public void categoryShowsDescriptionAndMarkedItemsOpensDetailsAndGoesUp() {
        int catId = StaticContent.getSportCatId();
        DatabaseHelper dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.deleteAllFavourites();
        // Marks only sport item 1 as a favourite.
        dbHelper.insertFavourite(catId, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra(Constants.EXTRA_CAT_ID, catId);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ListView list = category.findViewById(R.id.listView);

        assertEquals(category.getString(R.string.cat_sport), category.getSupportActionBar().getTitle());
        // Three rows: the description at position 0, then the two items, so an item's id is its
        // position minus 1 and row 2 is item 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(category.getString(R.string.cat_sport_descr), rowTitle(list, 0).getText().toString());
        assertEquals(category.getString(R.string.sport_1), rowTitle(list, 1).getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable. The unmarked item has none,
        // while row 2 (item 1) carries the favourite icon.
        assertNull(rowTitle(list, 1).getCompoundDrawables()[2]);
        assertNotNull(rowTitle(list, 2).getCompoundDrawables()[2]);
        assertEquals(View.GONE, category.findViewById(R.id.adView).getVisibility());

        // Clicking the description row is expected to start nothing.
        shadowOf(list).performItemClick(0);
        assertNull(shadowOf(category).getNextStartedActivity());
        shadowOf(list).performItemClick(2);
        Intent details = shadowOf(category).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(catId, details.getIntExtra(Constants.EXTRA_CAT_ID, -1));
        // Row 2 opens item id 1, confirming the one-row offset.
        assertEquals(1, details.getIntExtra(Constants.EXTRA_ITEM_ID, -1));

        // Up is expected to close the category screen, as back would.
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());
    }

    private static TextView rowTitle(ListView list, int position) {
        // A null convertView makes the adapter build a new row each call.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.title);
    }
}
