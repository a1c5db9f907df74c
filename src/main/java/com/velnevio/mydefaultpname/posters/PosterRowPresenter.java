package com.velnevio.mydefaultpname.posters;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.data.PosterDataSource;

/** The rows need nothing from it. */
public class PosterRowPresenter {

    public PosterRowPresenter(ImageLoader imageLoader, PosterDataSource dataSource) {
    }
}
