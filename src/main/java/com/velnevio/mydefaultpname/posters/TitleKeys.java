package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by the first letter of the sorting title, upper-cased. */
public enum TitleKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return initial(poster.getPosterTitleSorting());
    }

    static String initial(String text) {
        return text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
    }
}
