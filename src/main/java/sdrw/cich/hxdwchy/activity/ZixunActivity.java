/*
 * ToolScreenActivity subclass providing a title only, with empty text.
 */
package sdrw.cich.hxdwchy.activity;

public class ZixunActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "资讯";
    }
}
