/*
 * Fills a row's views from one item; binders run in turn.
 */
package com.velnevio.mydefaultpname.recycler;

import android.view.View;

public interface RowBinder<T> {
    void bind(View row, T item);
}
