package com.velnevio.mydefaultpname.events;

/** Posted on the default EventBus; type 2: the event's posters are downloaded. */
public class PosterEvent {

    private final int type;

    public PosterEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
