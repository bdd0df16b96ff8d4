/*
 * Lists the games of one category under a header showing the category description, marks the ones
 * saved as favourites, and opens DetailsActivity for a tapped game. The category id arrives in
 * EXTRA_CAT_ID and selects a Category from StaticContent, whose theme, title and items drive the
 * screen. favs is a list shared with ItemsAdapter. onResume refills it from DatabaseHelper each
 * time the screen comes back, so changes made on the details screen show up. The banner ad is
 * reloaded on every resume and is shown or hidden by its listener.
 */
package com.fenneVik.idd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.fenneVik.idd.Constants;
import com.fenneVik.idd.R;
import com.fenneVik.idd.StaticContent;
import com.fenneVik.idd.adapters.ItemsAdapter;
import com.fenneVik.idd.db.DatabaseHelper;
import com.fenneVik.idd.model.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryActivity extends BaseActivity {

    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.adView)
    AdView adView;

    private Category category;
    private DatabaseHelper dbHelper;
    private int catId;
    private List<Integer> favs;
    private ItemsAdapter adapter;
    /**
     * Number of header rows before the first item; a list position minus this value gives the item
     * index.
     */
    private int posOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to -1 when the extra is missing.
        catId = getIntent().getIntExtra(Constants.EXTRA_CAT_ID, -1);
        category = StaticContent.getStaticContent().get(catId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("Name", getString(category.titleResId));
        FlurryAgent.logEvent("Open_Category", params);

        // The theme has to be set before setContentView so the layout and the action bar inflate
        // with the category's styles.
        setTheme(category.themeResId);
        setContentView(R.layout.activity_category);
        getSupportActionBar().setTitle(category.titleResId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // making description to be first list item
        View headerView = getLayoutInflater().inflate(R.layout.items_list_item, listView, false);
        headerView.setClickable(false);
        TextView descrTextView = ButterKnife.findById(headerView, R.id.title);
        descrTextView.setText(category.descrResId);
        // The header is added before setAdapter, and posOffset is incremented to match.
        listView.addHeaderView(headerView);
        posOffset++;

        dbHelper = new DatabaseHelper(this);
        // The same list object goes to the adapter, so refilling it in onResume changes what the
        // adapter shows without replacing the list.
        favs = new ArrayList<Integer>();

        adapter = new ItemsAdapter(this, category.getItems(), favs);
        listView.setAdapter(adapter);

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
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the query fills it, so ids from an earlier visit are dropped;
        // notifyDataSetChanged then redraws the rows.
        favs.clear();
        dbHelper.getAllFavouritesInCategory(catId, favs);
        adapter.notifyDataSetChanged();

        // Hands the banner to loadAd on every resume; the listener above decides its visibility.
        loadAd(adView);
    }


    @OnItemClick(R.id.listView)
    void onListItemClick(int position) {
        // Position 0 is the header and is ignored. With one header, tapping position 3 sends item
        // id 3 - 1 = 2, the index DetailsActivity uses in category.getItems().
        if (position > 0) {
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra(Constants.EXTRA_CAT_ID, catId);
            intent.putExtra(Constants.EXTRA_ITEM_ID, position - posOffset);
            startActivity(intent);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.category, menu);
        return true;
    }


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

}
