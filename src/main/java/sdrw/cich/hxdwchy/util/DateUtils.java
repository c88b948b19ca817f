/*
 * Formats the current moment with a caller's pattern in the default locale, and turns a WAV file's
 * length into minutes and seconds by reading its header.
 */
package sdrw.cich.hxdwchy.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final int WAV_HEADER = 44;

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Duration "mm:ss" of a WAV file (RIFF header of 44 bytes, PCM data after it).
     */
    public static String getDuration(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[WAV_HEADER];
            file.readFully(header);
            // Header fields are little-endian and offset 28 holds the byte rate; a 32044-byte file
            // with byte rate 16000 gives (32044 - 44) / 16000 = 2 seconds, "00:02", with any
            // partial second dropped by integer division.
            ByteBuffer buf = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = buf.getInt(28);
            // A non-positive byte rate is rejected here so the division below can never divide by
            // zero.
            if (buf.getInt(0) != 0x46464952 || byteRate <= 0) { // "RIFF"
                throw new IOException("not a WAV file: " + path);
            }
            long seconds = (file.length() - WAV_HEADER) / byteRate;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
