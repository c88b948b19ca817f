package sdrw.cich.hxdwchy.ad;

import android.content.Context;
import android.content.SharedPreferences;

import sdrw.cich.hxdwchy.App;

/**
 * The personalised-ads switch of the mine tab, kept in SharedPreferences (on by default).
 */
public final class AdPrefs {
    private static final String KEY_NOTICE_OPEN = "notice_open";

    /**
     * Uses the private "ad_prefs" file, so App must already be created.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isNoticeOpen() {
        // The default is true, so the switch is on until the user turns it off.
        return prefs().getBoolean(KEY_NOTICE_OPEN, true);
    }

    public static void setNoticeOpen(boolean open) {
        // apply() writes in the background, but reads right after it already see the new value.
        prefs().edit().putBoolean(KEY_NOTICE_OPEN, open).apply();
    }
}
