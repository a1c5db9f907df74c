/*
 * Shows a poster's thumbnail in a row's header image by filling the address's size placeholder and
 * handing it to the image loader with the shared display options.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.recycler.HeaderProvider;

/** Shows the poster's thumbnail, in the size that the size tag names, in the row's header image. */
public class ThumbnailHeaderProvider implements HeaderProvider<PosterData> {

    private final String sizeTag;
    private final ImageLoader imageLoader;
    private final ImageOptions imageOptions;

    public ThumbnailHeaderProvider(String sizeTag, ImageLoader imageLoader, ImageOptions imageOptions) {
        this.sizeTag = sizeTag;
        this.imageLoader = imageLoader;
        this.imageOptions = imageOptions;
    }

    @Override
    public void bind(View row, PosterData poster) {
        ImageView header = row.findViewById(R.id.row_header);
        // Set on each bind because a reused row may still carry a GONE header.
        header.setVisibility(View.VISIBLE);
        // Every {size} becomes the tag, so img_{size}.png with the tag small gives img_small.png;
        // a null thumbnail is passed on as null.
        String thumbnail = poster.getThumbnail() == null ? null : poster.getThumbnail().replace("{size}", sizeTag);
        imageLoader.displayImage(thumbnail, header, imageOptions.displayOptions);
    }
}
