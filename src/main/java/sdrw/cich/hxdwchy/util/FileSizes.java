/*
 * File helpers: a readable size in 1024 steps, a delete limited to regular files, and a timestamp
 * file name whose shared lastName state keeps names unique.
 */
package sdrw.cich.hxdwchy.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileSizes {
    private static long lastName;

    // e.g. "0B", "512B", "1.50KB", "2.00MB"
    public static String formatFileSize(File file) {
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // 32044 bytes gives 32044 / 1024 = 31.29 in KB; the loop divides again only while the
        // value reaches 1024 and stops at GB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    // yyyyMMddHHmmssSSS of now, never the same twice in this process
    public static synchronized String generateName() {
        // Taking the larger of now and lastName + 1 gives two calls in one millisecond consecutive
        // milliseconds; synchronized keeps this read-modify-write whole across threads.
        lastName = Math.max(System.currentTimeMillis(), lastName + 1);
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(lastName));
    }
}
