package com.velnevio.mydefaultpname.posters;

/** The rows need nothing from it. */
public class PosterSyncRequest {

    public PosterSyncRequest(int cellTextColor) {
    }
}
