/*
 * ToolScreenActivity subclass with a title alone and no body text.
 */
package sdrw.cich.hxdwchy.activity;

public class FlashlightActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "手电筒";
    }
}
