/*
 * Collects a list adapter's parts: the items, row layout, click listener and row binders. build
 * passes the builder itself to the adapter, which reads these fields whenever it creates, binds or
 * counts rows.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class AdapterBuilder<T> {

    List<T> items = new ArrayList<>();
    /**
     * Cell factories and header providers share this list, so binders run in the order their
     * setters were called.
     */
    final List<RowBinder<T>> binders = new ArrayList<>();
    int layout;
    AdapterView.OnItemClickListener listener;

    public void items(List<T> items) {
        this.items = items;
    }

    public void cellFactory(RowBinder<T> cellFactory) {
        binders.add(cellFactory);
    }

    public void headerProvider(HeaderProvider<T> headerProvider) {
        binders.add(headerProvider);
    }

    /** Rows need no sync request, key provider or row presenter. */
    public void syncRequest(Object syncRequest) {
    }

    public void keyProvider(Object keyProvider) {
    }

    public void rowPresenter(Object rowPresenter) {
    }

    public void layout(int layout) {
        this.layout = layout;
    }

    public void listener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public RecyclerViewAdapter<T> build(Context context) {
        return new RecyclerViewAdapter<>(context, this);
    }
}
