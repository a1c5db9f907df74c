package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/** Fills its part of a list row with an item. */
public interface RowBinder<T> {
    void bind(View row, T item);
}
