package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Sections by day of the week. */
public enum DayKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return new SimpleDateFormat("EEEE", Locale.US).format(poster.getStartDate());
    }
}
