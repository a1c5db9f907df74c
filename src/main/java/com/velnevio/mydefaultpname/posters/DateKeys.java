package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Sections by date, in the long form of the day filter. */
public enum DateKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(poster.getStartDate());
    }
}
