package sdrw.cich.hxdwchy.entity;

/**
 * A file shown in a list: its name and path.
 */
public class Main1Model {
    private final String name;
    private final String path;

    /**
     * Immutable; WdbgActivity passes the file name and absolute path.
     */
    public Main1Model(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
