/*
 * Menu screen that offers three detail screens (SIM, device and network) and a back button, all
 * routed through one click handler. Each detail screen opens only after the interstitial ad
 * callback, and a resume ad is requested each time the screen comes back to the foreground.
 */
package com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.howtoknowsimownername.R;

public class PhoneSimDetailMainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_sim_detail_main);
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container),
                new com.pesonal.adsdk.AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The banner container is shown only after the native ad loads and is
                        // hidden if the load fails, so no empty space is left.
                        LinearLayout layout = findViewById(R.id.ll_banner);
                        layout.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAdFailed() {
                        LinearLayout layout = findViewById(R.id.ll_banner);
                        layout.setVisibility(View.GONE);
                    }
                });
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_sim_info).setOnClickListener(this);
        findViewById(R.id.btn_device).setOnClickListener(this);
        findViewById(R.id.btn_network).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_sim_info:
                startActivityWithAd(new Intent(this, SimInformationActivity.class));
                break;
            case R.id.btn_device:
                startActivityWithAd(new Intent(this, DeviceInformationActivity.class));
                break;
            case R.id.btn_network:
                startActivityWithAd(new Intent(this, NetworkInformationActivity.class));
                break;
        }
    }


    /**
     * The intent is started from onAdClosed, so navigation waits until the ad manager reports the
     * interstitial closed. The parameter is final so the anonymous listener can capture it.
     */
    private void startActivityWithAd(final Intent intent) {
        com.pesonal.adsdk.AdManager.getInstance(this).showInterstitialAd(this, new com.pesonal.adsdk.AdManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {

                        startActivity(intent);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both callbacks are empty, so the screen behaves the same whether or not the resume ad
        // appears.
        com.pesonal.adsdk.AdManager.getInstance(PhoneSimDetailMainActivity.this).showResumeAd(this, new com.pesonal.adsdk.AdManager.ResumeAdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }
}
