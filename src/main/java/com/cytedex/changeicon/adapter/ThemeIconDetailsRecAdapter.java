/*
 * Shows every asset path of one theme as a grid cell, and leaves decoding and click handling to
 * ThemeIconDetailsLoadTask. Each bind starts a new task for its position. The task ignores its
 * result if the holder has since moved to another position.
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

public class ThemeIconDetailsRecAdapter extends SimpleRecAdapter {

    public ThemeIconDetailsRecAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Counts all paths, including any "bg" entry, so that entry gets a cell whose image stays
        // empty.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;

        new ThemeIconDetailsLoadTask(this, position, thisHolder).execute();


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
