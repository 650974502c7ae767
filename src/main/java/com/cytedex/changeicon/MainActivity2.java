/*
 * Keeps all three tab fragments added to one container and switches tabs by hiding every fragment
 * but one, so each tab keeps its view and state while hidden. initData finds or creates each
 * fragment under the tag "tab" plus its index and adds any new ones in a single transaction. That
 * transaction is committed through the first showTab call. Later switches, from a bar tap or from
 * a bus event, each open a fresh transaction. XActivity.onDestroy drops the bus subscription.
 */
package com.cytedex.changeicon;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.base.XActivity;
import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.event.IconTypeEvent;
import com.cytedex.changeicon.fragment.HomeFragment;
import com.cytedex.changeicon.fragment.IconsFragment;
import com.cytedex.changeicon.fragment.MenuFragment;

/**
 * Main screen: the Home (0), Icons (1) and Menu (2) tabs, switched by the bottom bar or by an
 * IconTypeEvent carrying the tab's index.
 */
public class MainActivity2 extends XActivity {
    private static final int SELECTED_COLOR = 0xFFFF6A00;
    private static final int NORMAL_COLOR = Color.GRAY;

    /**
     * Indexed like tabs and the "tab" plus index tags; every slot is filled in initData before any
     * showTab call reads it.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_icons), findViewById(R.id.tab_menu)};
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After a restart the fragment manager already holds the tabs.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFragment() : i == 1 ? new IconsFragment() : new MenuFragment();
                transaction.add(R.id.main_container, fragments[i], "tab" + i);
            }
            final int index = i;
            // Each tap begins its own transaction, because the one from initData is committed by
            // showTab below and cannot be committed again.
            tabs[i].setOnClickListener(v -> showTab(manager.beginTransaction(), index));
        }
        showTab(transaction, 0);
        EventBus.getDefault().subscribe(this, new RxBus.Callback<IconTypeEvent>() {
            @Override
            public void onEvent(IconTypeEvent event) {
                // The event's type is used as the index unchecked; a type outside 0..2 matches no
                // fragment, so all three are hidden and no tab is selected.
                showTab(getSupportFragmentManager().beginTransaction(), event.getType());
            }
        });
    }

    /** Shows tab index and hides the others; the event may arrive while this screen is stopped. */
    private void showTab(FragmentTransaction transaction, int index) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // Plain commit() would throw IllegalStateException after the state is saved; this variant
        // runs anyway, and the switch may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
