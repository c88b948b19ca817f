package sdrw.cich.hxdwchy.activity;

/**
 * Only the title is set; the body text stays empty.
 */
public class PhotographActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "拍照";
    }
}
