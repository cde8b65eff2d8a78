/*
 * Application subclass that keeps its context in a static field, calls Pushe.initialize, replaces
 * the SERIF font with a bundled asset and holds an in-memory grid mode flag.
 */
package mmz.applex.followgram;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import co.ronash.pushe.Pushe;

import utility.TypefaceUtil;

public class CafeFollowerApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; getAppContext returns it.
     */
    private static Context applicationContext;
    /**
     * Defaults to true and lives only in memory, so it resets when the process restarts.
     */
    private boolean grid_mode = true;

    public boolean isGrid_mode() {
        return grid_mode;
    }

    public void setGrid_mode(boolean grid_mode) {
        this.grid_mode = grid_mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        applicationContext = getApplicationContext();

        Pushe.initialize(this, true);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "font/IRANSansMobile(FaNum)_Light.ttf");
    }

    public static Context getAppContext() {
        return applicationContext;
    }
}
