package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

/** Sections by ranges of ten poster numbers (1-10, 11-20); a number that is not a number is its own key. */
class NumberRangeKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> {
        try {
            int start = (Integer.parseInt(poster.getPosterNumber().trim()) - 1) / 10 * 10 + 1;
            return start + "-" + (start + 9);
        } catch (NumberFormatException e) {
            return poster.getPosterNumber();
        }
    };
}
