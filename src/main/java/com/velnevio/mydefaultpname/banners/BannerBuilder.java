/*
 * Collects, in array order, the image address of every banner whose screen field equals the
 * requested screen, reading the event config's banners array.
 */
package com.velnevio.mydefaultpname.banners;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.config.ConfigInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BannerBuilder {

    private final ConfigInfo eventInfo;

    public BannerBuilder(ConfigInfo eventInfo, ConfigInfo appInfo, ImageLoader imageLoader, AccountDetails account) {
        this.eventInfo = eventInfo;
    }

    public List<String> build(String screen) {
        List<String> images = new ArrayList<>();
        JSONArray banners = eventInfo.optJSONArray("banners");
        // A missing banners array ends the loop at once and yields an empty list.
        for (int i = 0; banners != null && i < banners.length(); i++) {
            JSONObject banner = banners.optJSONObject(i);
            if (screen.equals(banner.optString("screen"))) {
                images.add(banner.optString("image"));
            }
        }
        return images;
    }
}
