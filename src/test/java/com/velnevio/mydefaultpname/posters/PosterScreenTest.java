package com.velnevio.mydefaultpname.posters;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity;
import com.velnevio.mydefaultpname.database.Database;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the poster screen as the launcher does, on the stand-in's posters, and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class PosterScreenTest {

    final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<PosterSearchActivity>> started = new ArrayList<>();

    /** The stand-in event server's posters, in the database; the account's posters are downloaded. */
    void fixture() throws Exception {
        for (String line : Files.readAllLines(Path.of("stubs/posters.jsonl"))) {
            JSONObject poster = new JSONObject(line);
            ContentValues values = new ContentValues();
            for (Iterator<String> columns = poster.keys(); columns.hasNext(); ) {
                String column = columns.next();
                values.put(column, poster.getString(column));
            }
            try (Database database = new Database(context)) {
                database.getWritableDatabase().insert(Database.POSTERS, null, values);
            }
        }
        account().putBoolean("postersDownloaded", true).commit();
    }

    void sql(String statement) {
        try (Database database = new Database(context)) {
            database.getWritableDatabase().execSQL(statement);
        }
    }

    android.content.SharedPreferences.Editor account() {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE).edit();
    }

    /** Options as key, value pairs of the bundle extra: an Integer or a String each. */
    PosterSearchActivity start(Object... options) throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        for (int i = 0; i < options.length; i += 2) {
            if (options[i + 1] instanceof Integer) {
                bundle.putInt((String) options[i], (Integer) options[i + 1]);
            } else {
                bundle.putString((String) options[i], (String) options[i + 1]);
            }
        }
        ActivityController<PosterSearchActivity> screen = Robolectric.buildActivity(PosterSearchActivity.class,
                intent.putExtra("bundleExtra", bundle)).setup();
        started.add(screen);
        settle();
        return screen.get();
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
        com.velnevio.mydefaultpname.recycler.HeaderDecoration headers =
                (com.velnevio.mydefaultpname.recycler.HeaderDecoration) list.getItemDecorationAt(0);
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
