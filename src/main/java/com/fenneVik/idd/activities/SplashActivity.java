/*
 * Splash screen that animates a logo, a title and a slogan at the same time, then moves on to
 * MainActivity. Screen size is read first because both the logo's rotation pivot and the slogan's
 * slide distance depend on it. Only the logo's animation has an end listener; when it ends, the
 * splash finishes and MainActivity starts, unless the user has already pressed back.
 */
package com.fenneVik.idd.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.R;
import com.fenneVik.idd.common.SimpleAnimationListener;
import com.fenneVik.idd.utils.DisplayUtils;

public class SplashActivity extends Activity {
	@InjectView(R.id.logo)
	ImageView logo;
	@InjectView(R.id.logoTitle)
	ImageView logoTitle;
	@InjectView(R.id.logoSlogan)
	ImageView logoSlogan;

	/**
	 * Filled by DisplayUtils in onCreate, before any animation is built that reads it.
	 */
	private int[] displaySize = new int[2];
	/**
	 * Set by back presses so that a logo animation still running later will not open MainActivity.
	 */
	private boolean isBackButtonPressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);
		DisplayUtils.getDisplaySize(this, displaySize);

		// The logo ends last of the three, at 1400 + 1800 = 3200 ms, compared with 1800 ms for the
		// title and 1100 + 1500 = 2600 ms for the slogan. That is why its end alone drives the
		// move to the next screen.
		startLogoAnimation();
		startLogoTitleAnimation();
		startLogoSloganAnimation();
	}

	private void startLogoAnimation() {
		AnimationSet set = new AnimationSet(false);
		set.setFillBefore(true);
		set.setFillAfter(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
		scaleAnimation.setDuration(1800);
		logo.measure(displaySize[0], displaySize[1]);
		// The pivot is given in pixels at half the measured size, so the logo spins around its own
		// centre while it grows from zero.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360, logo.getMeasuredWidth() / 2, logo.getMeasuredHeight() / 2);
		rotateAnimation.setDuration(1600);

		set.addAnimation(scaleAnimation);
		set.addAnimation(rotateAnimation);
		// The offset on the whole set delays both the scale and the rotation by 1400 ms. With
		// fillBefore, the logo keeps the animation's starting state, scale 0, until then.
		set.setStartOffset(1400);
		logo.startAnimation(set);
		// The listener is attached after startAnimation, but the callback still fires because the
		// set only ends well after onCreate returns.
		set.setAnimationListener(new SimpleAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				onAnimationFinished();
			}
		});
	}

	private void startLogoTitleAnimation() {
		AnimationSet set = new AnimationSet(false);
		set.setFillBefore(true);
		set.setFillAfter(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
		alphaAnimation.setDuration(1600);

		// Only the slide has an offset: the title fades in from 0 ms to 1600 ms while it slides 50
		// pixels from the left between 1200 ms and 1800 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(-50, 0, 0, 0);
		translateAnimation.setStartOffset(1200);
		translateAnimation.setDuration(600);
		
		set.addAnimation(alphaAnimation);
		set.addAnimation(translateAnimation);

		logoTitle.startAnimation(set);
	}

	private void startLogoSloganAnimation() {
		AnimationSet set = new AnimationSet(false);
		set.setFillBefore(true);
		set.setFillAfter(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
		alphaAnimation.setDuration(1500);

		// The slide starts displaySize[0] pixels to the left of the slogan's place and ends at its
		// place.
		TranslateAnimation translateAnimation = new TranslateAnimation(-displaySize[0], 0, 0, 0);
		translateAnimation.setDuration(1200);
		// Unlike the title, the offset sits on the set, so the fade and the slide both begin at
		// 1100 ms.
		set.setStartOffset(1100);
		set.addAnimation(alphaAnimation);
		set.addAnimation(translateAnimation);

		logoSlogan.startAnimation(set);
	}
	
	@Override
	public void onBackPressed() {
		isBackButtonPressed = true;
		super.onBackPressed();
	}

	protected void finishThisActivity() {
		finish();
		// After a back press the splash just closes, and no main screen is started.
		if(!isBackButtonPressed){
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);
		}
	}

	protected void onAnimationFinished() {
		finishThisActivity();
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
