package sdrw.cich.hxdwchy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A font shipped in assets: its display name and asset path.
 */
public class TypefaceModel {
    private final String name;
    private final String typefacePath;

    public TypefaceModel(String name, String typefacePath) {
        this.name = name;
        this.typefacePath = typefacePath;
    }

    public String getName() {
        return name;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    /**
     * The fonts under assets/fonts.
     */
    public static List<TypefaceModel> getTypefaceData() {
        // A new list on every call, so a caller may change it without affecting others.
        List<TypefaceModel> list = new ArrayList<>();
        // The path is relative to assets, so it resolves only if that file is packaged under
        // assets/fonts.
        list.add(new TypefaceModel("DejaVu Sans Mono", "fonts/dejavu_sans_mono.ttf"));
        return list;
    }
}
