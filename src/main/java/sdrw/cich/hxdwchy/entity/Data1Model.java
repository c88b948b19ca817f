package sdrw.cich.hxdwchy.entity;

/**
 * An image card: image (path or URL) and title.
 */
public class Data1Model {
    /**
     * Plain public fields that stay null until set.
     */
    public String img;
    public String title;
}
