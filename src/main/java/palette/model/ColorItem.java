/*
 * Wraps one RgbColor as a palette swatch, returned unchanged by getColor.
 */
package palette.model;

/**
 * A palette swatch.
 */
public class ColorItem {
    private final RgbColor color;

    public ColorItem(RgbColor color) {
        this.color = color;
    }

    public RgbColor getColor() {
        return color;
    }
}
