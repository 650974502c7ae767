/*
 * Runs the fragment lifecycle in a fixed order for subclasses. onCreate makes and attaches the
 * presenter. onCreateView inflates and binds the layout. initData then runs from onViewCreated
 * through the package-private onViewsBound hook, which a subclass in this package can override to
 * delay it.
 */
package com.cytedex.changeicon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cytedex.changeicon.base.blankj.EventBus;
import com.cytedex.changeicon.present.XPresent;

/**
 * Base fragment: inflates getLayoutId(), binds the views, then runs initData. Its bus
 * subscriptions end when it is destroyed.
 */
public abstract class XFragment extends Fragment {
    public Activity context;
    private Object presenter;

    public abstract int getLayoutId();

    public abstract Object createPresenter();

    public abstract void initData(Bundle savedInstanceState);

    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // Kept as the host Activity rather than the plain Context argument; the field is null
        // until the fragment is attached.
        context = getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, not each time its view is rebuilt, so the
        // presenter outlives a destroyed and recreated view.
        presenter = createPresenter();
        if (presenter instanceof XPresent) {
            ((XPresent<Object>) presenter).attachV(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here: the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewsBound(savedInstanceState);
    }

    /** Runs once the views are bound; XLazyFragment defers initData from here. */
    void onViewsBound(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Ends every bus callback registered under this fragment, so none fires after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
