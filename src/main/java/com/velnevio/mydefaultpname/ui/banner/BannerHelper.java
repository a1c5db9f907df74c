package com.velnevio.mydefaultpname.ui.banner;

import com.velnevio.mydefaultpname.config.ConfigInfo;

/** The banner settings of a screen; the screens only keep them. */
public class BannerHelper {

    public static BannerHelper create(int size, ConfigInfo conference) {
        return new BannerHelper();
    }
}
