/*
 * Orders posters by trimmed poster number, with a null number counting as empty text.
 */
package com.velnevio.mydefaultpname.utils;

import com.velnevio.mydefaultpname.posters.PosterData;

import java.util.Comparator;
import java.util.Objects;

/** Numbers in numeric order, before the numbers that are not numbers, which sort as text. */
public class PosterNumberComparator implements Comparator<PosterData> {

    @Override
    public int compare(PosterData first, PosterData second) {
        String a = Objects.toString(first.getPosterNumber(), "").trim();
        String b = Objects.toString(second.getPosterNumber(), "").trim();
        // Eighteen digits always fit a long; 2 sorts before 10, and 007 ties with 7.
        boolean aNumber = a.matches("\\d{1,18}");
        boolean bNumber = b.matches("\\d{1,18}");
        if (aNumber && bNumber) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        // Numbers come before text, so 10 comes before A1; two texts compare ignoring case.
        return aNumber != bNumber ? (aNumber ? -1 : 1) : a.compareToIgnoreCase(b);
    }
}
