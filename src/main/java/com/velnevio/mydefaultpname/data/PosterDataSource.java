package com.velnevio.mydefaultpname.data;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.posters.PosterRepository;

/** The posters behind a list: making one brings the account's posters to the device if needed. */
public class PosterDataSource<T> {

    public PosterDataSource(PosterRepository repository, ImageLoader imageLoader, ImageOptions imageOptions, T owner) {
        repository.refresh();
    }
}
