/*
 * Opens a poster's URL in whichever app handles a VIEW intent for it.
 */
package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velnevio.mydefaultpname.posters.PosterData;

public class PresentationLauncher {

    public static void open(Context context, PosterData poster) {
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(poster.getPosterURL())));
    }
}
