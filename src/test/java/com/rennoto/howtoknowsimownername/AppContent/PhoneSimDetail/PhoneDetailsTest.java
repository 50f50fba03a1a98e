/*
 * Robolectric tests of the SIM, device and network screens against a faked two-SIM phone. The
 * @Before method grants READ_PHONE_STATE and registers subscriptions in slots 0 and 1. It gives
 * each subscription id its own TelephonyManager with a different operator, code, country and
 * roaming flag. A screen that reads the default manager instead of the slot's own would therefore
 * show wrong values. Tests then narrow this setup: setSims replaces the active list, the
 * permission is denied, or SDK_INT is forced.
 */
package com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennoto.howtoknowsimownername.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SubscriptionInfo sim1;
    private SubscriptionInfo sim2;

    @Before
    public void twoSims() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Roaming 0 here and 1 on sim2 are what the network test reads as "No" and "Yes".
        sim1 = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setIccId("8991000000000000001")
                .setNumber("+919800000001").setDataRoaming(0).buildSubscriptionInfo();
        sim2 = SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setIccId("8991000000000000002")
                .setNumber("+919800000002").setDataRoaming(1).buildSubscriptionInfo();
        setSims(sim1, sim2);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // The default manager's country is "in", the same as SIM 1's. SIM 2 uses "np", so showing
        // "Nepal" for SIM 2 proves that its own manager was read.
        shadowOf(phone).setSimCountryIso("in");
        simOperator(phone, 1, "Airtel", "40410", "in");
        simOperator(phone, 2, "Jio", "405857", "np");
    }

    private void setSims(SubscriptionInfo... sims) {
        // Called with no arguments, this leaves no active subscription, which is the case checked
        // for the network screen.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sims);
    }

    private void simOperator(TelephonyManager phone, int subscriptionId, String name, String code, String country) {
        // TelephonyManager's (Context, int) constructor is hidden, so Shadow.newInstance calls it
        // reflectively. setTelephonyManagerForSubscriptionId then makes createForSubscriptionId on
        // the default manager return this instance for that id.
        TelephonyManager sim = Shadow.newInstance(TelephonyManager.class,
                new Class<?>[] {Context.class, int.class}, new Object[] {app, subscriptionId});
        shadowOf(sim).setSimOperatorName(name);
        shadowOf(sim).setSimOperator(code);
        shadowOf(sim).setSimCountryIso(country);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(subscriptionId, sim);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void simInformationShowsEachSlotsOwnValues() {
        // The line number is set on the default manager only. SIM 2's number still appears below,
        // so it comes from its subscription.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+919800000001");
        Activity screen = Robolectric.buildActivity(SimInformationActivity.class).setup().get();
        assertEquals(View.GONE, visibility(screen, R.id.radioSIM3));
        assertEquals("Airtel", text(screen, R.id.textView_operatorname_data));
        assertEquals("40410", text(screen, R.id.textView_operatorcode_data));
        assertEquals("+919800000001", text(screen, R.id.textView_linenum_data));
        assertEquals("India", text(screen, R.id.textView_country_data));
        assertEquals("Ready", text(screen, R.id.textView_status_data));

        ((RadioButton) screen.findViewById(R.id.radioSIM2)).setChecked(true);
        // Checking the second radio button updates the fields at once, with no looper idling, so
        // the screen's listener refreshes synchronously.
        assertEquals("Jio", text(screen, R.id.textView_operatorname_data));
        assertEquals("405857", text(screen, R.id.textView_operatorcode_data));
        assertEquals("+919800000002", text(screen, R.id.textView_linenum_data));
        assertEquals("Nepal", text(screen, R.id.textView_country_data));
    }

    @Test
    public void simInformationOnApi23WithSlot0EmptyAndNoNumberShowsTheSim() {
        setSims(SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setIccId("8991000000000000002")
                .buildSubscriptionInfo());
        int sdk = Build.VERSION.SDK_INT;
        // Forces the API 23 branch. The old value is put back in finally, so a failed assertion
        // does not leave it at 23.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            Activity screen = Robolectric.buildActivity(SimInformationActivity.class).setup().get();
            assertEquals(View.VISIBLE, visibility(screen, R.id.ll_main));
            // Without a number, the line field shows this fixed text instead of staying blank.
            assertEquals("Not stored on SIM", text(screen, R.id.textView_linenum_data));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void simAndNetworkInformationShowNoSimViewWithoutPermissionOrSim() {
        // Denying the permission alone is enough to get the no-SIM view, even though two SIMs are
        // still set.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity screen = Robolectric.buildActivity(SimInformationActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(screen, R.id.no_Sim));
        assertEquals(View.GONE, visibility(screen, R.id.ll_main));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted again but no subscription is active, so the network screen
        // must also fall back to the no-SIM view.
        setSims();
        screen = Robolectric.buildActivity(NetworkInformationActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(screen, R.id.no_Sim));
        assertEquals(View.GONE, visibility(screen, R.id.ll_main));
    }

    @Test
    public void deviceInformationShowsBuildAndImeiRowsPerSim() {
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("Acme One");
        ShadowBuild.setManufacturer("Acme Devices");
        // With one SIM only the first IMEI row shows. The second run, with two SIMs, shows a
        // second row but never a third.
        setSims(sim1);
        Activity screen = Robolectric.buildActivity(DeviceInformationActivity.class).setup().get();
        assertEquals("Acme", text(screen, R.id.textView_brand_data));
        assertEquals("Acme One", text(screen, R.id.textView_model_data));
        assertEquals("Acme Devices", text(screen, R.id.textView_manufacturer_data));
        assertEquals(Build.VERSION.RELEASE, text(screen, R.id.textView_androidver_data));
        // The IMEI field shows this fixed text here rather than a number.
        assertEquals("Blocked by Android", text(screen, R.id.textView_imei_data));
        assertEquals(View.GONE, visibility(screen, R.id.textView_imei2));
        assertEquals(View.GONE, visibility(screen, R.id.textView_imei_data2));
        assertEquals(View.GONE, visibility(screen, R.id.textView_imei3));
        assertEquals(View.GONE, visibility(screen, R.id.textView_hwserial));

        setSims(sim1, sim2);
        screen = Robolectric.buildActivity(DeviceInformationActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(screen, R.id.textView_imei2));
        assertEquals(View.GONE, visibility(screen, R.id.textView_imei3));
    }

    @Test
    public void networkInformationShowsEachSlotsOwnOperatorAndRoaming() {
        Activity screen = Robolectric.buildActivity(NetworkInformationActivity.class).setup().get();
        assertEquals("Airtel", text(screen, R.id.textView_operatorname_data));
        // "No" and "Yes" come from the roaming flags 0 and 1 set on the two subscriptions.
        assertEquals("No", text(screen, R.id.textView_roaming_data));
        assertEquals("India", text(screen, R.id.textView_country_data));

        ((RadioButton) screen.findViewById(R.id.radioSIM2)).setChecked(true);
        assertEquals("Jio", text(screen, R.id.textView_operatorname_data));
        assertEquals("Yes", text(screen, R.id.textView_roaming_data));
        assertEquals("Nepal", text(screen, R.id.textView_country_data));

        ((RadioButton) screen.findViewById(R.id.radioSIM1)).setChecked(true);
        // Going back to SIM 1 restores its values, which shows that the screen re-reads per slot
        // instead of keeping the last SIM's values.
        assertEquals("Airtel", text(screen, R.id.textView_operatorname_data));
        assertEquals("No", text(screen, R.id.textView_roaming_data));
    }
}
