// Plain stand-in for the maker's analytics library, which no registry serves: every call only
// logs.
package com.dotools.umlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics calls that only write to the log.
 */
public class UMPostUtils {

    public static final UMPostUtils INSTANCE = new UMPostUtils();

    private static final String TAG = "UMPostUtils";

    public void init(Application application) {
        Log.d(TAG, "init");
    }

    public void setDebugLog(boolean debug) {
        Log.d(TAG, "setDebugLog " + debug);
    }

    public void onActivityPause(Activity activity) {
        Log.d(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public void onActivityResume(Activity activity) {
        Log.d(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public void onFragmentPause(Context context, String name) {
        Log.d(TAG, "fragment pause " + name);
    }

    public void onFragmentResume(Context context, String name) {
        Log.d(TAG, "fragment resume " + name);
    }

    public void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public void onEventMap(Context context, String event, Map<String, String> map) {
        Log.d(TAG, "event " + event + " " + map);
    }
}
