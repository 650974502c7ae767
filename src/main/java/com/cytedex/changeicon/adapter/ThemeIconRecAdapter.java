/*
 * Backs the small preview grid inside each theme card, and decodes each cell's asset through
 * ThemeIconLoadTask.
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;
import com.cytedex.changeicon.R;

public class ThemeIconRecAdapter extends SimpleRecAdapter {
    public ThemeIconRecAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;

        // Each bind starts a fresh decode, and no earlier result is reused.
        new ThemeIconLoadTask(this, position, thisHolder).execute();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_theme_icon;
    }

    @Override
    public int getItemCount() {
        // Fixed at six whatever the theme holds. With the three-column grid that IconsAdapter
        // sets, a card shows two rows built from the first six paths.
        return 6;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_img)
        ImageView themeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
