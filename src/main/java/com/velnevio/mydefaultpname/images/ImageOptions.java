/*
 * Wraps a Universal Image Loader DisplayImageOptions built from three flags: memory caching, disk
 * caching and EXIF-based orientation.
 */
package com.velnevio.mydefaultpname.images;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptions {

    public final DisplayImageOptions displayOptions;

    /**
     * Private, so instances come only from create.
     */
    private ImageOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    public static ImageOptions create(boolean inMemory, boolean onDisk, boolean exif) {
        return new ImageOptions(new DisplayImageOptions.Builder().cacheInMemory(inMemory).cacheOnDisk(onDisk).considerExifParams(exif).build());
    }
}
