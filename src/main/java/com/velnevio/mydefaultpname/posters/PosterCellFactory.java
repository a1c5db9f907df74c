/*
 * Fills a poster row's title, number and presenter text views, all painted in the one text color
 * given at construction.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;
import android.widget.TextView;

import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.recycler.RowBinder;

public class PosterCellFactory implements RowBinder<PosterData> {

    private final int textColor;

    public PosterCellFactory(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void bind(View row, PosterData poster) {
        text(row, R.id.poster_title, poster.getTitle());
        text(row, R.id.poster_number, poster.getPosterNumber());
        text(row, R.id.poster_presenter, poster.getPresenterName());
    }

    private void text(View row, int id, String text) {
        // The row layout must contain all three ids; otherwise findViewById returns null and
        // setText throws.
        TextView view = row.findViewById(id);
        view.setText(text);
        view.setTextColor(textColor);
    }
}
