package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Bookmarked posters apart from the others. */
class BookmarkKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.isBookmarked() ? "Bookmarked" : "Not Bookmarked";
}
