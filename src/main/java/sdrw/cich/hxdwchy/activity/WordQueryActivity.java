/*
 * Tool screen whose body text is the keyword passed in through Companion.start.
 */
package sdrw.cich.hxdwchy.activity;

import android.content.Context;
import android.content.Intent;

public class WordQueryActivity extends ToolScreenActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the keyword under "keyword", the key that screenText reads.
         */
        public void start(Context context, String keyword) {
            Intent intent = new Intent(context, WordQueryActivity.class);
            intent.putExtra("keyword", keyword);
            context.startActivity(intent);
        }
    }

    @Override
    protected String screenTitle() {
        return "单词查询";
    }

    @Override
    protected String screenText() {
        // Shown as given; without the extra, getStringExtra returns null.
        return getIntent().getStringExtra("keyword");
    }
}
