package com.qr.scanner.reader.custom;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.qr.scanner.reader.custom.db.QrCodeDb;
import com.qr.scanner.reader.custom.storage.AppSettings;
import com.qr.scanner.reader.custom.utils.ScreenUtils;
import com.qr.scanner.reader.custom.utils.ViewUtils;

import app.ads.AdsInitializer;

/**
 * Application class (manifest android:name ".App"). Holds the one AppSettings, the main-thread
 * Handler and the Room database, and starts the utilities and the ad setup at launch.
 */
public class App extends Application {
    /**
     * Handed on as the "bl_app" extra when non-empty; nothing sets it in this build.
     */
    public static String appTag;

    private static App instance;
    private static AppSettings settings;
    private static Handler mainHandler;

    private QrCodeDb database;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static AppSettings getSettings() {
        return settings;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Built on first use. Queries run on the main thread as well as on worker threads.
     */
    public synchronized QrCodeDb getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(this, QrCodeDb.class, "qr_code_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before loadSettings, which reads the preferences through getAppContext.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());

        settings = new AppSettings();
        settings.loadSettings();

        ViewUtils.init(this);
        ScreenUtils.init(this);
        // The code holds no Appodeal key, so an empty one is stored for the loaders to read back.
        // MobileAds is initialized by the screens that show AdMob banners.
        AdsInitializer.initialize(this, "", null);

        // Counted once per launch; MainActivity offers the rate dialog on the third.
        settings.setLaunchCount(settings.getLaunchCount() + 1);
        settings.saveSettings();
    }
}
