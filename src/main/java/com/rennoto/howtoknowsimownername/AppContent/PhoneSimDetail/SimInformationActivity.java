/*
 * Shows the details of each active SIM on a screen with one radio button per slot. onCreate binds
 * the views, gets the default TelephonyManager and, on API 22 and above, a SubscriptionManager.
 * When READ_PHONE_STATE is granted it loads the active subscription list and uses its size to hide
 * radio buttons or the whole detail layout. Each getter takes a zero-based slot and combines up to
 * three sources: a TelephonyManager bound to that slot's subscription (API 24+), the default
 * manager when the slot's ICCID matches its serial (API 22+), and the default manager alone for
 * slot 0. Failed lookups mostly end in string-resource text rather than an empty field. Slot 0 is
 * filled once at the end of onCreate, and each radio listener refills all nine fields for its own
 * slot.
 */
package com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

/**
 * The fields hold the telephony services and the bound views. subscriptions stays null unless it
 * was loaded with READ_PHONE_STATE granted on API 22 or above.
 */
public class SimInformationActivity extends AppCompatActivity {
    /**
     * Assigned only on API 22 and above. Every getter that uses it sits behind a matching version
     * check, so a lower API never dereferences it.
     */
    public SubscriptionManager subscriptionManager;
    /**
     * Not bound to any subscription, so for slots other than 0 its answers are used only after an
     * ICCID match.
     */
    public TelephonyManager telephonyManager;
    /**
     * Its size decides how many radio buttons stay visible and whether the detail layout or the
     * no-SIM text is shown.
     */
    List<SubscriptionInfo> subscriptions;
    LinearLayout mainLayout;
    /**
     * These select slots 0, 1 and 2; each listener passes its fixed index to every getter.
     */
    RadioButton sim1Radio, sim2Radio, sim3Radio;
    TextView statusText, lineNumberText, simSerialText, subscriberIdText,
            operatorNameText, operatorCodeText, voiceMailText,
            countryText, softwareVersionText, noSimText;
    RadioGroup simRadioGroup;
    RelativeLayout simGroup;

    /**
     * Returns the SIM's country as a display name in the default locale, or the not-available
     * text. For slot 0 the default manager is asked first, and the other lookups run only if that
     * call throws. Other slots go straight to those lookups. Example: the ISO code "fr" passes the
     * two-character check, and new Locale("", "fr").getDisplayCountry() gives "France" under an
     * English default locale. An empty or one-letter code counts as missing.
     */
    private String getCountry(int slot) {
        int version = Build.VERSION.SDK_INT;
        String simCountry = null;
        if (slot == 0) {
            try {
                simCountry = telephonyManager.getSimCountryIso();
                if (simCountry != null && simCountry.length() > 1) {
                    Locale country = new Locale("", simCountry);
                    return country.getDisplayCountry();
                }
            } catch (RuntimeException e) {
                // Reached only when the default manager threw. If this per-subscription lookup
                // fails, for instance because an empty slot yields a null SubscriptionInfo, the
                // method returns not-available at once without trying the ICCID match.
                if (version >= 24) {
                    try {
                        // createForSubscriptionId needs API 24, hence the version check. It gives
                        // a manager bound to one subscription, so a non-default SIM can be queried
                        // directly.
                        int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                        simCountry = telephonyManager.createForSubscriptionId(subId).getSimCountryIso();
                        if (simCountry != null && simCountry.length() > 1) {
                            Locale country = new Locale("", simCountry);
                            return country.getDisplayCountry();
                        }
                    } catch (RuntimeException e1) {
                        return getString(R.string.string_notavailable);
                    }
                }

                // Runs on API 22 or 23, or when the bound manager answered without throwing but
                // gave a null or one-letter code.
                try {
                    if (version >= 22) {
                        // The default TelephonyManager only describes this slot when its SIM serial matches
                        String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                        if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                            simCountry = telephonyManager.getSimCountryIso();
                            if (simCountry != null && simCountry.length() > 1) {
                                Locale country = new Locale("", simCountry);
                                return country.getDisplayCountry();
                            }
                        }

                    }
                } catch (RuntimeException ex) {
                    return getString(R.string.string_notavailable);
                }
            }
        } else {
            // Non-zero slots never read the default manager unguarded; they need either the bound
            // manager or a serial match.
            if (version >= 24) {
                try {
                    int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                    simCountry = telephonyManager.createForSubscriptionId(subId).getSimCountryIso();
                    if (simCountry != null && simCountry.length() > 1) {
                        Locale country = new Locale("", simCountry);
                        return country.getDisplayCountry();
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }

            try {
                if (version >= 22) {
                    String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                    if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                        simCountry = telephonyManager.getSimCountryIso();
                        if (simCountry != null && simCountry.length() > 1) {
                            Locale country = new Locale("", simCountry);
                            return country.getDisplayCountry();
                        }
                    }

                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }
        // Also reached for slot 0 when the default manager returns a short code without throwing,
        // because the other sources run only after an exception.
        return getString(R.string.string_notavailable);
    }

    /**
     * Returns the slot's line number, or the not-stored text. The list-based lookups index
     * getActiveSubscriptionInfoList by position, so slot n there means the n-th active
     * subscription, not a SIM slot index. An index past the end of the list throws, and control
     * moves to the handler below.
     */
    private String getPhoneNumber(int slot) {
        try {
            // The default manager is read only for slot 0, so another slot never shows the default
            // SIM's number.
            String phoneNum = slot == 0 ? telephonyManager.getLine1Number() : null;
            if (phoneNum != null && phoneNum.length() > 1) {
                return phoneNum;
            } else {
                if (Build.VERSION.SDK_INT >= 22) {

                    final SubscriptionManager sm = (SubscriptionManager) SimInformationActivity.this.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    // Without the permission this branch is skipped and the method ends with the
                    // "not stored on SIM" text.
                    boolean granted = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

                    if (granted) {

                        List<SubscriptionInfo> simCards = sm.getActiveSubscriptionInfoList();
                        // Any exception here, such as an index beyond the list, leaves this try
                        // and enters the fallback chain in the handler.
                        String num = simCards.get(slot).getNumber().toString();
                        if (num != null && num.length() > 1) {
                            return num;
                        } else {
                            return getString(R.string.string_notstoredonsim);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // The fallback chain tries a bound manager on API 24+, then the position-indexed list
            // if that throws and permission is granted, then the slot's SubscriptionInfo number on
            // API 22+. Each stage returns as soon as it runs to completion, so the last stage runs
            // only below API 24, or when the list stage was skipped for lack of permission.
            int version = Build.VERSION.SDK_INT;
            String phoneNum = null;
            if (version >= 24) {
                try {
                    int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                    // Unlike the first attempt, an empty or one-character number here ends the
                    // method with not-stored text instead of trying another source.
                    phoneNum = telephonyManager.createForSubscriptionId(subId).getLine1Number();
                    if (phoneNum != null && phoneNum.length() > 1) {
                        return phoneNum;
                    } else {
                        return getString(R.string.string_notstoredonsim);
                    }
                } catch (RuntimeException re) {
                    if (Build.VERSION.SDK_INT >= 22) {

                        final SubscriptionManager sm = (SubscriptionManager) SimInformationActivity.this.getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
                        boolean granted = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

                        if (granted) {

                            List<SubscriptionInfo> simCards = sm.getActiveSubscriptionInfoList();
                            try {
                                String num = simCards.get(slot).getNumber().toString();
                                if (num != null && num.length() > 1) {
                                    return num;
                                } else {
                                    return getString(R.string.string_notstoredonsim);
                                }
                            } catch (Exception e1) {
                                return getString(R.string.string_notstoredonsim);
                            }
                        }
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= 22) {

                try {
                    // The platform returns null for a slot with no active subscription, so
                    // getNumber then throws, and the handler retries through the list.
                    SubscriptionInfo simCard = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);
                    phoneNum = simCard.getNumber();
                    if (phoneNum != null && phoneNum.length() > 1) {
                        return phoneNum;
                    } else {
                        return getString(R.string.string_notstoredonsim);
                    }
                } catch (RuntimeException e1) {
                    if (Build.VERSION.SDK_INT >= 22) {

                        final SubscriptionManager sm = (SubscriptionManager) SimInformationActivity.this.getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
                        boolean granted = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

                        if (granted) {

                            List<SubscriptionInfo> simCards = sm.getActiveSubscriptionInfoList();
                            try {
                                String num = simCards.get(slot).getNumber().toString();
                                if (num != null && num.length() > 1) {
                                    return num;
                                } else {
                                    return getString(R.string.string_notstoredonsim);
                                }
                            } catch (Exception e2) {
                                return getString(R.string.string_notstoredonsim);
                            }

                        }
                    }
                }
            }
        }

        // Reached when the first attempt found no number and either the API is below 22 or
        // READ_PHONE_STATE is missing.
        return getString(R.string.string_notstoredonsim);
    }

    /**
     * Returns the SIM operator code, which the platform gives as the MCC followed by the MNC, or
     * the not-available text. A value shorter than two characters counts as missing and moves on
     * to the next source.
     */
    private String getOperatorCode(int slot) {
        String operatorCode = null;
        int version = Build.VERSION.SDK_INT;
        if (version >= 24) {
            try {
                int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                operatorCode = telephonyManager.createForSubscriptionId(subId).getSimOperator();
                if (operatorCode != null && operatorCode.length() > 1) {
                    return operatorCode;
                }
            } catch (RuntimeException e) {
                // An empty slot makes the subscription lookup throw, which ends the method here,
                // before the ICCID and slot-0 fallbacks.
                return getString(R.string.string_notavailable);
            }
        }

        try {
            if (version >= 22) {
                String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                // When the serials differ, operatorCode keeps any short value from the API 24
                // step, and the length check below rejects it.
                if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                    operatorCode = telephonyManager.getSimOperator();
                }
                if (operatorCode != null && operatorCode.length() > 1) {
                    return operatorCode;
                }

            }
        } catch (RuntimeException e) {
            return getString(R.string.string_notavailable);

        }

        // Reached below API 22, or on API 22+ when the serials differ or the matched code was too
        // short. Slot 0 then takes the default manager's value without a serial check.
        if (slot == 0) {
            try {
                operatorCode = telephonyManager.getSimOperator();
                if (operatorCode != null && operatorCode.length() > 1) {
                    return operatorCode;
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Returns a carrier name from four sources in order. First the bound manager's SIM operator
     * name, then the subscription's display name, then the default manager's name when the ICCIDs
     * match. Last, for slot 0 only, the default manager alone. Each source must give at least two
     * characters to be used.
     */
    private String getOperatorName(int slot) {
        String operatorName = null;
        int version = Build.VERSION.SDK_INT;
        if (version >= 24) {
            try {
                int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                operatorName = telephonyManager.createForSubscriptionId(subId).getSimOperatorName();
                if (operatorName != null && operatorName.length() > 1) {
                    return operatorName;
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }

        if (version >= 22) {
            try {
                // The display name comes from the SubscriptionInfo itself, so it works for any
                // slot without a bound manager. If it is missing or too short, the serial-matched
                // lookup still runs.
                CharSequence displayName = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getDisplayName();
                if (displayName != null && displayName.length() > 1) {
                    return displayName.toString();
                }

            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
            try {
                String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                    operatorName = telephonyManager.getSimOperatorName();
                    if (operatorName != null && operatorName.length() > 1) {
                        return operatorName;
                    }
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }

        // Reached below API 22, or when neither the display name nor a serial match gave a usable
        // name.
        if (slot == 0) {
            try {
                operatorName = telephonyManager.getSimOperatorName();
                if (operatorName != null && operatorName.length() > 1) {
                    return operatorName;
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);

            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Returns the device software version reported through the slot's manager. Any non-null value
     * is accepted, even an empty string, rather than the two-character rule the other getters use.
     * The source order matches getOperatorCode: bound manager on API 24+, serial-matched default
     * manager on API 22+, then the default manager for slot 0.
     */
    private String getSoftwareVersion(int slot) {
        String softVersion = null;
        int version = Build.VERSION.SDK_INT;
        if (version >= 24) {
            try {
                int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                softVersion = telephonyManager.createForSubscriptionId(subId).getDeviceSoftwareVersion();
                if (softVersion != null) {
                    return softVersion;
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);

            }
        }

        try {
            if (version >= 22) {
                String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                    softVersion = telephonyManager.getDeviceSoftwareVersion();
                    if (softVersion != null) {
                        return softVersion;
                    }
                }

            }
        } catch (RuntimeException e) {
            return getString(R.string.string_notavailable);

        }

        if (slot == 0) {
            try {
                softVersion = telephonyManager.getDeviceSoftwareVersion();
                if (softVersion != null) {
                    return softVersion;
                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);

            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Maps a TelephonyManager SIM state to one of six localized labels. The state is set in up to
     * three steps, and each later step replaces the earlier one. On API 24+ the bound manager's
     * state is read, and an empty slot makes that lookup throw and return not-available. On API
     * 22+ an active subscription means READY and none means ABSENT. For slot 0 the default
     * manager's state comes last. Example: on API 23, slot 1 with an active subscription becomes
     * SIM_STATE_READY and shows the OK label.
     */
    private String getSimState(int slot) {
        String simstatus = null;
        // Zero is SIM_STATE_UNKNOWN, so below API 22 a non-zero slot keeps this value and maps to
        // the unknown label.
        int simState = 0;
        int version = Build.VERSION.SDK_INT;
        if (version >= 24) {
            try {
                int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                simState = telephonyManager.createForSubscriptionId(subId).getSimState();
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }

        if (version >= 22) {
            // An active subscription in the slot counts as a ready SIM
            simState = SubscriptionManager.from(SimInformationActivity.this).getActiveSubscriptionInfoForSimSlotIndex(slot) != null
                    ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT;
        }

        try {
            if (slot == 0) {
                simState = telephonyManager.getSimState();
            }
        } catch (RuntimeException e) {
            return getString(R.string.string_notavailable);
        }

        // Any state value not listed here falls through to the unknown label.
        simstatus = simState == TelephonyManager.SIM_STATE_UNKNOWN ?
                getString(R.string.sim_state_unknown)
                : simState == TelephonyManager.SIM_STATE_ABSENT ?
                getString(R.string.sim_state_absent)
                : simState == TelephonyManager.SIM_STATE_PIN_REQUIRED ?
                getString(R.string.sim_state_pin_required)
                : simState == TelephonyManager.SIM_STATE_PUK_REQUIRED ?
                getString(R.string.sim_state_puk_required)
                : simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED ?
                getString(R.string.sim_state_network_locked)
                : simState == TelephonyManager.SIM_STATE_READY ?
                getString(R.string.sim_state_ok)
                : getString(R.string.sim_state_unknown);

        return simstatus;
    }

    /**
     * From API 29 the platform restricts this identifier for ordinary apps, so the method returns
     * the blocked text without calling the telephony service. Below that only slot 0 is read, from
     * the default manager. Other slots and a null result give the not-available text.
     */
    private String getSubscriberId(int slot) {
        String subscriberId;
        if (Build.VERSION.SDK_INT >= 29) {
            return getString(R.string.string_blocked);
        } else {

            if (slot == 0) {
                try {
                    subscriberId = telephonyManager.getSubscriberId();
                    if (subscriberId != null) {
                        return subscriberId;
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }
            return getString(R.string.string_notavailable);
        }
    }

    /**
     * Uses the same source order as getCountry. Slot 0 asks the default manager first and tries
     * the bound manager and the serial match only if that call throws. Other slots use only the
     * bound manager on API 24+ and the serial match on API 22+. A number must have at least two
     * characters to count.
     */
    private String getVoiceMailNumber(int slot) {
        String voiceMail = null;
        int version = Build.VERSION.SDK_INT;
        if (slot == 0) {
            try {
                voiceMail = telephonyManager.getVoiceMailNumber();
                if (voiceMail != null && voiceMail.length() > 1) {
                    return voiceMail;
                }

            } catch (RuntimeException e) {
                // A failure here returns not-available at once. The serial-matched lookup below
                // runs only when the bound manager answered with a null or too-short number, or
                // the API is 22 or 23.
                if (version >= 24) {
                    try {
                        int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                        voiceMail = telephonyManager.createForSubscriptionId(subId).getVoiceMailNumber();
                        if (voiceMail != null && voiceMail.length() > 1) {
                            return voiceMail;
                        }
                    } catch (RuntimeException e1) {
                        return getString(R.string.string_notavailable);
                    }
                }

                try {
                    if (version >= 22) {
                        String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                        if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                            voiceMail = telephonyManager.getVoiceMailNumber();
                            if (voiceMail != null && voiceMail.length() > 1) {
                                return voiceMail;
                            }
                        }

                    }
                } catch (RuntimeException ex) {
                    return getString(R.string.string_notavailable);
                }
            }
        } else {
            if (version >= 24) {
                try {
                    int subId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getSubscriptionId();
                    voiceMail = telephonyManager.createForSubscriptionId(subId).getVoiceMailNumber();
                    if (voiceMail != null && voiceMail.length() > 1) {
                        return voiceMail;
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            }

            try {
                if (version >= 22) {
                    String iccId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot).getIccId();
                    if (iccId.equals(telephonyManager.getSimSerialNumber())) {
                        voiceMail = telephonyManager.getVoiceMailNumber();
                        if (voiceMail != null && voiceMail.length() > 1) {
                            return voiceMail;
                        }
                    }

                }
            } catch (RuntimeException e) {
                return getString(R.string.string_notavailable);
            }
        }
        return getString(R.string.string_notavailable);
    }

    /**
     * Public, unlike the other getters, but it follows getSubscriberId's pattern: blocked text
     * from API 29, the default manager's serial for slot 0 below it, and not-available for other
     * slots or a serial shorter than two characters.
     */
    public String getSimSerialNumber(int slot) {
        String simSerial;
        if (Build.VERSION.SDK_INT >= 29) {
            return getString(R.string.string_blocked);
        } else {
            if (slot == 0) {
                try {
                    simSerial = telephonyManager.getSimSerialNumber();
                    if (simSerial != null && simSerial.length() > 1) {
                        return simSerial;
                    } else {
                        return getString(R.string.string_notavailable);
                    }
                } catch (RuntimeException e) {
                    return getString(R.string.string_notavailable);
                }
            } else {
                return getString(R.string.string_notavailable);
            }
        }
    }


    /**
     * Views are bound before anything else because the visibility rules, the listeners and the
     * final fill all dereference them. The services are obtained before slot 0 is filled because
     * every getter reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_information);

        // Requests a native ad into each of the two containers. Both listeners ignore load and
        // failure, so the SIM details appear either way.
        com.pesonal.adsdk.AdManager.getInstance(SimInformationActivity.this).showNativeAd(SimInformationActivity.this, (ViewGroup) findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        com.pesonal.adsdk.AdManager.getInstance(SimInformationActivity.this).showNativeAd(SimInformationActivity.this, (ViewGroup) findViewById(R.id.native_ad_container2), new com.pesonal.adsdk.AdManager.NativeAdListener() {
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
                // The back arrow in the header acts like the system back action.
                onBackPressed();
            }
        });
        mainLayout =  findViewById(R.id.ll_main);
        noSimText =  findViewById(R.id.no_Sim);
        statusText =  findViewById(R.id.textView_status_data);
        lineNumberText =  findViewById(R.id.textView_linenum_data);
        simSerialText =  findViewById(R.id.textView_simserial_data);
        subscriberIdText =  findViewById(R.id.textView_subscriberid_data);
        operatorNameText =  findViewById(R.id.textView_operatorname_data);
        operatorCodeText =  findViewById(R.id.textView_operatorcode_data);
        voiceMailText =  findViewById(R.id.textView_voicemail_data);
        countryText =  findViewById(R.id.textView_country_data);
        softwareVersionText =  findViewById(R.id.textView_softver_data);
        simGroup =  findViewById(R.id.groupSIMS);
        simRadioGroup =  findViewById(R.id.radiogroupSIMS);
        sim1Radio =  findViewById(R.id.radioSIM1);
        sim2Radio =  findViewById(R.id.radioSIM2);
        sim3Radio =  findViewById(R.id.radioSIM3);

        try {
            // If this lookup throws, telephonyManager stays null. The getters' RuntimeException
            // handlers then catch the resulting NullPointerException and return fallback text.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } catch (RuntimeException e) {
        }

        int version = Build.VERSION.SDK_INT;
        if (version >= 22) {
            subscriptionManager =
                    SubscriptionManager.from(SimInformationActivity.this);
        }

        // Without READ_PHONE_STATE the list is never requested and subscriptions stays null, so
        // the final block shows the no-SIM message.
        if (version >= 22) {
            final SubscriptionManager sm = (SubscriptionManager) SimInformationActivity.this.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            boolean granted = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                try {
                    subscriptions = sm.getActiveSubscriptionInfoList();
                    // With one subscription the whole radio group is hidden, and with two only the
                    // third button is hidden. Three or more leave all buttons visible, and an
                    // empty list shows the no-SIM text instead of the details.
                    if (subscriptions.size() >= 1) {
                        if (subscriptions.size() <= 1) {
                            simGroup.setVisibility(View.GONE);
                        } else if (subscriptions.size() <= 2) {
                            sim3Radio.setVisibility(View.GONE);
                        }
                    } else {
                        noSimText.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An exception here, for example from a null list when no subscription is
                    // active, is treated the same as having no SIM.
                    noSimText.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
            }
        }

        // A RadioGroup calls this for the button being unchecked as well. The isChecked test keeps
        // only the newly selected slot refreshing the fields.
        sim1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    statusText.setText(getSimState(0));
                    lineNumberText.setText(getPhoneNumber(0));
                    simSerialText.setText(getSimSerialNumber(0));
                    subscriberIdText.setText(getSubscriberId(0));
                    operatorNameText.setText(getOperatorName(0));
                    operatorCodeText.setText(getOperatorCode(0));
                    voiceMailText.setText(getVoiceMailNumber(0));
                    countryText.setText(getCountry(0));
                    softwareVersionText.setText(getSoftwareVersion(0));
                }
            }
        });

        // Same refresh as the first listener, with slot index 1.
        sim2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    statusText.setText(getSimState(1));
                    lineNumberText.setText(getPhoneNumber(1));
                    simSerialText.setText(getSimSerialNumber(1));
                    subscriberIdText.setText(getSubscriberId(1));
                    operatorNameText.setText(getOperatorName(1));
                    operatorCodeText.setText(getOperatorCode(1));
                    voiceMailText.setText(getVoiceMailNumber(1));
                    countryText.setText(getCountry(1));
                    softwareVersionText.setText(getSoftwareVersion(1));
                }
            }
        });

        // Same refresh with slot index 2. This button stays visible only when at least three
        // subscriptions are active.
        sim3Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    statusText.setText(getSimState(2));
                    lineNumberText.setText(getPhoneNumber(2));
                    simSerialText.setText(getSimSerialNumber(2));
                    subscriberIdText.setText(getSubscriberId(2));
                    operatorNameText.setText(getOperatorName(2));
                    operatorCodeText.setText(getOperatorCode(2));
                    voiceMailText.setText(getVoiceMailNumber(2));
                    countryText.setText(getCountry(2));
                    softwareVersionText.setText(getSoftwareVersion(2));

                }
            }
        });

        // Slot 0 is filled here without checking any radio button. If subscriptions is null, the
        // size call throws and the handler shows the no-SIM text. This keeps the details hidden on
        // API 21 or when the permission was not granted.
        try {
            if (subscriptions.size() >= 1) {
                noSimText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                statusText.setText(getSimState(0));
                lineNumberText.setText(getPhoneNumber(0));
                simSerialText.setText(getSimSerialNumber(0));
                subscriberIdText.setText(getSubscriberId(0));
                operatorNameText.setText(getOperatorName(0));
                operatorCodeText.setText(getOperatorCode(0));
                voiceMailText.setText(getVoiceMailNumber(0));
                countryText.setText(getCountry(0));
                softwareVersionText.setText(getSoftwareVersion(0));
            } else {
                noSimText.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            noSimText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }
}
