package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by poster number. */
public enum NumberKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return poster.getPosterNumber();
    }
}
