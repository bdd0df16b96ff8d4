/*
 * Full-window promo with two buttons. Install opens the market page for Constants.PKG_IDD_PRO and
 * closes; cancel only closes. The Flurry session is opened in onStart and closed in onStop, so the
 * events logged in onClick fall inside an open session.
 */
package com.fenneVik.idd.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.Constants;
import com.fenneVik.idd.R;
import com.fenneVik.idd.utils.MarketHelper;

/**
 * Promo screen without a title bar; each button logs its own Flurry event and then closes the
 * screen.
 */
public class IddProBannerActivity extends Activity {

    @InjectView(R.id.btnInstall)
    Button btnInstall;
    @InjectView(R.id.btnCancel)
    Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after the content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banner_idd_pro);
        // Extends plain Activity rather than BaseActivity, so injection is not automatic and must
        // be called here, after setContentView.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.btnInstall, R.id.btnCancel})
    public void onClick(View view) {
        // Compares by identity with the injected fields, so it only matches after
        // ButterKnife.inject has run.
        if (view == btnInstall) {
            FlurryAgent.logEvent("Banner_IddPro_Click_Install");
            // The market is opened before finish, so this screen closes while the market screen
            // starts.
            MarketHelper.goToMarket(this, Constants.PKG_IDD_PRO);
            finish();
        } else if (view == btnCancel) {
            FlurryAgent.logEvent("Banner_IddPro_Click_Cancel");
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop; each visible period of the screen counts as one
        // session.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

}
