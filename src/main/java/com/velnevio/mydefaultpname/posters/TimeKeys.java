package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Sections by start time of day. */
public enum TimeKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return new SimpleDateFormat("h:mm a", Locale.US).format(poster.getStartDate());
    }
}
