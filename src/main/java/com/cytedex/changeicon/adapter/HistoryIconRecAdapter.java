/*
 * Shows saved history icons, one image per entry, and leaves all loading and click wiring to
 * HistoryIconLoadTask. Each bind starts a new background task, so fast scrolling can start several
 * tasks against one holder. The task's position check keeps only the one that matches.
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;
import com.cytedex.changeicon.R;

public class HistoryIconRecAdapter extends SimpleRecAdapter {
    public HistoryIconRecAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;

        // Nothing is reset before the task starts, so a recycled holder keeps its previous image
        // and listener until the new load posts.
        new HistoryIconLoadTask(this, position, thisHolder).execute();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_theme_icon;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_img)
        ImageView themeImg;
        @BindView(R.id.item_click)
        RelativeLayout itemClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
