/*
 * Shows the user's saved favourites as an expandable list of categories, each group holding item
 * ids. The database helper refills one shared category list on every resume, and the adapter is
 * then told to redraw. Tapping a child opens DetailsActivity for that category and item. The
 * favourites action in the menu closes the screen, and its icon is always the pressed variant
 * taken from the application theme. Each start and stop opens and closes an analytics session.
 */
package com.fenneVik.idd.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.Constants;
import com.fenneVik.idd.R;
import com.fenneVik.idd.adapters.FavouritesAdapter;
import com.fenneVik.idd.db.DatabaseHelper;
import com.fenneVik.idd.model.FavouriteCategory;

import java.util.ArrayList;
import java.util.List;

public class FavouritesActivity extends BaseActivity {

	/**
	 * Filled by view injection from the layout's expListView; onCreate needs it set before it
	 * attaches the adapter.
	 */
	@InjectView(R.id.expListView)
	ExpandableListView listView;
	private FavouritesAdapter adapter;
	private DatabaseHelper dbHelper;
	/**
	 * One list instance, created once in onCreate and handed to the adapter. The click handler and
	 * onResume both read or refill this same object, so it is never reassigned.
	 */
	private List<FavouriteCategory> favouriteCategories;
	/**
	 * Set by obtainFavIcons each time the options menu is prepared.
	 */
	private Drawable iconFavPressed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourites);
		FlurryAgent.logEvent("Open_Favourites");
		getSupportActionBar().setTitle(R.string.action_fav);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		dbHelper = new DatabaseHelper(this);
		favouriteCategories = new ArrayList<FavouriteCategory>();
		
		adapter = new FavouritesAdapter(this, favouriteCategories);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Group and child positions map straight onto this list and each category's
				// itemIds, so the list's order must match what the adapter shows.
				int catId = favouriteCategories.get(groupPosition).catId;
				int itemId = favouriteCategories.get(groupPosition).itemIds.get(childPosition);
				Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
				intent.putExtra(Constants.EXTRA_CAT_ID, catId);
				intent.putExtra(Constants.EXTRA_ITEM_ID, itemId);
				startActivity(intent);
				// Returning false leaves the click unconsumed, even though the details screen has
				// already been started.
				return false;
			}
		});
		// The noItems view takes the list's place while the adapter reports no groups.
		listView.setEmptyView(ButterKnife.findById(this, R.id.noItems));
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Clearing before the reload keeps favourites from doubling up each time the screen
		// resumes, which also picks up favourites changed on other screens.
		favouriteCategories.clear();
		dbHelper.getAllFavouritesSorted(favouriteCategories);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onPrepareOptionsMenu (Menu menu){
		// Looks up the icon again on every menu preparation rather than caching it from onCreate.
		obtainFavIcons();
		menu.findItem(R.id.action_fav).setIcon(iconFavPressed);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		int id = item.getItemId();
		// Here the favourites action works as a toggle: it closes this screen and returns to
		// whatever opened it.
		if (id == R.id.action_fav) {
			finish();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	private void obtainFavIcons() {
		TypedArray ta = getTheme().obtainStyledAttributes(
				getApplicationInfo().theme, new int[] {
						R.attr.icon_fav_normal, R.attr.icon_fav_pressed });
		// Index 1 is icon_fav_pressed, the second attribute requested. If the theme leaves it
		// unset, the fallback id is 0.
		int favButtonIcon = ta.getResourceId(1, 0);
		ta.recycle();
		iconFavPressed = getResources().getDrawable(favButtonIcon);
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
