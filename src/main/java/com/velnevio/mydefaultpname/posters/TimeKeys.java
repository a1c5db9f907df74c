package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by start time of day. */
class TimeKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("h:mm a");
}
