// Stand-in for the pickmedialib permission helper, which is not served here: only the members this app calls.
package com.quexin.pickmedialib.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Asks for runtime permissions and calls back only when all of them are granted. */
public class PermissionUtils {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface Callback {
        void onGranted();
    }

    public static void requestPermissions(FragmentActivity activity, String reason, Callback callback, String... permissions) {
        boolean allGranted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        if (allGranted) {
            callback.onGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("pickmedialib_permissions_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                        callback.onGranted();
                    } else {
                        Toast.makeText(activity, "需要权限：" + reason, Toast.LENGTH_SHORT).show();
                    }
                }));
        launcher.get().launch(permissions);
    }
}
