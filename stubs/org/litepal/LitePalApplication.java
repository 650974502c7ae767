// Small working replacement for the LitePal library, which no registry serves: the application
// class that gives the store (org.litepal.LitePal) its Context.
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Application class named in the manifest; keeps the application Context for the store.
 */
public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
