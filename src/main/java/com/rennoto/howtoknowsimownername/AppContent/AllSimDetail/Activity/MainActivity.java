/*
 * Home screen with two animated image buttons. Each click shows an interstitial through AdManager,
 * and the next screen is started only inside onAdClosed, so navigation waits on that listener.
 * btn_ownDetail opens PhoneSimDetailMainActivity, and btn_AllSimDetail opens SimcardListActivity,
 * the screen that builds the SIM list the later screens index into. A native ad's load result
 * shows or hides its wrapper ll_banner, and a resume ad is requested in onResume.
 */
package com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail.PhoneSimDetailMainActivity;
import com.rennoto.howtoknowsimownername.R;
import com.pesonal.adsdk.AdManager;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These callbacks toggle ll_banner, so the banner area takes no space when the ad fails
        // and appears once it loads.
        AdManager.getInstance(MainActivity.this).showNativeAd(MainActivity.this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {

            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }

        });
        // The two buttons slide in from opposite sides when the screen is created.
        findViewById(R.id.btn_ownDetail).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.s_slide_left_to_right_1));
        findViewById(R.id.btn_AllSimDetail).startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.s_slide_right_to_left_1));

        ((ImageView) findViewById(R.id.btn_ownDetail)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The Intent is started only from onAdClosed. If the ad listener is never called,
                // the click does not navigate.
                AdManager.getInstance(MainActivity.this).showInterstitialAd(MainActivity.this, new AdManager.InterstitialAdListener() {
                    public void onAdClosed() {
                        startActivity(new Intent(MainActivity.this, PhoneSimDetailMainActivity.class));
                    }
                });
            }
        });

        ((ImageView) findViewById(R.id.btn_AllSimDetail)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance(MainActivity.this).showInterstitialAd(MainActivity.this, new AdManager.InterstitialAdListener() {
                    public void onAdClosed() {
                        startActivity(new Intent(MainActivity.this, SimcardListActivity.class));
                    }
                });
            }
        });
    }

    /**
     * onResume also runs right after onCreate, so a resume ad is requested on first display as
     * well as on return.
     */
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(MainActivity.this).showResumeAd(MainActivity.this, new AdManager.ResumeAdListener() {


            public void onAdShown() {

            }

            public void onAdFailed() {

            }


        });
    }

}
