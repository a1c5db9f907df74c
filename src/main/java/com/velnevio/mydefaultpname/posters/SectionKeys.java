package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.recycler.SectionBuilder;

// The key providers of the poster list's sections, one class each.

/** Sections by the first letter of the sorting title, upper-cased. */
class TitleKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> initial(poster.getPosterTitleSorting());

    static String initial(String text) {
        return text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
    }
}

class TimeKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("h:mm a");
}

class NumberKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = PosterData::getPosterNumber;
}

class LastNameKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> TitleKeys.initial(poster.getPresenterLastName());
}

class BookmarkKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.isBookmarked() ? "Bookmarked" : "Not Bookmarked";
}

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

class RoomKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = PosterData::getRoom;
}

class DayKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("EEEE");
}

/** Sections by date, as the day filter writes it. */
class DateKeys {
    static final SectionBuilder.KeyProvider<PosterData> INSTANCE = poster -> poster.formatStart("EEEE, MMMM d, yyyy");
}
