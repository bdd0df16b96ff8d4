/*
 * Binds the list and ad views of CategoryActivity and forwards list item clicks to
 * onListItemClick. Only the raw list position is passed on. That position counts the description
 * header that CategoryActivity adds, so the activity has to offset it. reset drops both field
 * references.
 */
package com.fenneVik.idd.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.fenneVik.idd.R;

public class CategoryActivity$$ViewInjector<T extends CategoryActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onListItemClick'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                        android.widget.AdapterView<?> p0,
                        android.view.View p1,
                        int p2,
                        long p3
                    ) {
                        // The parent, the row view and the row id are discarded; position 0 is the
                        // description header.
                        target.onListItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
        target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    }

    @Override public void reset(T target) {
        target.listView = null;
        target.adView = null;
    }
}
