/*
 * Fluent builder: newIntent captures the source activity, to() sets the target class, and the put
 * methods add extras to one Intent. launch() then starts that intent from the source. Each step
 * returns the same router, so calls chain; without to(), the intent names no component.
 */
package com.cytedex.changeicon.base.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Builds an intent from one activity to another screen, with extras, and starts it.
 */
public class ActivityRouter {
    private final Activity from;
    /**
     * One intent per router; a second launch starts it again with every extra added so far.
     */
    private final Intent intent = new Intent();

    private ActivityRouter(Activity from) {
        this.from = from;
    }

    public static ActivityRouter newIntent(Activity from) {
        return new ActivityRouter(from);
    }

    public ActivityRouter to(Class<?> cls) {
        intent.setClass(from, cls);
        return this;
    }

    public ActivityRouter putParcelable(String key, Parcelable value) {
        // The putExtra overload is picked by the argument's static type; a later put with the same
        // key replaces the earlier value.
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRouter putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRouter putStringArrayList(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public ActivityRouter putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public void launch() {
        from.startActivity(intent);
    }
}
