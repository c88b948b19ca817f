/*
 * Reports storage and RAM figures as display text. statFs picks the data directory for type 0 and
 * external storage for any other value, and each storage method builds a fresh StatFs so it reads
 * current numbers. The activity is used only as the Context for Formatter; getUsedPercent ignores
 * it.
 */
package sdrw.cich.hxdwchy.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Storage (type 0: internal, else external) and RAM figures.
 */
public final class MemoryInfo {
    private static StatFs statFs(int type) {
        return new StatFs((type == 0 ? Environment.getDataDirectory()
                : Environment.getExternalStorageDirectory()).getPath());
    }

    public static int getUsedPercent(Activity activity, int type) {
        StatFs fs = statFs(type);
        long total = fs.getTotalBytes();
        // Used bytes times 100 over total, truncated: 64 GB total with 16 GB free gives 75. A zero
        // total returns 0 instead of dividing by zero.
        return total == 0 ? 0 : (int) ((total - fs.getAvailableBytes()) * 100 / total);
    }

    public static String getTotalSize(Activity activity, int type) {
        return Formatter.formatFileSize(activity, statFs(type).getTotalBytes());
    }

    public static String getAvailableSize(Activity activity, int type) {
        return Formatter.formatFileSize(activity, statFs(type).getAvailableBytes());
    }

    public static String getRamInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return "总运行内存：" + Formatter.formatFileSize(context, info.totalMem)
                + "\n可用运行内存：" + Formatter.formatFileSize(context, info.availMem);
    }
}
