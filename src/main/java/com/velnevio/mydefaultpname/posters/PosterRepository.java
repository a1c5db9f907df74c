package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.account.AccountDetails;

public class PosterRepository {

    private final AccountDetails details;
    private final PosterSyncTask syncTask;

    public PosterRepository(PosterLoader posterLoader, AccountDetails details, PosterSyncTask syncTask) {
        this.details = details;
        this.syncTask = syncTask;
    }

    /** Starts the download when the account's posters are not on the device and none runs. */
    public void refresh() {
        if (!details.isPostersDownloaded() && !PosterSyncTask.running) {
            syncTask.start();
        }
    }
}
