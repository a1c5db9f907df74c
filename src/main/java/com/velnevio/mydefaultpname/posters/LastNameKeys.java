package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by the first letter of the presenter's last name. */
class LastNameKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> TitleKeys.initial(poster.getPresenterLastName());
}
