/*
 * Decodes one icon asset of a theme's details grid off the main thread, then shows it and makes
 * the cell pick that icon when clicked. A click posts an IconTypeEvent of type 0 and then a
 * BitmapEvent that carries the decoded icon. It also records an analytics event marked as chosen
 * from a theme.
 */
package com.cytedex.changeicon.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dotools.thread.ThreadTask;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.event.IconTypeEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

class ThemeIconDetailsLoadTask extends ThreadTask {
    final ThemeIconDetailsRecAdapter adapter;
    final int position;
    final ThemeIconDetailsRecAdapter.ViewHolder holder;

    ThemeIconDetailsLoadTask(ThemeIconDetailsRecAdapter adapter, int position, ThemeIconDetailsRecAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        AssetManager assetManager = adapter.context.getAssets();
        Bitmap bitmap = null;
        try {
            // Paths that contain "bg" are the theme background, not an icon. They are not decoded,
            // so the cell gets a null bitmap and its image is left empty.
            if (!((String) adapter.items.get(position)).contains("bg")) {
                try (InputStream in = assetManager.open((String) adapter.items.get(position))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Object o) {
        // A holder rebound to another position since this load started belongs to a newer task.
        if (holder.getLayoutPosition() != position) return;
        final Bitmap bitmap = (Bitmap) o;
        holder.themeImg.setImageBitmap(bitmap);
        holder.itemClick.setOnClickListener(v -> {
            EventBus.getDefault().post(new IconTypeEvent(0));
            EventBus.getDefault().post(new BitmapEvent(bitmap));

            HashMap<String, String> map = new HashMap<>();
            map.put("icon_chosen", "FROM_THEME");
            UMPostUtils.INSTANCE.onEventMap(adapter.context, "icon_chosen", map);
        });
    }
}
