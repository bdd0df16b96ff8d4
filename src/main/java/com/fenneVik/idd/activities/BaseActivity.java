/*
 * Shared base for the app's action bar screens. setContentView injects views right after the
 * layout is inflated, so subclasses can use their @InjectView fields as soon as that call returns.
 * For interstitial ads, loadInterstitialAd must run before displayInterstitial. The "show once"
 * flag lives on the IddApp application object, so it is shared by every screen rather than kept
 * per activity.
 */
package com.fenneVik.idd.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.fenneVik.idd.IddApp;
import com.fenneVik.idd.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the app's action bar screens: binds the @InjectView fields as soon as the content is
 * set, gives screens without a menu of their own the favourites item, handles up, and loads ads.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the views it looks up are already in the hierarchy.
        ButterKnife.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show. A subclass that needs a different menu overrides
        // this method.
        getMenuInflater().inflate(R.menu.details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back and pops this screen instead of starting a parent screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected void loadInterstitialAd() {
        // Replaces any earlier instance, so each call issues a fresh request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial, at most once per process run.
     */
    protected void displayInterstitial() {
        IddApp app = (IddApp) getApplication();
        // The null check covers displayInterstitial being called before loadInterstitialAd. While
        // the ad is still loading, nothing is shown and the flag stays set, so a later call can
        // still show it.
        if (app.isNeedToShowAds() && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            app.setNeedToShowAds(false);
        }
    }
}
