/*
 * ToolScreenActivity subclass that supplies only a title, so its text stays empty.
 */
package sdrw.cich.hxdwchy.activity;

public class AdviceActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "意见反馈";
    }
}
