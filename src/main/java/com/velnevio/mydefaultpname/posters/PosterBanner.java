package com.velnevio.mydefaultpname.posters;

/** The rows need nothing from it. */
public class PosterBanner {

    public PosterBanner() {
    }
}
