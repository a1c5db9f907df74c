/*
 * Robolectric tests of the poster search screen against the event server on port 8089. Helpers
 * fill the database by downloading each event's posters and launch the screen with options packed
 * into its intent. They wait for work by alternating waits on the BACKGROUND executor with idling
 * the main looper. Lists are read back as text with section titles marked by #, so one string
 * checks filtering, order and sections; every screen started is torn down after each test.
 */
package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity;
import com.velnevio.mydefaultpname.database.Database;
import com.velnevio.mydefaultpname.recycler.HeaderDecoration;
import com.velnevio.mydefaultpname.sync.SyncHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.EventServer;

@RunWith(RobolectricTestRunner.class)
public class PosterSearchActivityTest {

    /**
     * Every poster title in the default list, in case-blind title order, which puts apple before
     * Avocado.
     */
    static final String ALL = "apple, Avocado, Banana, Bee, Cell";
    /**
     * Static so the server outlives each test instance, as JUnit makes a new one per test; the
     * failed-download test stops it and clears the field.
     */
    static HttpServer eventServer;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen started in a test, kept so closeScreens can take each one down.
     */
    private final List<ActivityController<PosterSearchActivity>> started = new ArrayList<>();

    /** Downloads both events' posters; the account is event 1001's. */
    void fixture() throws Exception {
        startEventServer();
        // Settling after each run lets that download finish before the account moves to the next
        // event.
        for (String event : new String[] {"1002", "1001"}) {
            account().putString("appEventID", event).commit();
            new PosterSyncTask(context, EventScribeApplication.getAccountDetails(), new SyncHelper(null, EventScribeApplication.getConfig())).start();
            settle();
        }
    }

    static void startEventServer() throws Exception {
        // Reuses a running server, since a second bind of port 8089 would fail.
        eventServer = eventServer != null ? eventServer : EventServer.start(8089);
    }

    SharedPreferences.Editor account() {
        return context.getSharedPreferences("account", 0).edit();
    }

    void sql(String statement) {
        try (Database database = new Database(context)) {
            database.getWritableDatabase().execSQL(statement);
        }
    }

    /** Options as key, value pairs; bookmarksOnly goes in the intent, the others in its bundle extra. */
    PosterSearchActivity start(String... options) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        // Options must come in pairs; an odd count makes options[i + 1] run past the array.
        for (int i = 0; i < options.length; i += 2) {
            bundle.putString(options[i], options[i + 1]);
        }
        // searchOption becomes an int, 0 when absent, so start("searchOption", "2") passes the int
        // 2; text that isn't an integer throws.
        bundle.putInt("searchOption", Integer.parseInt(bundle.getString("searchOption", "0")));
        // bookmarksOnly is true whenever the key is given, whatever its value, and the key also
        // stays in the bundle.
        launch.putExtra("bookmarksOnly", bundle.containsKey("bookmarksOnly")).putExtra("bundleExtra", bundle);
        // setup runs the screen through to resumed and visible while the background is held;
        // settle then lets its queued work run.
        onUi(() -> started.add(Robolectric.buildActivity(PosterSearchActivity.class, launch).setup()));
        settle();
        return started.get(started.size() - 1).get();
    }

    /** Runs UI work with the background held, as a download takes longer than the UI's work. */
    static void onUi(Runnable work) {
        CountDownLatch done = new CountDownLatch(1);
        // This task waits on the latch, so it occupies BACKGROUND exactly while work runs; an
        // interrupt just ends it.
        BaseRecyclerActivity.BACKGROUND.execute(() -> { try { done.await(); } catch (InterruptedException e) { } });
        work.run();
        done.countDown();
    }

    static void settle() throws Exception {
        // Four rounds, each waiting up to 20 seconds for an empty task to get its turn on
        // BACKGROUND and then running the queued main-thread messages, let work that hands off
        // between the two finish; a timeout throws.
        for (int i = 0; i < 4; i++) {
            BaseRecyclerActivity.BACKGROUND.submit(() -> { }).get(20, TimeUnit.SECONDS);
            onUi(() -> shadowOf(Looper.getMainLooper()).idle());
        }
    }

    /** Section headers as #title, then rows' titles. */
    static String shown(PosterSearchActivity screen) {
        RecyclerView list = screen.getRecyclerView();
        // Assumes the list's first decoration is its HeaderDecoration.
        HeaderDecoration headers = (HeaderDecoration) list.getItemDecorationAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (headers.titleAt(i) != null) {
                shown.add("#" + headers.titleAt(i));
            }
            // Each row is bound fresh, so rows off screen are read too. Sections A at 0 and B at 2
            // over apple, Avocado, Banana give #A, apple, Avocado, #B, Banana.
            shown.add(((TextView) row(list, i).findViewById(R.id.poster_title)).getText().toString());
        }
        return String.join(", ", shown);
    }

    static View row(RecyclerView list, int position) {
        // A detached holder of view type 0 is bound directly, so no layout pass or visible child
        // is needed.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void layout(View view, int height) {
        // OR-ing a size with EXACTLY builds the same spec as MeasureSpec.makeMeasureSpec, since
        // the mode sits in the top two bits; the width is fixed at 480 pixels.
        view.measure(480 | View.MeasureSpec.EXACTLY, height | View.MeasureSpec.EXACTLY);
        view.layout(0, 0, 480, height);
    }

    static void type(PosterSearchActivity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.search_bar)).setText(text);
        settle();
    }

    /** The day buttons' labels after a tap, * before the checked one. */
    static String tapDay(PosterSearchActivity screen, int day) throws Exception {
        ViewGroup group = screen.findViewById(R.id.footer_filter_group);
        group.getChildAt(day).performClick();
        settle();
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            // Buttons All, Wed and Thu with Wed checked give All *Wed Thu after the trim.
            days.append(button.isChecked() ? " *" : " ").append(button.getText());
        }
        return days.toString().trim();
    }

    @After
    public void closeScreens() {
        // Runs after each test, taking each started screen through pause, stop and destroy in
        // start order.
        for (ActivityController<PosterSearchActivity> screen : started) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theLauncherListsTheDatabasesPostersInTitleOrder() throws Exception {
        fixture();
        assertEquals(ALL, shown(start()));
    }

    @Test
    public void aFirstStartDownloadsThePostersAndASecondStartHasThem() throws Exception {
        // The first start finds the posters not yet downloaded, so it toasts and downloads them;
        // the second start finds them and toasts nothing.
        startEventServer();
        PosterSearchActivity first = start();
        assertEquals("Event Information is still being downloaded.  Please be patient.", ShadowToast.getTextOfLatestToast());
        assertEquals(ALL, shown(first));
        ShadowToast.reset();
        assertEquals(ALL, shown(start()));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedDownloadLeavesTheListEmptyAndThePostersNotDownloaded() throws Exception {
        if (eventServer != null) {
            // Stopping the server makes the download fail; clearing the field lets a later
            // startEventServer bind port 8089 again.
            eventServer.stop(0);
            eventServer = null;
        }
        assertEquals("", shown(start()));
        assertFalse(EventScribeApplication.getAccountDetails().isPostersDownloaded());
    }

    @Test
    public void eachModeFiltersOrdersAndSections() throws Exception {
        fixture();
        assertEquals("#1-10, Avocado, apple, Banana, Bee, #11-20, Cell", shown(start("searchOption", "2")));
        assertEquals("#2, apple, #1, Avocado, #10, Bee", shown(start("searchOption", "3", "posterTrack", "Ecology")));
        assertEquals("#A, Bee, #M, Cell, #O, apple, #S, Avocado, #W, Banana", shown(start("searchOption", "4")));
        assertEquals("#A, apple, Avocado, #B, Banana", shown(start("searchOption", "8", "posterSession", "Morning")));
        assertEquals("#Hall A, apple, Avocado, Cell, #Hall B, Banana, Bee", shown(start("searchOption", "12")));
        // Same sections as mode 12, but the rows inside each section come in a different order.
        assertEquals("#Hall A, Avocado, apple, Cell, #Hall B, Banana, Bee", shown(start("searchOption", "13")));
        assertEquals("#Wednesday, Avocado, apple, Banana, #Thursday, Bee, Cell", shown(start("searchOption", "14")));
        assertEquals("#Insects, apple, Bee", shown(start("searchOption", "15", "fieldColExtra", "topic", "fieldExtra", "Insects")));
        // With no searchOption given, the mode is 0 and the topic extra alone filters.
        assertEquals("Avocado, Banana, Cell", shown(start("topic", "Plants")));
        EventScribeApplication.getConfig().put("posterSort", "Number");
        // The config change holds for later starts; numeric order puts 10 after 2, where text
        // order would put it before.
        assertEquals("#1, Avocado, #2, apple, #10, Bee", shown(start("searchOption", "3", "posterTrack", "Ecology")));
    }

    @Test
    public void bookmarkedDownloadedAndBuildCodeFilters() throws Exception {
        fixture();
        sql("UPDATE posters SET bookmarked = '1', posterExists = '1' WHERE posterID IN ('p1', 'p3')");
        assertEquals("#A, Avocado, #B, Banana", shown(start("searchOption", "5")));
        assertEquals("Avocado, Banana", shown(start("bookmarksOnly", "")));
        File posters = EventScribeApplication.getAccountDetails().getPosterDirectory();
        posters.mkdirs();
        new File(posters, "p1_high.pdf").createNewFile();
        new File(posters, "p3_low.pdf").createNewFile();
        assertEquals("Avocado", shown(start("searchOption", "6")));
        // Each of p1 to p3 gets the letter of ABC at its poster number, so number 1 gets A and
        // number 2 gets B; the filter string A@@@B then keeps apple and Avocado.
        sql("UPDATE posters SET buildCodeFilter = substr('ABC', posterNumber, 1) WHERE posterID IN ('p1', 'p2', 'p3')");
        assertEquals("apple, Avocado", shown(start("buildCodeFilter", "A@@@B")));
        account().putString("privateBuildCodes", "PRIVATE").commit();
        assertEquals(ALL + ", Trial", shown(start()));
    }

    @Test
    public void searchTextAndDayButtonsFilterTheList() throws Exception {
        fixture();
        EventScribeApplication.getConfig().put("showPosterTimes", "0");
        PosterSearchActivity screen = start("searchOption", "7");
        type(screen, "APP");
        assertEquals("apple", shown(screen));
        type(screen, "");
        assertEquals("Avocado, apple, Banana, Bee, Cell", shown(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.filter_footer).getVisibility());
        assertEquals("*All Wed 11/15 Thu 11/16", tapDay(screen, 0));
        assertEquals("All Wed 11/15 *Thu 11/16", tapDay(screen, 2));
        assertEquals("Bee, Cell", shown(screen));
        type(screen, "moreau");
        assertEquals("Cell", shown(screen));
        screen = start("searchOption", "16");
        assertEquals("All *Wed Thu", tapDay(screen, 1));
        assertEquals("#Wednesday, Avocado, apple, Banana", shown(screen));
        sql("UPDATE posters SET posterStartTimeUNIX = NULL WHERE posterID = 'p1'");
        screen = start("searchOption", "16");
        assertEquals("All Wed *Thu", tapDay(screen, 2));
        assertEquals("#Thursday, Bee, Cell", shown(screen));
    }

    @Test
    public void theIndexScrollsToItsSectionAndATapOpensThePoster() throws Exception {
        fixture();
        PosterSearchActivity screen = start("searchOption", "1");
        assertEquals("#A, apple, Avocado, #B, Banana, Bee, #C, Cell", shown(screen));
        ViewGroup index = screen.findViewById(R.id.section_index);
        assertEquals("B", ((TextView) index.getChildAt(1)).getText());
        RecyclerView list = screen.getRecyclerView();
        // Laying out first gives the list children before the index tap; the second layout applies
        // the scroll, which LinearLayoutManager performs on the next layout pass.
        layout(list, 150);
        index.getChildAt(1).performClick();
        layout(list, 150);
        // Position 2 is Banana, the first row of section B.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The top child is then Banana, whose tap opens p3.pdf from the server on port 8089.
        list.getChildAt(0).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://localhost:8089/p3.pdf", viewer.getAction() + " " + viewer.getDataString());
    }

    @Test
    public void colourBannerAndThumbnailsFollowTheConfig() throws Exception {
        fixture();
        PosterSearchActivity screen = start();
        View row = row(screen.getRecyclerView(), 0);
        assertEquals(Color.parseColor("#212121"), ((TextView) row.findViewById(R.id.poster_title)).getCurrentTextColor());
        // With the default config the header is hidden; once showPosterImages is set to 1, a newly
        // started screen shows it.
        assertEquals(View.GONE, row.findViewById(R.id.row_header).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_holder)).getChildCount());
        EventScribeApplication.getConfig().put("showPosterImages", "1");
        assertEquals(View.VISIBLE, row(start().getRecyclerView(), 0).findViewById(R.id.row_header).getVisibility());
    }
}
