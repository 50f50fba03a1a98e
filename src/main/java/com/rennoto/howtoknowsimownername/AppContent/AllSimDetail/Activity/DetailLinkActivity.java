/*
 * Shows the call-details page for one SIM entry chosen on an earlier screen. It reads the int
 * "position" extra from the launching intent and uses it to index SimCatalog.simNames for the
 * title and the third step text. Two fixed description texts and three step texts fill the rest of
 * the page, and two native ad slots are requested from the AdManager singleton. The copy button
 * puts SimCatalog.appLinks at the same position on the clipboard, so simNames and appLinks must
 * stay aligned index by index, and the extra must be in range for both arrays.
 */
package com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.howtoknowsimownername.R;
import com.pesonal.adsdk.AdManager;

import l3.SimCatalog;

public class DetailLinkActivity extends AppCompatActivity {

    /**
     * Index into the SimCatalog arrays. It is set once in onCreate and read again later by the
     * copy-link click handler.
     */
    public int selectedPosition;
    /**
     * Fixed text for txt_detail_h, held as Unicode escapes. It does not depend on the selected
     * position.
     */
    private String detailTextLocal = "\u0905\u092c \u0906\u092a \u0915\u093f\u0938\u0940 \u092d\u0940 \u0928\u0902\u092c\u0930 \u0915\u0940 \u0915\u0949\u0932 \u0939\u093f\u0938\u094d\u091f\u094d\u0930\u0940 \u0915\u094b \u0938\u093f\u0930\u094d\u092b \u090f\u0915 \u0910\u092a \u0938\u0947 \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u0906\u092a \u0907\u0938 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u091c\u093e\u0928 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u093f \u0909\u0938 \u0928\u0902\u092c\u0930 \u092a\u0930 \u0915\u0949\u0932 \u0915\u0939\u093e\u0902 \u0938\u0947 \u0915\u0940 \u0917\u0908 \u0939\u0948 \u0914\u0930 \u092f\u0939 \u0915\u093f\u0938 \u0938\u092e\u092f \u0915\u0940 \u0939\u0948 \u0914\u0930 \u0915\u093f\u0924\u0928\u0940 \u0926\u0947\u0930 \u0938\u0947 \u092c\u093e\u0924 \u0939\u0941\u0908 \u0939\u0948\u0964 \u092f\u0939 \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u092c\u0939\u0941\u0924 \u0909\u092a\u092f\u094b\u0917\u0940 \u0939\u094b \u0938\u0915\u0924\u093e \u0939\u0948 \u092f\u0926\u093f \u0906\u092a \u0905\u092a\u0928\u0947 \u0918\u0930 \u092e\u0947\u0902 \u0915\u093f\u0938\u0940 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0915\u0940 \u0915\u0949\u0932 \u0921\u093f\u091f\u0947\u0932 \u0926\u0947\u0916\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902\u0964 \u0907\u0938 \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0915\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902\u0964";
    /**
     * Fixed text for txt_detail_e. Like the other description, it is the same for every SIM entry.
     */
    private String detailTextEnglish = "Now You can see the call history of any number just by one app. You can learn more about where the call has been made from that number and what timing is it and how much it has been talked late. This application can be very useful to you if you want to see someones's call details in your home. Download this application.";

    /**
     * Built in onCreate and passed through Html.fromHtml, so any HTML tags placed in these strings
     * render as formatting rather than as literal text.
     */
    private String step1Text;
    private String step2Text;
    private String step3Text;

    /**
     * Only delegates to the default back handling. The back arrow in the layout calls it too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_link);
        // Both ad requests pass listeners with empty callbacks, so the page layout stays the same
        // whether the ads load or fail.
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
        // Callers must put an int "position" extra. With no extras at all, getExtras() is null and
        // this line throws. A missing key reads as 0, which shows the first catalog entry.
        selectedPosition = getIntent().getExtras().getInt("position");
        ((TextView) findViewById(R.id.txtTitle)).setText(SimCatalog.simNames[selectedPosition] + " Number Call Details");
        ((TextView) findViewById(R.id.txt_detail_h)).setText(detailTextLocal);
        ((TextView) findViewById(R.id.txt_detail_e)).setText(detailTextEnglish);
        this.step1Text = "Go to this Application and Download";
        this.step2Text = "Open this Application and Register if Not";
        // Only this step names the carrier. For example, if simNames[2] were "X", it reads "Login
        // to your X account then go to call history option...".
        this.step3Text = "Login to your " + SimCatalog.simNames[selectedPosition] + " account then go to call history option and get the call details.";
        ((TextView) findViewById(R.id.txt_step1)).setText(Html.fromHtml(step1Text));
        ((TextView) findViewById(R.id.txt_step2)).setText(Html.fromHtml(step2Text));
        ((TextView) findViewById(R.id.txt_step3)).setText(Html.fromHtml(step3Text));

        ImageView btn_copylink = findViewById(R.id.btn_copylink);
        btn_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time from selectedPosition, the same index that chose
                // the title.
                String code = SimCatalog.appLinks[selectedPosition];
                // This is the older android.text ClipboardManager. Its setText stores plain text
                // in place of whatever the clipboard held.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(code);
                Toast.makeText(DetailLinkActivity.this, "Link Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
