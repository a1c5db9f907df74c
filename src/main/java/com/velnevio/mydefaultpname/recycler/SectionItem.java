/*
 * An immutable pair: a section's title and the adapter position of its first row.
 */
package com.velnevio.mydefaultpname.recycler;

public class SectionItem {

    private final String title;
    private final int position;

    public SectionItem(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
