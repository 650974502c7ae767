/*
 * Background task for the icon details screen. Off the main thread it scans the given asset paths
 * for ones containing "bg" and decodes them. On completion it gives the result rounded corners and
 * sets it as the background of the activity's details view.
 */
package com.cytedex.changeicon.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.dotools.thread.ThreadTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

class IconDetailsBackgroundLoader extends ThreadTask {

    final IconDetailsAct activity;
    final ArrayList<String> imagePaths;

    IconDetailsBackgroundLoader(IconDetailsAct activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    // Decodes the asset whose path contains "bg"; the last match wins.
    @Override
    protected Object doInBackground(Object[] voids) {
        Bitmap bitmap = null;
        for (int i = 0; i < this.imagePaths.size(); i++) {
            if (this.imagePaths.get(i).contains("bg")) {
                AssetManager assets = this.activity.context.getAssets();
                // try-with-resources closes each stream. An IOException is only printed, so the
                // bitmap from an earlier match, or null, is kept.
                try (InputStream in = assets.open(this.imagePaths.get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The result can be null, for example when no path contains "bg". 30.0f is the corner
        // radius given to toRoundCorner.
        this.activity.detailsBg.setBackground(ImageUtils.bitmap2Drawable(ImageUtils.toRoundCorner(bitmap, 30.0f)));
    }
}
