package com.velnevio.mydefaultpname.posters;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Keeps the posters whose title, number or presenter holds the typed text, in any case. */
public class PosterFilterHelper {

    public List<PosterData> filter(List<PosterData> posters, CharSequence constraint) {
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<PosterData> kept = new ArrayList<>();
        for (PosterData poster : posters) {
            String shown = poster.getTitle() + "\n" + poster.getPosterNumber() + "\n" + poster.getPresenterName();
            if (shown.toLowerCase(Locale.ROOT).contains(text)) {
                kept.add(poster);
            }
        }
        return kept;
    }
}
