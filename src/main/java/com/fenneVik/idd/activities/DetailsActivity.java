/*
 * Shows one game: its participants, extras and description, a favourites toggle in the action bar,
 * a banner ad, and an interstitial on back. Category and item come from StaticContent using the
 * ids in EXTRA_CAT_ID and EXTRA_ITEM_ID, where the item id is an index into the category's item
 * list. onCreate sets the category theme before the layout, fills the views, and reads the
 * favourite icons from that theme. onCreateOptionsMenu later sets the toggle from the database. A
 * timed Flurry event opened in onCreate is ended in onDestroy.
 */
package com.fenneVik.idd.activities;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.fenneVik.idd.Constants;
import com.fenneVik.idd.R;
import com.fenneVik.idd.StaticContent;
import com.fenneVik.idd.db.DatabaseHelper;
import com.fenneVik.idd.model.Category;
import com.fenneVik.idd.model.Item;

import java.util.HashMap;
import java.util.Map;

public class DetailsActivity extends BaseActivity {

    @InjectView(R.id.participants)
    TextView participants;
    @InjectView(R.id.extra)
    TextView extra;
    @InjectView(R.id.description)
    TextView description;
    @InjectView(R.id.adView)
    AdView adView;

    private MenuItem menuItemFav;

    private DatabaseHelper dbHelper;

    private int catId;
    private int itemId;
    private Category category;
    private Item item;

    private Drawable iconFavNormal;
    private Drawable iconFavPressed;

    /**
     * Name of the timed event started in onCreate and ended in onDestroy; both calls must use the
     * same string.
     */
    private static final String EVENT_OPEN_DETAILS = "Open_Details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHelper = new DatabaseHelper(this);
        // Both ids default to 0 when an extra is missing.
        catId = getIntent().getIntExtra(Constants.EXTRA_CAT_ID, 0);
        itemId = getIntent().getIntExtra(Constants.EXTRA_ITEM_ID, 0);

        category = StaticContent.getStaticContent().get(catId);
        // itemId is used as a list index, matching the position minus header offset that
        // CategoryActivity sends.
        item = category.getItems().get(itemId);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Category_Name", getString(category.titleResId));
        params.put("Item_Name", getString(item.titleResId));
        // The true flag makes this a timed event, which runs until endTimedEvent is called in
        // onDestroy.
        FlurryAgent.logEvent(EVENT_OPEN_DETAILS, params, true);

        // The theme must come before setContentView so the layout inflates with the category's
        // styles.
        setTheme(category.themeResId);
        setContentView(R.layout.activity_details);

        setupActionBar();

        // initContent writes into the bound text views, so it has to follow setContentView.
        initContent();

        // getting icons drawables
        obtainFavIcons(category);

        // advertisement
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adView.setVisibility(View.GONE);
            }
        });
        // Started in onCreate so the interstitial has time to load before displayInterstitial runs
        // in onBackPressed.
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadAd(adView);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        displayInterstitial();
        super.onBackPressed();
    }

    /**
     * Empty participant or extra strings are replaced by fallback texts; the description is set
     * straight from its resource.
     */
    private void initContent() {
        String nParticipants = getString(item.nParticipantsResId);
        if (TextUtils.isEmpty(nParticipants)) {
            nParticipants = getString(R.string.quantity_any);
        }
        String extraStr = getString(item.extraResId);
        if (TextUtils.isEmpty(extraStr)) {
            extraStr = getString(R.string.no_extra);
        }
        participants.setText(nParticipants);
        extra.setText(extraStr);
        description.setText(item.descrResId);
    }

    private void setupActionBar() {
        getSupportActionBar().setTitle(item.titleResId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    /**
     * Reads the icons from the category theme passed in, not from the application theme, so each
     * category can supply its own pair. Index 0 is the normal icon and index 1 the pressed one; a
     * missing attribute yields id 0, which getDrawable cannot resolve.
     */
    private void obtainFavIcons(Category category) {
        // getting fav icons drawables
        TypedArray typedArray = getTheme().obtainStyledAttributes(category.themeResId,
                new int[]{
                        R.attr.icon_fav_normal,
                        R.attr.icon_fav_pressed});
        iconFavNormal = getResources().getDrawable(typedArray.getResourceId(0, 0));
        iconFavPressed = getResources().getDrawable(typedArray.getResourceId(1, 0));
        typedArray.recycle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.details, menu);

        // menuItemFav is only assigned here, so setFavIconChecked and onFavIconClick work only
        // after the menu has been created.
        menuItemFav = menu.findItem(R.id.action_fav);
        // The initial toggle state comes from the database for this category and item pair.
        setFavIconChecked(dbHelper.isInFavourites(catId, itemId));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            case R.id.action_fav:
                onFavIconClick();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }

        return res;
    }


    /**
     * The menu item's checked flag holds the toggle state; the icon only mirrors it.
     */
    private void setFavIconChecked(boolean checked) {
        menuItemFav.setChecked(checked);
        if (checked) {
            menuItemFav.setIcon(iconFavPressed);
        } else {
            menuItemFav.setIcon(iconFavNormal);
        }
    }

    private void onFavIconClick() {
        // The new state is the inverse of the menu item's flag. For a game not yet saved,
        // isChecked becomes true, the pressed icon is shown, an add event is logged and a row is
        // inserted. A second tap reverses each of these steps.
        boolean isChecked = !menuItemFav.isChecked();
        setFavIconChecked(isChecked);
        if (isChecked) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("Category_Name", getString(category.titleResId));
            params.put("Item_Name", getString(item.titleResId));
            FlurryAgent.logEvent("Add_To_Favourites", params);

            dbHelper.insertFavourite(catId, itemId);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("Category_Name", getString(category.titleResId));
            params.put("Item_Name", getString(item.titleResId));
            FlurryAgent.logEvent("Remove_From_Favourites", params);

            dbHelper.deleteFavourite(catId, itemId);
        }
    }

    /**
     * Each onStart opens a Flurry session that the matching onStop closes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timed event opened in onCreate, so its duration covers the whole life of the
        // screen.
        FlurryAgent.endTimedEvent(EVENT_OPEN_DETAILS);
    }
}
