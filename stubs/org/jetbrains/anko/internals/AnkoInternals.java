// Stand-in for Anko's activity-start helper, which is not served here: only the members this app calls.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {

    /** Starts {@code activity}, each pair becoming an Intent extra. */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        // Unsupported value types become strings here, whereas Anko throws.
        for (Pair<String, ?> p : params) {
            String key = p.getFirst();
            Object v = p.getSecond();
            if (v instanceof String) intent.putExtra(key, (String) v);
            else if (v instanceof Integer) intent.putExtra(key, (int) (Integer) v);
            else if (v instanceof Long) intent.putExtra(key, (long) (Long) v);
            else if (v instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) v);
            else if (v == null || v instanceof Serializable) intent.putExtra(key, (Serializable) v);
            else intent.putExtra(key, v.toString());
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
