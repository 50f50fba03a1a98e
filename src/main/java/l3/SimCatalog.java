/*
 * Static data for the operator screens, read by index: a row's position selects the same slot in
 * each array. Adding an operator therefore means appending to simNames, simLogos and appLinks at
 * the same index and adding a matching simNCodes array. Every field is a public mutable static, so
 * a write anywhere changes what every screen sees.
 */
package l3;

import com.rennoto.howtoknowsimownername.R;

import java.util.ArrayList;

import m3.SimCardInfo;

/**
 * India's mobile operators as parallel arrays: entry i of simNames, simLogos, appLinks and
 * sim{i}Codes all describe the same operator. Vodafone and Idea SIMs are served by Vi, Tata Docomo
 * and Telenor SIMs by Airtel, so their links lead to those apps.
 */
public class SimCatalog {

    /**
     * Nine entries. OperatorScreensTest asserts nine rows and that row i shows simNames[i], so the
     * order here is the display order.
     */
    public static String[] simNames = {"Airtel", "Jio", "Vi", "BSNL", "MTNL", "Vodafone", "Idea", "Tata Docomo", "Telenor"};

    public static int[] simLogos = {R.drawable.logo_airtel, R.drawable.logo_jio, R.drawable.logo_vi, R.drawable.logo_bsnl,
            R.drawable.logo_mtnl, R.drawable.logo_vodafone, R.drawable.logo_idea, R.drawable.logo_tata_docomo, R.drawable.logo_telenor};

    /**
     * The links are of two kinds: an app details page by package id or, at indexes 3 and 4, a
     * store search. Several indexes share one link. The detail screen copies appLinks[position],
     * as the test checks for index 2.
     */
    public static String[] appLinks = {
            "https://play.google.com/store/apps/details?id=com.myairtelapp",
            "https://play.google.com/store/apps/details?id=com.jio.myjio",
            "https://play.google.com/store/apps/details?id=com.mventus.selfcare.activity",
            "https://play.google.com/store/search?q=BSNL%20Selfcare&c=apps",
            "https://play.google.com/store/search?q=MTNL%20Selfcare&c=apps",
            "https://play.google.com/store/apps/details?id=com.mventus.selfcare.activity",
            "https://play.google.com/store/apps/details?id=com.mventus.selfcare.activity",
            "https://play.google.com/store/apps/details?id=com.myairtelapp",
            "https://play.google.com/store/apps/details?id=com.myairtelapp"};

    /**
     * Each entry is one display line made of a label, a colon and the code, and SimCodeAdapter
     * shows it unchanged. The arrays may differ in length; this one has six entries against four
     * in sim1Codes.
     */
    public static String[] sim0Codes = {"Check balance: *123#", "Know your number: *282#", "Offers and packs: *121#",
            "Hello Tunes: *678#", "Customer care: 121", "Stop promotional calls (DND): 1909"};
    public static String[] sim1Codes = {"Check balance and validity: *333#", "Know your number: *1#",
            "Customer care: 198", "Stop promotional calls (DND): 1909"};
    public static String[] sim2Codes = {"Check balance and packs: *199#", "Know your number: *111*2#",
            "Offers and packs: *121#", "Customer care: 199", "Stop promotional calls (DND): 1909"};
    public static String[] sim3Codes = {"Check balance: *123#", "Know your number: *888#", "Check data balance: *124#",
            "Customer care: 1503", "Stop promotional calls (DND): 1909"};
    public static String[] sim4Codes = {"Check balance: *400*1#", "Know your number: *1#", "Customer care: 1503",
            "Stop promotional calls (DND): 1909"};
    public static String[] sim5Codes = {"Check balance: *111#", "Know your number: *111*2#", "Offers and packs: *121#",
            "Customer care: 199", "Stop promotional calls (DND): 1909"};
    public static String[] sim6Codes = {"Check balance: *130#", "Know your number: *789#", "Offers and packs: *121#",
            "Customer care: 198", "Stop promotional calls (DND): 1909"};
    public static String[] sim7Codes = {"Check balance: *111#", "Know your number: *580#", "Customer care: 121",
            "Stop promotional calls (DND): 1909"};
    public static String[] sim8Codes = {"Check balance: *123#", "Know your number: *1#", "Customer care: 121",
            "Stop promotional calls (DND): 1909"};

    /**
     * Built by SimcardListActivity from the arrays above, in simNames order.
     */
    public static ArrayList<SimCardInfo> simList;
}
