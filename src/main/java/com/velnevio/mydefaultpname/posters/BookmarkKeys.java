package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Bookmarked posters, then the others. */
public enum BookmarkKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return poster.isBookmarked() ? "Bookmarked" : "Not Bookmarked";
    }
}
