/*
 * Leaves binding to subclasses, which supply a row layout and a ViewHolder factory. This class
 * inflates each row against its parent without attaching it. It sizes the list from items.
 */
package com.cytedex.changeicon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: rows inflate getLayoutId() and are wrapped by createViewHolder; setData
 * refills the one items list that subclasses may hold on to.
 */
public abstract class SimpleRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * One list for the adapter's whole life: setData changes its contents instead of replacing it,
     * so a reference a subclass holds stays current.
     */
    public List items = new ArrayList();

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // Clears before copying, so setData(items) empties the list; a null argument throws at
        // addAll after the old rows are gone.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
