package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by date, as the day filter writes it. */
class DateKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("EEEE, MMMM d, yyyy");
}
