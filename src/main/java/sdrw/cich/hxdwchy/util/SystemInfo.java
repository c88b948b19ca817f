/*
 * Builds multi-line, Chinese-labelled device descriptions for display: getPhoneInfo joins Build
 * fields with the display metrics, and getCpuInfo joins the core count and supported ABIs with the
 * key-value lines of /proc/cpuinfo.
 */
package sdrw.cich.hxdwchy.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class SystemInfo {
    public static String getPhoneInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND
                + "\n型号：" + Build.MODEL
                + "\nAndroid版本：" + Build.VERSION.RELEASE
                + "\nSDK版本：" + Build.VERSION.SDK_INT
                + "\n屏幕分辨率：" + dm.widthPixels + "x" + dm.heightPixels
                + "\n屏幕密度：" + dm.densityDpi + "dpi";
    }

    /**
     * Cores, ABIs, then each key of /proc/cpuinfo once (the first processor's values).
     */
    public static String getCpuInfo() {
        StringBuilder sb = new StringBuilder()
                .append("CPU核心数：").append(Runtime.getRuntime().availableProcessors())
                .append("\n支持的ABI：").append(TextUtils.join(", ", Build.SUPPORTED_ABIS))
                .append('\n');
        // Holds the keys already printed; /proc/cpuinfo repeats keys in one block per processor,
        // and add() returning false skips those repeats, so the first block's values win.
        Set<String> keys = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Lines without a colon, or starting with one, give an empty key and are skipped,
                // which also drops the blank lines between blocks.
                String key = colon > 0 ? line.substring(0, colon).trim() : "";
                if (!key.isEmpty() && keys.add(key)) {
                    sb.append('\n').append(key).append("：").append(line.substring(colon + 1).trim());
                }
            }
        } catch (IOException e) {
            // A read failure keeps the core and ABI lines already built and appends a notice
            // instead of throwing.
            sb.append("\n无法读取 /proc/cpuinfo");
        }
        return sb.toString();
    }
}
