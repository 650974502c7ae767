/*
 * Decodes the theme's background asset off the main thread and then applies it to the card on the
 * main thread. Both steps scan the same path list for entries that contain "bg".
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.dotools.thread.ThreadTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Sets a theme card's "bg" asset, with rounded corners, as the card's background.
 */
class IconsBackgroundLoadTask extends ThreadTask {
    final List<String> images;
    final Context context;
    final IconsAdapter.ViewHolder holder;

    IconsBackgroundLoadTask(List<String> images, Context context, IconsAdapter.ViewHolder holder) {
        this.images = images;
        this.context = context;
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        Bitmap bitmap = null;
        for (int i = 0; i < images.size(); i++) {
            // When several paths contain "bg", each one is opened in turn and each later
            // successful open overwrites the result. A failed open is printed, and the scan goes
            // on.
            if (images.get(i).contains("bg")) {
                AssetManager assetManager = context.getAssets();
                try (InputStream in = assetManager.open(images.get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Object o) {
        final Bitmap bitmap = (Bitmap) o;
        for (int i = 0; i < images.size(); i++) {
            // A background is set only if some path contains "bg"; with none, the card keeps its
            // current background. With several matches, the same bitmap, rounded with a corner
            // radius of 30, is applied once for each match.
            if (images.get(i).contains("bg")) {
                holder.bgLayout.setBackground(ImageUtils.bitmap2Drawable(ImageUtils.toRoundCorner(bitmap, 30.0F)));
            }
        }
    }
}
