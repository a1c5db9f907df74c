package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by the first letter of the sorting title, upper-cased. */
class TitleKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> initial(poster.getPosterTitleSorting());

    static String initial(String text) {
        return text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
    }
}
