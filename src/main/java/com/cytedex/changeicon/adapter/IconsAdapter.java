/*
 * Shows icon themes as cards, each with its name, the number of icon paths, a grid of those icons
 * and a background image. Binding a card builds a new ThemeIconRecAdapter for its paths, wraps it
 * in alpha and scale animations, starts IconsBackgroundLoadTask for the background, and wires a
 * click that opens the theme's details screen. Touches on the inner grid are passed on as a click
 * on the card's item view.
 */
package com.cytedex.changeicon.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import butterknife.ButterKnife;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.activity.IconDetailsAct;
import com.cytedex.changeicon.model.IconTheme;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class IconsAdapter extends SimpleRecAdapter {

    /**
     * Replaced on every bind, so it refers only to the adapter of the card bound most recently.
     */
    ThemeIconRecAdapter themeAdapter;


    public IconsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;
        // thisHolder has the narrower type, so overload resolution picks the ViewHolder overload
        // below. This delegates the work and does not recurse.
        onBindViewHolder(thisHolder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        themeAdapter = new ThemeIconRecAdapter(context);

        // 实例化动画Adapter，并传入原Adapter
        AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(themeAdapter);
        animationAdapter.setDuration(1000);
// 设定插入器
        animationAdapter.setInterpolator(new OvershootInterpolator());
// 设定Item变化时是否动画
        animationAdapter.setFirstOnly(false);

        holder.sonTitle.setText(((IconTheme) items.get(position)).getName());
        // Shows the count after a slash, so a theme with 12 paths reads "/12". The count includes
        // any path that contains "bg".
        holder.sonSize.setText("/" + ((IconTheme) items.get(position)).getPaths().size());


        themeAdapter.setData(((IconTheme) items.get(position)).getPaths());
        holder.sonImgRecycler.gridLayoutManager(context, 3);
        // The scale adapter wraps the alpha adapter, so each grid cell fades in and scales in at
        // the same time.
        holder.sonImgRecycler.setAdapter(new ScaleInAnimationAdapter(animationAdapter));

        List<String> paths = ((IconTheme) items.get(position)).getPaths();

        // The background is loaded by a separate task.
        new IconsBackgroundLoadTask(paths, context, holder).execute();


        holder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context, "icon_icon_click");
                // The cast requires the adapter to be built with an Activity context. Any other
                // Context throws ClassCastException on click.
                IconDetailsAct.start((Activity) context, ((IconTheme) items.get(position)).getName(), ((IconTheme) items.get(position)).getPaths());
            }
        });


        holder.sonImgRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    // Passing on only the lift and returning false lets the grid still receive the
                    // whole gesture for its own handling.
                    holder.itemView.performClick();
                }
                return false; // true if the listener has consumed the event
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_son_rec;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.son_title)
        TextView sonTitle;
        @BindView(R.id.son_size)
        TextView sonSize;
        @BindView(R.id.son_img_recycler)
        XRecyclerView sonImgRecycler;
        @BindView(R.id.bg_layout)
        RelativeLayout bgLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
