package com.velnevio.mydefaultpname.recycler;

/** Fills the row's header image, the view R.id.row_header. */
public interface HeaderProvider<T> extends RowBinder<T> {
}
