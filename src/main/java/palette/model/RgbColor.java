/*
 * Immutable colour triple whose three channels are set once and then only read.
 */
package palette.model;

/**
 * A colour as red, green and blue, each 0..255.
 */
public class RgbColor {
    private final int red;
    private final int green;
    private final int blue;

    /**
     * Values are stored as given; nothing here clamps them to 0..255.
     */
    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
