package sdrw.cich.hxdwchy.entity;

/**
 * EventBus event; soundRecordTurnEvent() is posted when a recording is confirmed.
 */
public class MessageEvent {
    /**
     * Private, so instances come only from the factory below; the event carries no data.
     */
    private MessageEvent() {
    }

    public static MessageEvent soundRecordTurnEvent() {
        return new MessageEvent();
    }
}
