/*
 * Binds the three text views and the ad view of DetailsActivity's layout to its fields. It fails
 * with the quoted field description if any id is missing from the source, and reset nulls all four
 * fields. DetailsActivity fills the text views in initContent, so this binding must be done before
 * that method runs.
 */
package com.fenneVik.idd.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.fenneVik.idd.R;

public class DetailsActivity$$ViewInjector<T extends DetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.participants, "field 'participants'");
        target.participants = finder.castView(view, R.id.participants, "field 'participants'");
        view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
        target.extra = finder.castView(view, R.id.extra, "field 'extra'");
        view = finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = finder.castView(view, R.id.description, "field 'description'");
        view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
        target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    }

    @Override public void reset(T target) {
        target.participants = null;
        target.extra = null;
        target.description = null;
        target.adView = null;
    }
}
