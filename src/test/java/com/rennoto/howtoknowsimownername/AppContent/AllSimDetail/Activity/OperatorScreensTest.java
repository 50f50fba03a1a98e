/*
 * Robolectric tests for the path from the operator list to its codes and on to the call-detail
 * screen. Each screen is checked against what the catalog index selects. Each next screen is built
 * from the intent the previous one actually fired, so the "position" extra is tested as it is
 * handed on.
 */
package com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.howtoknowsimownername.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import l3.SimCatalog;

/**
 * The tall screen qualifier lays out all nine rows, because findViewHolderForAdapterPosition gives
 * null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class OperatorScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at position of the operator list and returns the intent that it starts. */
    private static Intent tapOperator(SimcardListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_sim_list);
        // AdManager here calls onAdClosed at once, so the click starts the next activity before
        // performClick returns, and getNextStartedActivity finds it.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Gives null if the tap started nothing, and callers then fail with a
        // NullPointerException.
        return shadowOf(list).getNextStartedActivity();
    }

    private static SimcardListActivity openList() {
        // setup runs create, start and resume and makes the window visible, so the rows are laid
        // out before any lookup.
        return Robolectric.buildActivity(SimcardListActivity.class).setup().get();
    }

    @Test
    public void listShowsEveryOperatorAndTapOpensItsCodes() {
        SimcardListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_sim_list);
        assertEquals(9, rows.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            TextView name = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_sim_card_name);
            assertEquals(SimCatalog.simNames[i], name.getText().toString());
        }

        Intent codes = tapOperator(list, 3);
        assertEquals(SimCodeActivity.class.getName(), codes.getComponent().getClassName());
        // The extra is the tapped row index, 3, not an id.
        assertEquals(3, codes.getIntExtra("position", -1));
    }

    @Test
    public void codesShowOperatorAndLeadToItsCallDetails() {
        // The codes screen is built from the intent that tapping row 1 fired, not from a hand-made
        // one.
        SimCodeActivity codes = Robolectric.buildActivity(SimCodeActivity.class, tapOperator(openList(), 1)).setup().get();
        assertEquals(SimCatalog.simNames[1], text(codes, R.id.tv_sim_name));
        RecyclerView rows = codes.findViewById(R.id.rv_codelist);
        assertEquals(SimCatalog.sim1Codes.length, rows.getAdapter().getItemCount());
        // The item view is itself the TextView, as SimCodeAdapter builds it.
        assertEquals(SimCatalog.sim1Codes[0], ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        codes.findViewById(R.id.btn_get_detail).performClick();
        Intent details = shadowOf(codes).getNextStartedActivity();
        assertEquals(DetailLinkActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
    }

    @Test
    public void callDetailsNameTheOperatorAndCopyItsLink() {
        Intent intent = new Intent().putExtra("position", 2);
        DetailLinkActivity details = Robolectric.buildActivity(DetailLinkActivity.class, intent).setup().get();
        // The title and step text for index 2 are compared as literal strings, so a change of
        // wording breaks this test.
        assertEquals("Vi Number Call Details", text(details, R.id.txtTitle));
        assertEquals("Login to your Vi account then go to call history option and get the call details.",
                text(details, R.id.txt_step3));

        details.findViewById(R.id.btn_copylink).performClick();
        ClipboardManager clipboard = details.getSystemService(ClipboardManager.class);
        assertEquals(SimCatalog.appLinks[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
    }
}
