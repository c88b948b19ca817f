package sdrw.cich.hxdwchy.entity;

/**
 * EventBus event asking a list to reload: 1 recordings, 3 handwritten notes.
 */
public class RefshEvent {
    /**
     * No range check; values other than 1 and 3 pass through, and each receiver picks the types it
     * handles.
     */
    private final int type;

    public RefshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
