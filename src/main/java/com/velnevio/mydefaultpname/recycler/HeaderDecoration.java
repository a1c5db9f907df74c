/*
 * Reserves a band above each row that starts a section and paints its title there. Sticky mode
 * also paints, at the list's top, the title of the section that holds the first visible row. Both
 * match adapter positions against the section list, which setSections must supply before layout or
 * drawing.
 */
package com.velnevio.mydefaultpname.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Draws each section's title above its first row; when sticky, the top row's section title stays on top. */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final boolean sticky;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<SectionItem> sections;

    public HeaderDecoration(int height, boolean sticky, int backgroundColor, int textColor) {
        this.height = height;
        this.sticky = sticky;
        background.setColor(backgroundColor);
        text.setColor(textColor);
        text.setTextSize(height * 0.6f);
    }

    public void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }

    /** The title of the section that starts at this position, or null. */
    public String titleAt(int position) {
        for (SectionItem section : sections) {
            if (section.getPosition() == position) {
                return section.getTitle();
            }
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only rows that start a section are pushed down, by one band height; all other rows get
        // no offset.
        outRect.top = titleAt(parent.getChildAdapterPosition(view)) == null ? 0 : height;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View row = parent.getChildAt(i);
            String title = titleAt(parent.getChildAdapterPosition(row));
            if (title != null) {
                draw(canvas, parent, title, row.getTop() - height);
            }
        }
        if (!sticky || parent.getChildCount() == 0) {
            return;
        }
        // Adapter position of the topmost child. With sections starting at 0, 2 and 4 and this at
        // 3, the loop below leaves the title that starts at 2, as long as the sections are in
        // ascending order.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String current = null;
        for (SectionItem section : sections) {
            if (section.getPosition() <= first) {
                current = section.getTitle();
            }
        }
        if (current != null) {
            draw(canvas, parent, current, 0);
        }
    }

    private void draw(Canvas canvas, RecyclerView parent, String title, int top) {
        canvas.drawRect(0, top, parent.getWidth(), top + height, background);
        // For a 48 pixel band the text is 28.8 high, starts at x 16 and sits on a baseline 36
        // below the top.
        canvas.drawText(title, height / 3f, top + height * 0.75f, text);
    }
}
