// Stand-in for the pickmedialib media helpers, which are not served here: only the members this app calls.
package com.quexin.pickmedialib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaUtils {

    /** The file's last-modified time as "yyyy-MM-dd HH:mm". */
    public static String getFileTime(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified()));
    }

    /** The file's length in a human unit: "512B", "1.5KB", "2.3MB", "1.1GB". */
    public static String getFileSize(File file) {
        long bytes = file.length();
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }
}
