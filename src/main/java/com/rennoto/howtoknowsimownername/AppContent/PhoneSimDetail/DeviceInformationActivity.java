/*
 * Builds a screen of device details: build properties from Build, kernel version and CPU
 * architecture from system properties, phone type, hardware serial, and a device identifier for
 * each SIM slot read through TelephonyManager and SubscriptionManager. onCreate obtains both
 * managers before looking up views and filling each field, because the identifier helpers and the
 * SIM-presence checks read those two fields. The slot 0 identifier is always shown. The slot 1 and
 * 2 rows and the serial row are hidden when they do not apply. Two native ad containers are filled
 * at start with listeners that ignore the outcome.
 */
package com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.howtoknowsimownername.R;
import com.pesonal.adsdk.AdManager;

import java.text.NumberFormat;
import java.util.Locale;

public class DeviceInformationActivity extends AppCompatActivity {
    /**
     * Only assigned on API 22 and later, so it stays null on older releases; the SIM checks return
     * before touching it there.
     */
    public SubscriptionManager subscriptionManager;
    /**
     * Stays null if getSystemService throws. Later calls on it then raise a NullPointerException
     * that the surrounding catch blocks turn into "not available".
     */
    public TelephonyManager telephonyManager;
    TextView brandText;
    TextView modelText;
    TextView codenameText;
    TextView imeiText;
    TextView imei2Text;
    TextView imei2Label;
    TextView androidVersionText;
    TextView buildIdText;
    TextView mediatekText;
    TextView sdkText;
    TextView hwSerialText;
    TextView hwSerialLabel;
    TextView kernelText;
    TextView phoneTypeText;
    TextView imei3Text;
    TextView imei3Label;
    TextView cpuText;
    TextView manufacturerText;
    RelativeLayout mediatekCard;

    /**
     * Returns the "blocked" string on API 29 and later without touching either manager. Below
     * that, it tries sources from the newest API level to the oldest and returns the first
     * identifier longer than one character, so null, empty or one-character results fall through.
     * For example, on API 23 with a SIM in slot 0, the first block is skipped and getDeviceId(0)
     * is returned directly.
     */
    private String getDeviceIdForSlot(int slot) {
        String deviceId;
        // A step that reads through the slot's subscription moves on to the next source when it
        // throws, as when the slot has no active subscription. A RuntimeException in any other
        // step, such as a SecurityException without phone-state permission, ends the whole chain
        // with "not available".
        if (Build.VERSION.SDK_INT < 29) {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    deviceId = this.telephonyManager.createForSubscriptionId(this.subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getDeviceId(slot);
                    if (deviceId != null && deviceId.length() > 1) {
                        return deviceId;
                    }
                } catch (RuntimeException e) {
                }
            }
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    deviceId = this.telephonyManager.getDeviceId(slot);
                    if (deviceId != null && deviceId.length() > 1) {
                        return deviceId;
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    // The slot-less getDeviceId is credited to this slot only when the slot's ICC
                    // ID equals the SIM serial TelephonyManager reports. An empty slot gives null
                    // subscription info, throws here and moves on.
                    if (this.subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(this.telephonyManager.getSimSerialNumber())) {
                        deviceId = this.telephonyManager.getDeviceId();
                        if (deviceId != null && deviceId.length() > 1) {
                            return deviceId;
                        }
                    }
                } catch (RuntimeException e) {
                }
            }
            // Last resort for slot 0: the single slot-less identifier is attributed to it only
            // when neither slot 1 nor slot 2 reports a SIM. Below API 22 both checks return false,
            // so on API 21 this is the only path that can yield an identifier.
            if (slot == 0) {
                try {
                    if (!(hasSimInSlot1() || hasSimInSlot2())) {
                        deviceId = this.telephonyManager.getDeviceId();
                        if (deviceId != null && deviceId.length() > 1) {
                            return deviceId;
                        }
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            // Reached when every step ran without finding a usable identifier, such as slot 1 on
            // API 22 when the ICC IDs differ.
            return getString(R.string.string_notstoredonsim);
        }
        return getString(R.string.string_blocked);
    }

    /**
     * Treats slot index 1 as holding a SIM when its active subscription has an ICC ID longer than
     * one character. No subscription gives null info, and the resulting NullPointerException is
     * caught as false.
     */
    public boolean hasSimInSlot1() {
        if (Build.VERSION.SDK_INT < 22) {
            return false;
        }
        try {
            String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId();
            return iccId != null && iccId.length() > 1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean hasSimInSlot2() {
        // Starts as present and is cleared when the ICC ID is missing or at most one character
        // long.
        boolean present = true;
        String iccId;
        if (Build.VERSION.SDK_INT < 22) {
            return false;
        }
        try {
            iccId = this.subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(2).getIccId();
            if (iccId == null || iccId.length() <= 1) {
                present = false;
            }
            return present;
        } catch (RuntimeException e) {
            return false;
        }

    }

    /**
     * Same fallback chain and result strings as getDeviceIdForSlot, but any step that throws ends it
     * with "not available". Called only for a slot that holds a SIM.
     */
    private String getDeviceIdForSlotCompat(int slot) {
        String deviceId;
        if (Build.VERSION.SDK_INT < 29) {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    deviceId = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getDeviceId(slot);
                    if (deviceId != null && deviceId.length() > 1) {
                        return deviceId;
                    }
                } catch (RuntimeException e) {
                    // On API 24 to 28, an empty slot or a failing call ends here with "not
                    // available" without trying getDeviceId(slot) or the ICC ID match.
                    return getString(R.string.string_notavailable);
                }
            }
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    deviceId = telephonyManager.getDeviceId(slot);
                    if (deviceId != null && deviceId.length() > 1) {
                        return deviceId;
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                        deviceId = telephonyManager.getDeviceId();
                        if (deviceId != null && deviceId.length() > 1) {
                            return deviceId;
                        }
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            if (slot == 0) {
                try {
                    if (!(hasSimInSlot1() || hasSimInSlot2())) {
                        deviceId = telephonyManager.getDeviceId();
                        if (deviceId != null && deviceId.length() > 1) {
                            return deviceId;
                        }
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            return getString(R.string.string_notstoredonsim);
        }
        return getString(R.string.string_blocked);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set before any findViewById below, or every lookup returns null and
        // the later setText calls fail.
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_information);
        // Two separate containers are each asked for a native ad. Both load and failure are
        // ignored, so the page fills the same either way.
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

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                DeviceInformationActivity.this.onBackPressed();
            }
        });

        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } catch (RuntimeException e) {
        }

        // SubscriptionManager.from exists only from API 22, hence the guard.
        if (Build.VERSION.SDK_INT >= 22) {
            subscriptionManager = SubscriptionManager.from(this);
        }

        this.brandText = (TextView) findViewById(R.id.textView_brand_data);
        this.modelText = (TextView) findViewById(R.id.textView_model_data);
        this.codenameText = (TextView) findViewById(R.id.textView_codename_data);
        this.imeiText = (TextView) findViewById(R.id.textView_imei_data);
        this.imei2Label = (TextView) findViewById(R.id.textView_imei2);
        this.imei2Text = (TextView) findViewById(R.id.textView_imei_data2);
        this.androidVersionText = (TextView) findViewById(R.id.textView_androidver_data);
        this.buildIdText = (TextView) findViewById(R.id.textView_buildid_data);
        this.mediatekCard = (RelativeLayout) findViewById(R.id.card_mediatek);
        this.mediatekText = (TextView) findViewById(R.id.textView_mediatek_data);
        this.hwSerialLabel = (TextView) findViewById(R.id.textView_hwserial);
        this.sdkText = (TextView) findViewById(R.id.textView_sdk_data);
        this.hwSerialText = (TextView) findViewById(R.id.textView_hwserial_data);
        this.kernelText = (TextView) findViewById(R.id.textView_kernel_data);
        this.imei3Label = (TextView) findViewById(R.id.textView_imei3);
        this.phoneTypeText = (TextView) findViewById(R.id.textView_phonetype_data);
        this.imei3Text = (TextView) findViewById(R.id.textView_imei_data3);
        this.cpuText = (TextView) findViewById(R.id.textView_cpu_data);
        this.manufacturerText = (TextView) findViewById(R.id.textView_manufacturer_data);

        this.brandText.setText(Build.BRAND);
        this.modelText.setText(Build.MODEL);
        this.codenameText.setText(Build.DEVICE);
        // Slot 0 always gets a value, which is an identifier or one of the not-available,
        // not-stored or blocked strings.
        this.imeiText.setText(getDeviceIdForSlot(0));
        this.androidVersionText.setText(Build.VERSION.RELEASE);
        this.buildIdText.setText(Build.ID);
        this.kernelText.setText(System.getProperty("os.version"));
        // The MediaTek card is hidden in every case.
        this.mediatekCard.setVisibility(View.GONE);
        // Formatted with the default locale, so for example level 28 prints "28" in that locale's
        // digits.
        this.sdkText.setText(NumberFormat.getInstance().format(Build.VERSION.SDK_INT));
        String text;
        try {
            // PHONE_TYPE_NONE is shown as "Tablet". Anything else not listed shows "not available".
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_NONE:
                    text = "Tablet";
                    break;
                case TelephonyManager.PHONE_TYPE_GSM:
                    text = "GSM";
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    text = "CDMA";
                    break;
                case TelephonyManager.PHONE_TYPE_SIP:
                    text = "SIP";
                    break;
                default:
                    text = getString(R.string.string_notavailable);
                    break;
            }
        } catch (RuntimeException e) {
            text = getString(R.string.string_notavailable);
        }
        this.phoneTypeText.setText(text);
        try {
            // Only the first three letters are kept, so "aarch64" becomes "AAR" and maps to ARM,
            // and "i686" becomes "I68" and maps to x86. An os.arch shorter than three characters
            // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException;
            // both are caught below.
            String arch = System.getProperty("os.arch").substring(0, 3).toUpperCase(Locale.ROOT);
            // Map the first three letters of the architecture to a family name
            String cpuName;
            switch (arch) {
                case "AAR":
                case "ARM":
                    cpuName = "ARM";
                    break;
                case "I68":
                case "X86":
                    cpuName = "x86";
                    break;
                case "MIP":
                    cpuName = "MIPS";
                    break;
                default:
                    cpuName = "Unknown";
                    break;
            }
            StringBuilder builder = new StringBuilder(cpuName);
            // The SDK test comes first so SUPPORTED_64_BIT_ABIS, added in API 21, is never read on
            // older releases. A device listing no 64-bit ABIs with "armv7l" shows "ARM 32bit".
            if (Build.VERSION.SDK_INT < 21 || Build.SUPPORTED_64_BIT_ABIS.length <= 0) {
                builder.append(" 32bit");
            } else {
                builder.append(" 64bit");
            }
            text = builder.toString();
        } catch (RuntimeException e) {
            text = "Not Available";
        }
        this.cpuText.setText(text);
        // The slot 1 row is filled through the compat helper only when a SIM is found there;
        // otherwise its label and value are removed from the layout.
        if (hasSimInSlot1()) {
            this.imei2Text.setText(getDeviceIdForSlotCompat(1));
        } else {
            this.imei2Label.setVisibility(View.GONE);
            this.imei2Text.setVisibility(View.GONE);
        }
        // Same rule as slot 1, applied to slot index 2 and the third identifier row.
        if (hasSimInSlot2()) {
            this.imei3Text.setText(getDeviceIdForSlotCompat(2));
        } else {
            this.imei3Label.setVisibility(View.GONE);
            this.imei3Text.setVisibility(View.GONE);
        }
        // Below API 26 the Build.SERIAL field is read. On API 26 and 27, Build.getSerial() is
        // used, and a SecurityException from it, as when phone-state permission is not granted,
        // falls to "not available". On API 28 and later, the serial label and value are hidden.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 28) {
            try {
                if (sdkInt >= 26) {
                    text = Build.getSerial();
                } else {
                    text = Build.SERIAL;
                }
            } catch (RuntimeException e) {
                text = getString(R.string.string_notavailable);
            }
            this.hwSerialText.setText(text);
        } else {
            this.hwSerialLabel.setVisibility(View.GONE);
            this.hwSerialText.setVisibility(View.GONE);
        }
        this.manufacturerText.setText(Build.MANUFACTURER);
    }
}
