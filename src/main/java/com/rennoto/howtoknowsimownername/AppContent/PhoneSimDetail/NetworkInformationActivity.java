/*
 * Shows network details for one SIM slot at a time: airplane mode, roaming, network type, operator
 * name, operator code and SIM country. onCreate looks up the views and reads the active
 * subscription list to decide which SIM radio buttons appear. It then registers one listener per
 * radio button and fills the fields once for slot index 0. Each listener and the initial fill run
 * the same sequence and differ mainly in the slot index they pass to the get* helpers. The helpers
 * all read the telephonyManager and subscriptionManager fields, so both must be assigned before
 * any listener or helper runs; failed lookups end in the not-available string.
 */
package com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rennoto.howtoknowsimownername.R;

import java.util.List;
import java.util.Locale;

public class NetworkInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_information);
        // Two native ads are requested into separate containers. Both listeners are empty, so the
        // layout is left unchanged whether a load succeeds or fails.
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container),
                new com.pesonal.adsdk.AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() { }
                    @Override
                    public void onAdFailed() { }
                });

        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container2),
                new com.pesonal.adsdk.AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                         }
                    @Override
                    public void onAdFailed() {
                        }
                });
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // If the service lookup throws, telephonyManager stays null, and every later use raises a
        // NullPointerException that the RuntimeException catches in the listeners and helpers
        // absorb.
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } catch (RuntimeException ignored) {
        }
        // SubscriptionManager exists only from LOLLIPOP_MR1. Below that the field stays null, and
        // the same version checks in the helpers skip every branch that would use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = SubscriptionManager.from(this);
        }
        mainLayout = findViewById(R.id.ll_main);
        noSimText = findViewById(R.id.no_Sim);
        airplaneText = findViewById(R.id.textView_airplane_data);
        roamingText = findViewById(R.id.textView_roaming_data);
        networkTypeText = findViewById(R.id.textView_NetworkType_data);
        operatorNameText = findViewById(R.id.textView_operatorname_data);
        operatorCodeText = findViewById(R.id.textView_operatorcode_data);
        countryText = findViewById(R.id.textView_country_data);


        // The three radio buttons map to slot indices 0, 1 and 2 in their listeners below.
        simGroupLayout = findViewById(R.id.groupSIMS);
        simRadioGroup = findViewById(R.id.radiogroupSIMS);
        sim1Radio = findViewById(R.id.radioSIM1);
        sim2Radio = findViewById(R.id.radioSIM2);
        sim3Radio = findViewById(R.id.radioSIM3);

        // The SIM picker is sized from the active subscription count: one hides the whole group,
        // two hide only the third button, and three or more leave all three visible. Without
        // READ_PHONE_STATE this block is skipped and subscriptionInfos stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionService = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                try {
                    // getActiveSubscriptionInfoList can return null. The size() call then throws,
                    // and the catch shows the no-SIM message just as an empty list does.
                    subscriptionInfos = subscriptionService.getActiveSubscriptionInfoList();
                    if (subscriptionInfos.size() >= 1) {
                        if (subscriptionInfos.size() <= 1) {
                            simGroupLayout.setVisibility(View.GONE);
                        } else {
                            if (subscriptionInfos.size() <= 2) {
                                sim3Radio.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        noSimText.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    noSimText.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
            }

        }

        // Each listener acts only when its button becomes checked. The unchecked callback that
        // RadioGroup fires on the previously selected button is ignored, so the fields are filled
        // once per switch.
        sim1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // airplane stays null unless the flag is non-zero. Below JELLY_BEAN_MR1 the
                    // flag is read from Settings.System, otherwise from Settings.Global, and a
                    // missing value reads as the default 0, meaning off.
                    Integer airplane = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (Settings.System.getInt(
                                getContentResolver(),
                                Settings.System.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    } else {
                        if (Settings.Global.getInt(
                                getContentResolver(),
                                Settings.Global.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    }
                    if (airplane == null) {
                        airplaneText.setText(getString(R.string.string_no));
                    } else {
                        airplaneText.setText(getString(R.string.string_yes));
                    }



                    // Roaming starts as no and can only be raised to yes, never lowered. An empty
                    // slot makes getActiveSubscriptionInfoForSimSlotIndex return null, and the
                    // resulting exception leaves the value at no.
                    roamingText.setText(getString(R.string.string_no));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        try {
                            // getDataRoaming() reports the subscription's data-roaming setting,
                            // where 1 means enabled.
                            int roaming = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getDataRoaming();
                            if (roaming == 1) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    // Example: with one SIM in slot index 0, indices 1 and 2 report no ICCID. The
                    // default manager's isNetworkRoaming() result is then also consulted and can
                    // turn the answer to yes.
                    if (!hasSimInSlot1() && !hasSimInSlot2()) {
                        try {
                            boolean roaming = telephonyManager.isNetworkRoaming();
                            if (roaming) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    // The detail fields use slot index 0 to match the first radio button.
                    networkTypeText.setText(getNetworkTypeName(0));
                    operatorNameText.setText(getOperatorName(0));
                    operatorCodeText.setText(getOperatorCode(0));
                    countryText.setText(getCountryName(0));
                }
            }
        });

        // Same sequence as the first listener, but every slot-based lookup uses index 1.
        sim2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Integer airplane = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (Settings.System.getInt(
                                getContentResolver(),
                                Settings.System.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    } else {
                        if (Settings.Global.getInt(
                                getContentResolver(),
                                Settings.Global.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    }
                    if (airplane == null) {
                        airplaneText.setText(getString(R.string.string_no));
                    } else {
                        airplaneText.setText(getString(R.string.string_yes));
                    }



                    roamingText.setText(getString(R.string.string_no));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        try {
                            // An empty slot index 1 throws here and leaves the roaming text at no.
                            int roaming = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getDataRoaming();
                            if (roaming == 1) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    if (!hasSimInSlot1() && !hasSimInSlot2()) {
                        try {
                            boolean roaming = telephonyManager.isNetworkRoaming();
                            if (roaming) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    // Same steps as the first listener, with slot index 1.
                    networkTypeText.setText(getNetworkTypeName(1));
                    operatorNameText.setText(getOperatorName(1));
                    operatorCodeText.setText(getOperatorCode(1));
                    countryText.setText(getCountryName(1));

                }
            }
        });

        // This button is visible only when three or more subscriptions are active, and its
        // listener uses slot index 2 throughout.
        sim3Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Integer airplane = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (Settings.System.getInt(
                                getContentResolver(),
                                Settings.System.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    } else {
                        if (Settings.Global.getInt(
                                getContentResolver(),
                                Settings.Global.AIRPLANE_MODE_ON, 0
                        ) != 0) {
                            airplane = 1;
                        }
                    }
                    if (airplane == null) {
                        airplaneText.setText(getString(R.string.string_no));
                    } else {
                        airplaneText.setText(getString(R.string.string_yes));
                    }



                    roamingText.setText(getString(R.string.string_no));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        try {
                            int roaming = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(2).getDataRoaming();
                            if (roaming == 1) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    if (!hasSimInSlot1() && !hasSimInSlot2()) {
                        try {
                            boolean roaming = telephonyManager.isNetworkRoaming();
                            if (roaming) {
                                roamingText.setText(getString(R.string.string_yes));
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    // Same steps again, with slot index 2.
                    networkTypeText.setText(getNetworkTypeName(2));
                    operatorNameText.setText(getOperatorName(2));
                    operatorCodeText.setText(getOperatorCode(2));
                    countryText.setText(getCountryName(2));

                }
            }
        });

        // Initial fill for slot index 0. This code checks no radio button itself, so a first tap
        // on the SIM 1 button recomputes the same values. If subscriptionInfos is still null
        // because of an old OS or a missing permission, size() throws and the catch shows the
        // no-SIM message.
        try {
            if (subscriptionInfos.size() >= 1) {
                // Makes sure the details layout, not the no-SIM text, is visible whenever at least
                // one subscription is active.
                noSimText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                Integer airplane = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (Settings.System.getInt(
                            getContentResolver(),
                            Settings.System.AIRPLANE_MODE_ON, 0
                    ) != 0) {
                        airplane = 1;
                    }
                } else {
                    if (Settings.Global.getInt(
                            getContentResolver(),
                            Settings.Global.AIRPLANE_MODE_ON, 0
                    ) != 0) {
                        airplane = 1;
                    }
                }
                if (airplane == null) {
                    airplaneText.setText(getString(R.string.string_no));
                } else {
                    airplaneText.setText(getString(R.string.string_yes));
                }



                // Same roaming rules as in the listeners: no by default, raised to yes by the
                // slot-0 setting or by the fallback to the default manager.
                roamingText.setText(getString(R.string.string_no));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        int roaming = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getDataRoaming();
                        if (roaming == 1) {
                            roamingText.setText(getString(R.string.string_yes));
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                if (!hasSimInSlot1() && !hasSimInSlot2()) {
                    try {
                        boolean roaming = telephonyManager.isNetworkRoaming();
                        if (roaming) {
                            roamingText.setText(getString(R.string.string_yes));
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                networkTypeText.setText(getNetworkTypeName(0));
                operatorNameText.setText(getOperatorName(0));
                operatorCodeText.setText(getOperatorCode(0));
                countryText.setText(getCountryName(0));

            } else {
                noSimText.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            noSimText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true only when slot index 1 has an active subscription whose ICCID is longer than
     * one character. Below LOLLIPOP_MR1, for an empty slot (the null info throws and is caught) or
     * for a null or one-character ICCID, the result is false.
     */
    public boolean hasSimInSlot1() {
        boolean hasSim = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId();
                if (iccId != null) {
                    if (iccId.length() > 1) {
                        hasSim = true;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return hasSim;
    }

    /**
     * Same test as hasSimInSlot1, applied to slot index 2.
     */
    public boolean hasSimInSlot2() {
        boolean hasSim = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(2).getIccId();
                if (iccId != null) {
                    if (iccId.length() > 1) {
                        hasSim = true;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return hasSim;
    }

    /**
     * Tries sources in order, each needing a non-null value longer than one character. On N and
     * later it asks a TelephonyManager bound to the slot's subscription id. On LOLLIPOP_MR1 and
     * later it tries the subscription's display name, then the default manager's operator name
     * when the serials match. A RuntimeException at any stage returns not-available at once and
     * skips the later sources. Example: on N, an empty slot index 2 yields a null subscription,
     * the call throws, and the result is not-available.
     */
    private String getOperatorName(int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String operatorName = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getSimOperatorName();
                if (operatorName != null) {
                    if (operatorName.length() > 1) {
                        return operatorName;
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                CharSequence name = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getDisplayName();
                if (name != null) {
                    if (name.length() > 1) {
                        return name.toString();
                    }
                }
                // The default TelephonyManager only describes the SIM whose serial matches this slot
                if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                    String operatorName = telephonyManager.getSimOperatorName();
                    if (operatorName != null) {
                        if (operatorName.length() > 1) {
                            return operatorName;
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        // Reached only when no earlier stage returned a usable name. Slot index 0 then asks the
        // default manager directly, which is the only source used below LOLLIPOP_MR1.
        if (slot == 0) {
            try {
                String operatorName = telephonyManager.getSimOperatorName();
                if (operatorName != null) {
                    if (operatorName.length() > 1) {
                        return operatorName;
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * On N and later the type comes from a manager bound to the slot's subscription, and that
     * branch always returns. From LOLLIPOP_MR1 up to N, the type is read from the default manager
     * only when its SIM serial equals the slot's ICCID. Below LOLLIPOP_MR1, or on a serial
     * mismatch, the result is not-available. Unlike the other helpers, there is no separate slot-0
     * step.
     */
    private String getNetworkTypeName(int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                int networkTypeId = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getNetworkType();
                return getNetworkTypeLabel(networkTypeId);
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                    int networkTypeId = telephonyManager.getNetworkType();
                    return getNetworkTypeLabel(networkTypeId);
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Maps a TelephonyManager network type constant to a short label, for example
     * NETWORK_TYPE_HSPAP to HSPA+. NETWORK_TYPE_UNKNOWN gets the not-connected label. Any id not
     * listed takes the default branch, because a switch matches by value and not by order, even
     * though default is written first.
     */
    public String getNetworkTypeLabel(int networkTypeId) {
        String networkType;
        switch (networkTypeId) {
            default:
                networkType = "Uknown";
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                networkType = "Not Connected";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkType = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkType = "HSPA+";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkType = "EVDO rev 0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkType = "EVDO rev A";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                networkType = "EVDO rev B";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkType = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkType = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkType = "eHRPD";
                break;
        }
        return networkType;
    }

    /**
     * Follows getOperatorName's order and rules without the display-name step. It tries a
     * slot-bound manager on N and later, then the default manager when its SIM serial matches the
     * slot's ICCID, then the default manager for slot index 0. Values of one character or fewer
     * are skipped, and an exception returns not-available immediately.
     */
    private String getOperatorCode(int slot) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String networkOperator = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getSimOperator();
                if (networkOperator != null) {
                    if (networkOperator.length() > 1) {
                        return networkOperator;
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Starts as null, so a serial mismatch skips the return and falls through to the
            // slot-0 step.
            String networkOperator = null;
            try {
                if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                    networkOperator = telephonyManager.getSimOperator();
                }
                if (networkOperator != null) {
                    if (networkOperator.length() > 1) {
                        return networkOperator;
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        if (slot == 0) {
            try {
                String networkOperator = telephonyManager.getSimOperator();
                if (networkOperator != null) {
                    if (networkOperator.length() > 1) {
                        return networkOperator;
                    }
                }
            } catch (RuntimeException ignored) {
                return getString(R.string.string_notavailable);
            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Turns the SIM's ISO country code into a country name in the default locale. For example, us
     * becomes the display name of region US, because Locale upper-cases the region. Codes of one
     * character or fewer are treated as missing.
     */
    private String getCountryName(int slot) {
        // For slot index 0 the default manager is read first. The slot-bound and serial-matched
        // sources are used only if that call throws; an empty or one-character code goes straight
        // to not-available.
        if (slot == 0) {
            try {
                String countryCodeValue = telephonyManager.getSimCountryIso();
                if (countryCodeValue != null) {
                    if (countryCodeValue.length() > 1) {
                        Locale locale = new Locale("", countryCodeValue);
                        return locale.getDisplayCountry();
                    }
                }
            } catch (RuntimeException ignored) {
                // This fallback chain runs only after the default lookup threw, and its lookups
                // read the same telephonyManager field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        String countryCodeValue = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getSimCountryIso();
                        if (countryCodeValue != null) {
                            if (countryCodeValue.length() > 1) {
                                Locale locale = new Locale("", countryCodeValue);
                                return locale.getDisplayCountry();
                            }
                        }
                    } catch (RuntimeException ignored1) {
                        return getString(R.string.string_notavailable);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                            String countryCodeValue = telephonyManager.getSimCountryIso();
                            if (countryCodeValue != null) {
                                if (countryCodeValue.length() > 1) {
                                    Locale locale = new Locale("", countryCodeValue);
                                    return locale.getDisplayCountry();
                                }
                            }
                        }
                    } catch (RuntimeException ignored2) {
                        return getString(R.string.string_notavailable);
                    }
                }
            }
        } else {
            // Slots other than 0 try the slot-bound manager on N and later. A null or short code
            // falls through to the serial-matched check, while an exception returns not-available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    String countryCodeValue = telephonyManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId()).getSimCountryIso();
                    if (countryCodeValue != null) {
                        if (countryCodeValue.length() > 1) {
                            Locale locale = new Locale("", countryCodeValue);
                            return locale.getDisplayCountry();
                        }
                    }
                } catch (RuntimeException ignored) {
                    return getString(R.string.string_notavailable);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId().equals(telephonyManager.getSimSerialNumber())) {
                        String countryCodeValue = telephonyManager.getSimCountryIso();
                        if (countryCodeValue != null) {
                            if (countryCodeValue.length() > 1) {
                                Locale locale = new Locale("", countryCodeValue);
                                return locale.getDisplayCountry();
                            }
                        }
                    }
                } catch (RuntimeException ignored2) {
                    return getString(R.string.string_notavailable);
                }
            }
        }
        // Reached when no stage produced a code longer than one character.
        return getString(R.string.string_notavailable);
    }

    /**
     * Default TelephonyManager. The helpers derive per-subscription managers from it with
     * createForSubscriptionId and compare its SIM serial against slot ICCIDs.
     */
    public TelephonyManager telephonyManager;
    /**
     * Maps a slot index to its active SubscriptionInfo, and is null below LOLLIPOP_MR1.
     */
    public SubscriptionManager subscriptionManager;
    /**
     * Active subscriptions read in onCreate. The list stays null without READ_PHONE_STATE or below
     * LOLLIPOP_MR1, and the final block of onCreate then shows the no-SIM message.
     */
    List<SubscriptionInfo> subscriptionInfos;
    LinearLayout mainLayout;
    /**
     * noSimText and mainLayout are shown alternately, while the other text views receive the
     * per-slot values.
     */
    TextView noSimText,airplaneText,roamingText,networkTypeText,operatorNameText,operatorCodeText,countryText;
    RelativeLayout simGroupLayout;
    RadioGroup simRadioGroup;
    RadioButton sim1Radio, sim2Radio, sim3Radio;
}
