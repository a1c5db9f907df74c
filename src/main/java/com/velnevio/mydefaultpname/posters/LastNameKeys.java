package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by the first letter of the presenter's last name. */
public enum LastNameKeys implements SectionBuilder.KeyProvider<PosterData> {
    INSTANCE;

    @Override
    public String getKey(PosterData poster) {
        return TitleKeys.initial(poster.getPresenterLastName());
    }
}
