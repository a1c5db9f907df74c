package com.velnevio.mydefaultpname.utils;

import com.velnevio.mydefaultpname.posters.PosterData;

import java.util.Comparator;

/** Numbers in numeric order, before the numbers that are not numbers, which sort as text. */
public class PosterNumberComparator implements Comparator<PosterData> {

    @Override
    public int compare(PosterData first, PosterData second) {
        String a = first.getPosterNumber() == null ? "" : first.getPosterNumber().trim();
        String b = second.getPosterNumber() == null ? "" : second.getPosterNumber().trim();
        boolean aNumber = a.matches("\\d{1,18}");
        boolean bNumber = b.matches("\\d{1,18}");
        if (aNumber && bNumber) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        if (aNumber != bNumber) {
            return aNumber ? -1 : 1;
        }
        return a.compareToIgnoreCase(b);
    }
}
