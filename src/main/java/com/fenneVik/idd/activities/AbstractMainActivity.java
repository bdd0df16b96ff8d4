/*
 * Main screen: a ViewPager of category pages, a row of dot indicators, category buttons that open
 * CategoryActivity, and an action bar entry for favourites. onCreate sets the layout and attaches
 * a CategoriesPagerAdapter. It then builds one dot per page and wires a page listener that moves
 * the highlight; the two share lastActiveButton as state. A button click maps its view id to a
 * StaticContent category id and passes that id in the EXTRA_CAT_ID extra. The pressed favourites
 * icon is read from the theme once, and Flurry sessions open in onStart and close in onStop.
 */
package com.fenneVik.idd.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.Constants;
import com.fenneVik.idd.R;
import com.fenneVik.idd.StaticContent;
import com.fenneVik.idd.adapters.CategoriesPagerAdapter;

abstract public class AbstractMainActivity extends BaseActivity {

    @InjectView(R.id.btnsGroup)
    LinearLayout btnsGroup;
    @InjectView(R.id.pager)
    ViewPager viewPager;

    /**
     * The dot currently drawn as selected; the page listener resets it when another page is
     * chosen.
     */
    private View lastActiveButton;

    private Drawable iconFavPressed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewPager and btnsGroup are used directly below, so they must be bound to the layout's
        // views by the time this call returns.
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(R.drawable.ic_launcher_wide);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        CategoriesPagerAdapter adapter = new CategoriesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // making page indicator dots
        final int rbMarginLR = 10;
        // A single LayoutParams instance is shared by every dot; the 10 px left and right margins
        // are in pixels, as setMargins expects.
        LinearLayout.LayoutParams radioBtnLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioBtnLP.setMargins(rbMarginLR, 0, rbMarginLR, 0);
        // Adds one dot per adapter page. The first dot is drawn selected because the pager starts
        // on page 0, and it seeds lastActiveButton so the listener can clear it later. With zero
        // pages no dots are added and lastActiveButton stays null.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView btn = new ImageView(this);
            btn.setLayoutParams(radioBtnLP);
            btn.setBackgroundResource(0);
            btn.setImageResource(R.drawable.page_indicator_normal);
            btn.setPadding(5, 5, 5, 5);
            btn.setClickable(false);
            btnsGroup.addView(btn);
            if (i == 0) {
                lastActiveButton = btn;
                btn.setImageResource(R.drawable.page_indicator_selected);
            }
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes btnsGroup's children directly. This holds only while
                // the container contains just the dots added above, in page order. Moving from
                // page 0 to page 1 highlights child 1, resets child 0 and stores child 1.
                ImageView btn = (ImageView) btnsGroup.getChildAt(position);
                btn.setImageResource(R.drawable.page_indicator_selected);
                if (lastActiveButton != null) {
                    ((ImageView) lastActiveButton).setImageResource(R.drawable.page_indicator_normal);
                }
                lastActiveButton = btn;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        obtainFavIcons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            case R.id.action_fav:
                // The favourites entry switches to its pressed icon before the favourites screen
                // opens; onResume rebuilds the menu when the user returns.
                item.setIcon(iconFavPressed);
                startFavouritesActivity();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }

        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forces the options menu to be recreated each time the screen comes back, for instance
        // after the favourites icon was switched to its pressed drawable.
        supportInvalidateOptionsMenu();
    }

    @SuppressWarnings("unused")
    public void onCategoryButtonClick(View v) {
        int catId;
        switch (v.getId()) {
            case R.id.btnRole:
                catId = StaticContent.getRoleCatId();
                break;
            case R.id.btnSport:
                catId = StaticContent.getSportCatId();
                break;
            case R.id.btnActive:
                catId = StaticContent.getActiveCatId();
                break;
            case R.id.btnJoke:
                catId = StaticContent.getJokeCatId();
                break;
            case R.id.btnAlco:
                catId = StaticContent.getAlcoCatId();
                break;
            case R.id.btnEro:
                catId = StaticContent.getEroCatId();
                break;
            case R.id.btnWomen:
                catId = StaticContent.getWomenCatId();
                break;
            case R.id.btnTableful:
                catId = StaticContent.getTablefulCatId();
                break;
            case R.id.btnSurprise:
                catId = StaticContent.getSurpriseCatId();
                break;
            case R.id.btnNature:
                catId = StaticContent.getNatureCatId();
                break;
            case R.id.btnBirthday:
                catId = StaticContent.getBirthdayCatId();
                break;
            case R.id.btnDance:
                catId = StaticContent.getDanceCatId();
                break;
            case R.id.btnCard:
                catId = StaticContent.getCardCatId();
                break;
            case R.id.btnBoard:
                catId = StaticContent.getBoardCatId();
                break;
            case R.id.btnLogical:
                catId = StaticContent.getLogicalCatId();
                break;
            case R.id.btnIntellectual:
                catId = StaticContent.getIntellectualCatId();
                break;
            case R.id.btnFloor:
                catId = StaticContent.getFloorCatId();
                break;
            case R.id.btnVenturesome:
                catId = StaticContent.getVenturesomeCatId();
                break;
            case R.id.btnContest:
                catId = StaticContent.getContestCatId();
                break;
            case R.id.btnJoke2:
                catId = StaticContent.getJoke2CatId();
                break;
            case R.id.btnPsych:
                catId = StaticContent.getPsychCatId();
                break;
            case R.id.btnRiddle:
                catId = StaticContent.getRiddleCatId();
                break;
            case R.id.btnMen:
                catId = StaticContent.getMenCatId();
                break;
            case R.id.btnWedding:
                catId = StaticContent.getWeddingCatId();
                break;
            case R.id.btnCouple:
                catId = StaticContent.getCoupleCatId();
                break;
            default:
                return;
        }

        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra(Constants.EXTRA_CAT_ID, catId);
        startActivity(intent);
    }


    private void startFavouritesActivity() {
        Intent intent = new Intent(AbstractMainActivity.this, FavouritesActivity.class);
        startActivity(intent);
    }


    /**
     * Reads both favourite icon attributes from the application theme but keeps only index 1, the
     * pressed icon. getResourceId returns 0 when the attribute is not set, and getDrawable cannot
     * resolve 0, so the app theme must define the attribute. recycle hands the array back to the
     * framework and must come after the last read.
     */
    private void obtainFavIcons() {
        // getting fav icons drawables
        TypedArray typedArray = getTheme().obtainStyledAttributes(getApplicationInfo().theme,
                new int[]{
                        R.attr.icon_fav_normal,
                        R.attr.icon_fav_pressed});
        iconFavPressed = getResources().getDrawable(typedArray.getResourceId(1, 0));
        typedArray.recycle();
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

}
