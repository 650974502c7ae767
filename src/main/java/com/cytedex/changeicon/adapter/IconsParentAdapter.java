/*
 * Lists icon categories. Each row is titled with the category name and holds a horizontal list of
 * that category's themes. Every bind creates a new IconsAdapter and a new layout manager for the
 * row, so the nested list is rebuilt from the category's themes rather than reused.
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import butterknife.ButterKnife;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.model.IconCategory;

public class IconsParentAdapter extends SimpleRecAdapter {

    /**
     * Overwritten on each bind, so it refers only to the adapter of the row bound last.
     */
    IconsAdapter iconsAdapter;

    public IconsParentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.parentTitle.setText(((IconCategory) items.get(position)).getName());
        iconsAdapter = new IconsAdapter(context);
        XRecyclerView xRecyclerSon = holder.xRecyclerSon;
        // horizontal list of the child themes
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xRecyclerSon.setLayoutManager(manager);
        iconsAdapter.setData(((IconCategory) items.get(position)).getThemes());
        holder.xRecyclerSon.setAdapter(iconsAdapter);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;
        // The static type of thisHolder selects the ViewHolder overload above, so this delegates
        // and does not recurse.
        onBindViewHolder(thisHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parent_rec;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.x_recycler_son)
        XRecyclerView xRecyclerSon;
        @BindView(R.id.parent_title)
        TextView parentTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
