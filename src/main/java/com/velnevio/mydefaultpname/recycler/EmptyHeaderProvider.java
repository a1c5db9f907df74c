/*
 * Hides each row's header image with GONE, so the header takes no room.
 */
package com.velnevio.mydefaultpname.recycler;

import android.view.View;

import com.velnevio.AAPMREvents.R;

public class EmptyHeaderProvider<T> implements HeaderProvider<T> {

    @Override
    public void bind(View row, T item) {
        row.findViewById(R.id.row_header).setVisibility(View.GONE);
    }
}
