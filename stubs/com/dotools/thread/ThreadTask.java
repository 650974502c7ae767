// Small working replacement for the maker's thread helper, which no registry serves: work on a
// background thread, then its result on the main thread.
package com.dotools.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs {@link #doInBackground} on a background executor, then {@link #onPostExecute} with its
 * result on the main looper.
 */
public abstract class ThreadTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected abstract Object doInBackground(Object[] params);

    protected void onPostExecute(Object result) {
    }

    public void execute(final Object... params) {
        EXECUTOR.execute(() -> {
            final Object result = doInBackground(params);
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        });
    }
}
