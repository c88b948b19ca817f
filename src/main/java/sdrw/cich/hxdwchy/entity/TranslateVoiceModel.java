package sdrw.cich.hxdwchy.entity;

/**
 * One bubble of the voice translator: its view type (side), the spoken text and its translation.
 */
public class TranslateVoiceModel {
    /**
     * Picks the bubble side; nothing here checks the value against the layouts that exist.
     */
    private final int viewType;
    private final String content;
    private final String translation;

    public TranslateVoiceModel(int viewType, String content, String translation) {
        this.viewType = viewType;
        this.content = content;
        this.translation = translation;
    }

    public int getViewType() {
        return viewType;
    }

    public String getContent() {
        return content;
    }

    public String getTranslation() {
        return translation;
    }
}
