package sdrw.cich.hxdwchy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and taps a screen the way a person would: by the texts that show.
 */
public final class Screens {
    private Screens() {
    }

    /** The texts of the TextViews that are shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // isShown() also checks ancestors, so a hidden branch yields an empty list.
        if (!root.isShown()) {
            return out;
        }
        // Empty texts are skipped.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the shown view whose text is text (or its clickable parent); false when none shows. */
    public static boolean click(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        // The whole text must match; a substring does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            // This climbs to the nearest clickable ancestor. If there is none, it stops at the
            // topmost View.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in layout order wins; later views with the same text are not
                // tapped.
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
