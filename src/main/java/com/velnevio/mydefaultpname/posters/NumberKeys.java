package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by poster number. */
class NumberKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = PosterData::getPosterNumber;
}
