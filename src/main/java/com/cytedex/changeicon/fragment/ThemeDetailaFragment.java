package com.cytedex.changeicon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.changeicon.R;
import com.cytedex.changeicon.adapter.ThemeIconDetailsRecAdapter;
import com.cytedex.changeicon.present.IconsPresenter;

import java.util.ArrayList;

/**
 * One page of ThemeIconActivity: the icons of one theme in a five-column grid; a tap on an icon
 * picks it (ThemeIconDetailsRecAdapter posts it).
 */
public class ThemeDetailaFragment extends Fragment {

    /**
     * The theme (1..11) this page shows; kept in the arguments so a recreated page keeps it.
     */
    public void setThemeIndex(int index) {
        Bundle args = new Bundle();
        args.putInt("theme_index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XRecyclerView recycler = (XRecyclerView) inflater.inflate(R.layout.fragment_theme_detail, container, false);
        // The theme's "bg" image is its background, not an icon to pick.
        ArrayList<String> icons = new ArrayList<>();
        for (String path : IconsPresenter.findTheme(requireActivity().getAssets(), requireArguments().getInt("theme_index")).getPaths()) {
            if (!path.contains("bg")) icons.add(path);
        }
        ThemeIconDetailsRecAdapter adapter = new ThemeIconDetailsRecAdapter(requireActivity());
        adapter.setData(icons);
        recycler.gridLayoutManager(requireActivity(), 5);
        recycler.setAdapter(adapter);
        return recycler;
    }
}
