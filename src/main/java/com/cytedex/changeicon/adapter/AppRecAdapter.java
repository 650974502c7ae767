/*
 * Lists installed apps as rows of icon and label, and lets a search string narrow them.
 * originalApps is taken from the inherited items when the adapter is built. The filter builds a
 * matching subset off the main thread, and publishResults swaps it into filteredApps, which every
 * count, bind and click reads. A row click either hands the whole PackageInfo on or posts the
 * app's icon as a bitmap, depending on a feature flag, and records an analytics event in both
 * cases.
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.changeicon.R;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.constant.FeatureFlags;
import com.cytedex.changeicon.event.BitmapEvent;
import com.cytedex.changeicon.event.PackageInfoEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppRecAdapter extends SimpleRecAdapter implements Filterable {
    /**
     * Field initialisers run after super(context) returns, so this holds whatever list items
     * refers to at that point.
     */
    private List<PackageInfo> originalApps = items;
    /**
     * Starts as the very same list as originalApps, so every app is shown until a filter result is
     * published.
     */
    private List<PackageInfo> filteredApps = originalApps;

    public AppRecAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<PackageInfo> matched;
                Log.e("joker", "charString: " + charString);
                // An empty query returns the full list itself rather than a copy, which clears any
                // earlier narrowing.
                if (charString.isEmpty()) {
                    matched = originalApps;
                } else {
                    List<PackageInfo> filteredList = new ArrayList<>();
                    for (PackageInfo app : originalApps) {
                        // The match is a case-sensitive substring test on the label, loaded afresh
                        // for each app on every pass. The query "Cam" keeps "Camera" and "WebCam",
                        // but "cam" keeps neither.
                        if (app.applicationInfo.loadLabel(context.getPackageManager()).toString().contains(charString)) {
                            filteredList.add(app);
                        }
                    }
                    matched = filteredList;
                }
                // This runs on the filter's worker thread, so filteredApps changes only in publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = matched;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls this on the main thread, so the list swap and the notify happen
                // where RecyclerView reads the data.
                filteredApps = (List<PackageInfo>) filterResults.values;
                Log.e("joker", "publishResults");
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count shrinks as a query narrows the apps.
        return filteredApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppRecAdapter.ViewHolder thisHolder = (AppRecAdapter.ViewHolder) holder;
        // The label and icon are loaded from the PackageManager on each bind and are not cached,
        // so a scroll repeats those lookups.
        thisHolder.appName.setText(filteredApps.get(position).applicationInfo.loadLabel(context.getPackageManager()).toString());
        thisHolder.launcher.setImageDrawable(filteredApps.get(position).applicationInfo.loadIcon(context.getPackageManager()));
        thisHolder.itemClick.setOnClickListener(v -> {
            // With pickIconFromApps off, the whole PackageInfo is posted. With it on, only the app's
            // icon goes out as a BitmapEvent, logged as chosen from installed apps.
            if (!FeatureFlags.pickIconFromApps) {
                EventBus.getDefault().post(new PackageInfoEvent(filteredApps.get(position)));
                HashMap<String, String> map = new HashMap<>();
                map.put("app_choose_click", filteredApps.get(position).applicationInfo.loadLabel(context.getPackageManager()).toString());
                UMPostUtils.INSTANCE.onEventMap(context, "app_choose_click", map);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("icon_chosen", "FROM_INSTALLED");
                UMPostUtils.INSTANCE.onEventMap(context, "icon_chosen", map);
                // The icon drawable is turned into a Bitmap here, because BitmapEvent carries a
                // bitmap and not a drawable.
                EventBus.getDefault().post(new BitmapEvent(ImageUtils.drawable2Bitmap(filteredApps.get(position).applicationInfo.loadIcon(context.getPackageManager()))));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_app;
    }

    /**
     * The three view fields are null until ButterKnife.bind in the constructor has run the
     * matching binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.launcher)
        ImageView launcher;
        @BindView(R.id.app_name)
        TextView appName;
        @BindView(R.id.item_click)
        LinearLayout itemClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
