/*
 * Decodes one asset path from ThemeIconRecAdapter's items off the main thread and shows it in the
 * given holder's image.
 */
package com.cytedex.changeicon.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dotools.thread.ThreadTask;

import java.io.IOException;
import java.io.InputStream;

class ThemeIconLoadTask extends ThreadTask {
    final ThemeIconRecAdapter adapter;
    final int position;
    final ThemeIconRecAdapter.ViewHolder holder;

    ThemeIconLoadTask(ThemeIconRecAdapter adapter, int position, ThemeIconRecAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        AssetManager assetManager = adapter.context.getAssets();
        Bitmap bitmap = null;
        // Unlike the details task, this task does not skip "bg" paths. A background asset among
        // the first six paths is decoded and shown like an icon.
        try (InputStream in = assetManager.open((String) adapter.items.get(position))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // On a failed open, the error is logged and printed, and a null bitmap is returned,
            // which clears the cell's image.
            Log.e("joker", "adapter err: " + e.toString());
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Object o) {
        final Bitmap bitmap = (Bitmap) o;
        holder.themeImg.setImageBitmap(bitmap);
    }
}
