/*
 * Binds the target activity's listView field to the view with id expListView on inject, and sets
 * that field back to null on reset.
 */
package com.fenneVik.idd.activities;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.fenneVik.idd.R;

public class FavouritesActivity$$ViewInjector<T extends com.fenneVik.idd.activities.FavouritesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the source has no view with
    // this id, so the cast below is only reached with a real view.
    view = finder.findRequiredView(source, R.id.expListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.expListView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
