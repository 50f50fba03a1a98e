/*
 * Builds the shared SimCatalog.simList from parallel static arrays and shows it in a RecyclerView.
 * For each index in simNames, it creates one SimCardInfo holding the name and logo. It nests a
 * second SimCardInfo through setCodeInfo that carries only that index's code array.
 * SimCodeActivity later reads the codes back through getCodeInfo().getCodes(). simList is replaced
 * on every onCreate, so positions passed to later screens follow this build order.
 */
package com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.howtoknowsimownername.R;
import com.pesonal.adsdk.AdManager;

import java.util.ArrayList;

import k3.SimCardAdapter;
import l3.SimCatalog;
import m3.SimCardInfo;

public class SimcardListActivity extends AppCompatActivity {

    RecyclerView simListView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simcard_list);
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container2), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Assigning a new list drops any earlier build, so recreating this screen does not
        // duplicate entries.
        SimCatalog.simList = new ArrayList<>();
        // simLogos must have at least as many entries as simNames, or the logo lookup throws.
        for (int i = 0; i < (SimCatalog.simNames).length; i++) {
            SimCardInfo simInfo = new SimCardInfo();
            simInfo.setName(SimCatalog.simNames[i]);
            simInfo.setLogo(SimCatalog.simLogos[i]);


            // The nested object serves only as a holder for codes. Name and logo are never set on
            // it.
            SimCardInfo codeInfo = new SimCardInfo();
            // Only indices 0 through 8 have a code array. For any higher index, setCodes is not
            // called on codeInfo.
            if (i == 0) {
                codeInfo.setCodes(SimCatalog.sim0Codes);

            } else if (i == 1) {
                codeInfo.setCodes(SimCatalog.sim1Codes);

            } else if (i == 2) {
                codeInfo.setCodes(SimCatalog.sim2Codes);

            } else if (i == 3) {
                codeInfo.setCodes(SimCatalog.sim3Codes);

            } else if (i == 4) {
                codeInfo.setCodes(SimCatalog.sim4Codes);

            } else if (i == 5) {
                codeInfo.setCodes(SimCatalog.sim5Codes);

            } else if (i == 6) {
                codeInfo.setCodes(SimCatalog.sim6Codes);

            } else if (i == 7) {
                codeInfo.setCodes(SimCatalog.sim7Codes);
            } else if (i == 8) {
                codeInfo.setCodes(SimCatalog.sim8Codes);
            }


            simInfo.setCodeInfo(codeInfo);

            SimCatalog.simList.add(simInfo);
            // Called on every pass of the loop, so a new adapter is set each time. After the last
            // pass, the adapter covers every entry.
            setupSimList();
        }
    }

    /**
     * Each call creates a fresh layout manager and adapter over whatever simList holds at that
     * moment.
     */
    private void setupSimList() {
        simListView = (RecyclerView) findViewById(R.id.rv_sim_list);
        simListView.setLayoutManager(new GridLayoutManager(this, 1));
        SimCardAdapter simCardAdapter = new SimCardAdapter(this, SimCatalog.simList);
        simListView.setAdapter(simCardAdapter);
    }

    /**
     * A resume ad is requested whenever the screen comes to the foreground, including right after
     * onCreate.
     */
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(SimcardListActivity.this).showResumeAd(SimcardListActivity.this, new AdManager.ResumeAdListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }


}
