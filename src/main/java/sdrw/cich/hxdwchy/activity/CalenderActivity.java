/*
 * Supplies only a title to ToolScreenActivity, leaving the text view empty.
 */
package sdrw.cich.hxdwchy.activity;

public class CalenderActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "日历";
    }
}
