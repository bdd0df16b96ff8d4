/*
 * Binds SplashActivity's three image fields, logo, logoTitle and logoSlogan, to their views by id
 * on inject. Each lookup is required, so a missing view stops injection with that field's name in
 * the message. Reset nulls all three fields.
 */
package com.fenneVik.idd.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenneVik.idd.R;

public class SplashActivity$$ViewInjector<T extends com.fenneVik.idd.activities.SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view and then casts it to the field's type, one field at a
    // time, in declaration order.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.logoTitle, "field 'logoTitle'");
    target.logoTitle = finder.castView(view, R.id.logoTitle, "field 'logoTitle'");
    view = finder.findRequiredView(source, R.id.logoSlogan, "field 'logoSlogan'");
    target.logoSlogan = finder.castView(view, R.id.logoSlogan, "field 'logoSlogan'");
  }

  /**
   * Sets every field to null so the views are no longer referenced through the target.
   */
  @Override public void reset(T target) {
    target.logo = null;
    target.logoTitle = null;
    target.logoSlogan = null;
  }
}
