/*
 * Binds IddProBannerActivity's two buttons to its fields and routes their clicks to its onClick.
 * findRequiredView throws if a view is missing, and its message names the field and method. Each
 * field is assigned before its listener is attached, so by the time any click can arrive, the
 * identity checks in onClick compare against filled fields.
 */
package com.fenneVik.idd.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneVik.idd.R;

/**
 * Both buttons go to the same onClick, which tells them apart by view identity. The debouncing
 * listener drops a second click arriving before it re-enables, so a quick double tap runs onClick
 * once.
 */
public class IddProBannerActivity$$ViewInjector<T extends IddProBannerActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'onClick'");
        // castView checks that the view is a Button and uses the description string in its error
        // message.
        target.btnInstall = finder.castView(view, R.id.btnInstall, "field 'btnInstall'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        // Passes the clicked view through unchanged, so onClick can compare it
                        // with btnInstall and btnCancel.
                        target.onClick(p0);
                    }
                });
        // Reuses the same local for the second button; the first button's listener already holds
        // its own reference.
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listeners remain attached to the views.
     */
    @Override public void reset(T target) {
        target.btnInstall = null;
        target.btnCancel = null;
    }
}
