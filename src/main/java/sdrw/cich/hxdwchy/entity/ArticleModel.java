package sdrw.cich.hxdwchy.entity;

/**
 * An article card: image (path or URL), title and description.
 */
public class ArticleModel {
    /**
     * Plain public fields that stay null until set.
     */
    public String img;
    public String title;
    public String des;
}
