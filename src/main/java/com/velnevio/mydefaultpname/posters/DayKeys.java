package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by day of the week. */
class DayKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("EEEE");
}
