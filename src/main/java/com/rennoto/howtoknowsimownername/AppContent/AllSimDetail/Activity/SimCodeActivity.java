/*
 * Lists the code strings of one SIM entry and leads on to DetailLinkActivity. The entry is chosen
 * by the int "position" extra and read from SimCatalog.simList, so that list must already be
 * filled before this screen starts. The same position is forwarded to the next screen, so both
 * screens index the same catalog entry. Ads are requested in onCreate and on each resume, with
 * empty listeners.
 */
package com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.howtoknowsimownername.R;
import com.pesonal.adsdk.AdManager;

import k3.SimCodeAdapter;
import l3.SimCatalog;

public class SimCodeActivity extends AppCompatActivity {
    private RecyclerView codeListView;
    /**
     * The initial eight-slot array is replaced in onCreate by the selected entry's own codes, so
     * its size sets no limit on how many codes are shown.
     */
    String[] simCodes = new String[8];
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_code);
        AdManager.getInstance(this).showSmallNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_ad_container_banner));
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // bd is null when the intent carries no extras. A missing "position" key reads as 0.
        Bundle bd = getIntent().getExtras();
        selectedPosition = bd.getInt("position");
        ((TextView) findViewById(R.id.tv_sim_name)).setText(SimCatalog.simList.get(selectedPosition).getName());
        codeListView = (RecyclerView) findViewById(R.id.rv_codelist);
        // A one-column grid, which lays the codes out as a single vertical list.
        codeListView.setLayoutManager(new GridLayoutManager(this, 1));
        simCodes = SimCatalog.simList.get(selectedPosition).getCodeInfo().getCodes();
        SimCodeAdapter simCodeAdapter = new SimCodeAdapter(this, simCodes);
        codeListView.setAdapter(simCodeAdapter);

        TextView btn_get_detail = findViewById(R.id.btn_get_detail);
        btn_get_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before the ad is shown and started in onAdClosed, so
                // DetailLinkActivity opens only after the interstitial reports that it closed.
                final Intent intent = new Intent(SimCodeActivity.this, DetailLinkActivity.class);
                intent.putExtra("position", SimCodeActivity.this.selectedPosition);
                AdManager.getInstance(SimCodeActivity.this).showInterstitialAd(SimCodeActivity.this, new AdManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });
            }
        });

    }

    protected void onResume() {
        super.onResume();
        AdManager.getInstance(SimCodeActivity.this).showResumeAd(SimCodeActivity.this, new AdManager.ResumeAdListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }
}
