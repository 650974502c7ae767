/*
 * Loads one history entry's saved image from its file path off the main thread, then shows it in
 * the row and makes the row clickable. HistoryIconRecAdapter starts one task per bind and passes
 * itself, the position and the holder. The background step reads the entry from the adapter's
 * items, and the post step works only with the holder.
 */
package com.cytedex.changeicon.adapter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.dotools.thread.ThreadTask;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.model.History;

import java.util.HashMap;

class HistoryIconLoadTask extends ThreadTask {
    final HistoryIconRecAdapter adapter;
    final int position;
    final HistoryIconRecAdapter.ViewHolder holder;

    HistoryIconLoadTask(HistoryIconRecAdapter adapter, int position, HistoryIconRecAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        // The entry is looked up when the task runs, not when it was built, so it reads whatever
        // sits at that index by then.
        return ImageUtils.getBitmap(((History) adapter.items.get(position)).getPath());
    }

    @Override
    protected void onPostExecute(Object o) {
        // A holder rebound to another position since this load started belongs to a newer task.
        if (holder.getLayoutPosition() != position) return;
        final Bitmap bitmap = (Bitmap) o;
        holder.themeImg.setImageBitmap(bitmap);
        holder.itemClick.setOnClickListener(v -> {
            // While historyFromMenu is set, a click only records the analytics event and posts no
            // bitmap.
            if (!FeatureFlags.historyFromMenu) {
                EventBus.getDefault().post(new BitmapEvent(bitmap));
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("icon_chosen", "FROM_HISTORY");
            UMPostUtils.INSTANCE.onEventMap(adapter.context, "icon_chosen", map);

        });
    }
}
