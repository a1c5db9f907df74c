package com.velnevio.mydefaultpname.posters;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity;
import com.velnevio.mydefaultpname.database.Database;
import com.velnevio.mydefaultpname.recycler.HeaderDecoration;
import com.velnevio.mydefaultpname.sync.SyncHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.EventServer;

/** Starts the poster screen as the launcher does and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class PosterScreenTest {

    static HttpServer eventServer;
    final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<PosterSearchActivity>> started = new ArrayList<>();

    static void startEventServer() throws Exception {
        if (eventServer == null) {
            eventServer = EventServer.start(8089);
        }
    }

    /** Both events' posters, downloaded from the stand-in; the account is event 1001's. */
    void fixture() throws Exception {
        startEventServer();
        for (String event : new String[] {"1002", "1001"}) {
            account().putString("appEventID", event).commit();
            new PosterSyncTask(context, EventScribeApplication.getAccountDetails(),
                    new SyncHelper(null, EventScribeApplication.getConfig())).start();
            settle();
        }
    }

    void sql(String statement) {
        try (Database database = new Database(context)) {
            database.getWritableDatabase().execSQL(statement);
        }
    }

    SharedPreferences.Editor account() {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE).edit();
    }

    /** Options as key, value pairs: a Boolean goes in the intent, an Integer or String in its bundle extra. */
    PosterSearchActivity start(Object... options) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        for (int i = 0; i < options.length; i += 2) {
            if (options[i + 1] instanceof Boolean) {
                launch.putExtra((String) options[i], (Boolean) options[i + 1]);
            } else if (options[i + 1] instanceof Integer) {
                bundle.putInt((String) options[i], (Integer) options[i + 1]);
            } else {
                bundle.putString((String) options[i], (String) options[i + 1]);
            }
        }
        started.add(Robolectric.buildActivity(PosterSearchActivity.class, launch.putExtra("bundleExtra", bundle)).setup());
        settle();
        return started.get(started.size() - 1).get();
    }

    /** Lets the searches, downloads and the UI work that they post finish. */
    static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            BaseRecyclerActivity.BACKGROUND.submit(() -> { }).get(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list's section headers (#title) and rows' titles, in order. */
    static String shown(PosterSearchActivity screen) {
        RecyclerView list = screen.getRecyclerView();
        HeaderDecoration headers = (HeaderDecoration) list.getItemDecorationAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (headers.titleAt(i) != null) {
                shown.add("#" + headers.titleAt(i));
            }
            shown.add(((TextView) row(list, i).findViewById(R.id.poster_title)).getText().toString());
        }
        return String.join(", ", shown);
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    @After
    public void closeScreens() {
        for (ActivityController<PosterSearchActivity> screen : started) {
            screen.pause().stop().destroy();
        }
    }
}
