/*
 * Title-only subclass of ToolScreenActivity; no text is shown beneath.
 */
package sdrw.cich.hxdwchy.activity;

public class TranslateVoiceActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "语音翻译";
    }
}
