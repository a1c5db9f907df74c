/*
 * Serves one row type: each row is inflated from the builder's layout, then filled by every binder
 * in order with the item at its position, and a tap is passed on to the builder's item click
 * listener.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final AdapterBuilder<T> parts;

    RecyclerViewAdapter(Context context, AdapterBuilder<T> parts) {
        inflater = LayoutInflater.from(context);
        this.parts = parts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(parts.layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        for (RowBinder<T> binder : parts.binders) {
            binder.bind(holder.itemView, parts.items.get(position));
        }
        // The position is read at tap time so it stays right after rows move; the AdapterView
        // argument is null, and a listener must be set.
        holder.itemView.setOnClickListener(view ->
                parts.listener.onItemClick(null, view, holder.getAdapterPosition(), holder.getItemId()));
    }

    @Override
    public int getItemCount() {
        return parts.items.size();
    }
}
