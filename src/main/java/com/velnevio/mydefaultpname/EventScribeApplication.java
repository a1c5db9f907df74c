/*
 * Sets up the process: onCreate parses the raw event config into a static ConfigInfo, installs
 * debug logging and initializes the shared image loader. The static getters rely on onCreate
 * having run first.
 */
package com.velnevio.mydefaultpname;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.config.ConfigInfo;

import java.util.Scanner;

import timber.log.Timber;

public class EventScribeApplication extends Application {

    private static EventScribeApplication instance;
    private static ConfigInfo config;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // The \A delimiter makes next() return the whole resource as one token; any read or
            // parse failure stops startup.
            config = new ConfigInfo(new Scanner(getResources().openRawResource(R.raw.event_config)).useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static ConfigInfo getConfig() {
        return config;
    }

    public static AccountDetails getAccountDetails() {
        // Each call builds a new AccountDetails over the same preferences file.
        return new AccountDetails(instance);
    }
}
