/*
 * Opens the database once per process in onCreate and keeps the state that all code shares: one
 * DaoSession, the static list of sounds in play, and a flag set by activityResumed and cleared by
 * activityPaused.
 */
package com.dk.relaxing.sound;

import android.app.Application;
import android.content.Context;

import com.dk.relaxing.sound.entities.DaoMaster;
import com.dk.relaxing.sound.entities.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class MyApp extends Application {
    private static final String DATABASE_NAME = "SoundRelax.db";
    private static MyApp mInstance;
    private static boolean activityVisible;
    private DaoSession daoSession;
    /**
     * Static, so it outlives any single activity and is shared across the process.
     */
    public static List<Active> actives = new ArrayList<Active>();
    public static String Tag = "SoundRelax";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so saved mixers do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DATABASE_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }


    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
    // convert from dpi to pixels
    public int dpiToPx(float dpi, Context context) {
        float   density = 1;
        try {
            density = getResources().getDisplayMetrics().density;
        }catch (Exception e){
            return (int) dpi;
        }
        // Adding 0.5 rounds to the nearest pixel: 11 at density 1.5 gives 16.5 + 0.5, which
        // truncates to 17.
        return (int) (dpi * density + 0.5f);
    }
}
