/*
 * Application that stores a static reference to itself, initialises LitePal at start-up, and
 * supplies the folder where the app saves its files.
 */
package sdrw.cich.hxdwchy;

import android.app.Application;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * The app's own files folder (external if mounted, else internal), made if absent.
     */
    public String getStoragePath() {
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, so the internal files
        // folder is used instead.
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
