/*
 * Stateless AnimationListener: each callback returns at once, so passing one as-is to an Animation
 * has no effect beyond what a subclass overrides.
 */
package com.fenneVik.idd.common;

import android.view.animation.Animation;

/**
 * An AnimationListener whose methods do nothing, so a subclass overrides only what it needs.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
