/*
 * Binds the pager and the page-dot container of an AbstractMainActivity layout to its fields, and
 * clears them again. inject looks up each id in the given source and casts it to the field's type;
 * findRequiredView fails with the quoted field description when an id is absent. reset nulls both
 * fields so the views are no longer referenced.
 */
package com.fenneVik.idd.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneVik.idd.R;

public class AbstractMainActivity$$ViewInjector<T extends AbstractMainActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.btnsGroup, "field 'btnsGroup'");
        target.btnsGroup = finder.castView(view, R.id.btnsGroup, "field 'btnsGroup'");
    }

    @Override public void reset(T target) {
        target.viewPager = null;
        target.btnsGroup = null;
    }
}
