package com.velnevio.mydefaultpname.images;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {

    private final DisplayImageOptions displayOptions;

    private ImageOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    public static ImageOptions create(boolean cacheInMemory, boolean cacheOnDisk, boolean considerExif) {
        return new ImageOptions(new DisplayImageOptions.Builder().cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk).considerExifParams(considerExif).build());
    }

    public DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }
}
