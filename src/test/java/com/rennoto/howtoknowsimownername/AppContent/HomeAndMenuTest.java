/*
 * Checks that each button on the home screen and on the own-details menu starts the expected
 * activity, and that the menu's back arrow finishes the menu.
 */
package com.rennoto.howtoknowsimownername.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity.MainActivity;
import com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity.SimcardListActivity;
import com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail.DeviceInformationActivity;
import com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail.NetworkInformationActivity;
import com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail.PhoneSimDetailMainActivity;
import com.rennoto.howtoknowsimownername.AppContent.PhoneSimDetail.SimInformationActivity;
import com.rennoto.howtoknowsimownername.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMenuTest {

    private static void assertTapStarts(Activity activity, int buttonId, Class<?> expected) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // from the tap just made. A button that starts nothing gives null, and the test fails with
        // a NullPointerException.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenOwnDetailsAndOperatorList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No ad loads, so the native ad row is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_banner).getVisibility());
        assertTapStarts(home, R.id.btn_ownDetail, PhoneSimDetailMainActivity.class);
        // Both taps act on the same activity, but the first start was already taken off the queue,
        // so this check cannot see it.
        assertTapStarts(home, R.id.btn_AllSimDetail, SimcardListActivity.class);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackFinishes() {
        PhoneSimDetailMainActivity menu = Robolectric.buildActivity(PhoneSimDetailMainActivity.class).setup().get();
        assertTapStarts(menu, R.id.btn_sim_info, SimInformationActivity.class);
        assertTapStarts(menu, R.id.btn_device, DeviceInformationActivity.class);
        assertTapStarts(menu, R.id.btn_network, NetworkInformationActivity.class);
        menu.findViewById(R.id.iv_back).performClick();
        // isFinishing is true once finish has been called, so this shows that the back arrow calls
        // finish.
        assertTrue(menu.isFinishing());
    }
}
