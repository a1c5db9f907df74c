package com.velnevio.mydefaultpname.posters;

/** Made by the poster screen for its list; the rows need nothing from it. */
public class PosterSyncRequest {

    public PosterSyncRequest(int cellTextColor) {
    }
}
