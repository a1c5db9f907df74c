package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by room. */
class RoomKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = PosterData::getRoom;
}
