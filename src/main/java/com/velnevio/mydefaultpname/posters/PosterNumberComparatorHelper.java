package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.utils.PosterNumberComparator;

import java.util.Comparator;

/** By room, then by poster number, so each room is one section. */
public class PosterNumberComparatorHelper implements Comparator<PosterData> {

    @Override
    public int compare(PosterData first, PosterData second) {
        int rooms = first.getRoom().compareToIgnoreCase(second.getRoom());
        return rooms != 0 ? rooms : new PosterNumberComparator().compare(first, second);
    }
}
