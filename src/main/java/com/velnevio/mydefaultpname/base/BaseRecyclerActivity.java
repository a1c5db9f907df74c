/*
 * Base for list screens. Subclasses supply the layout, the search and the handling of results,
 * while this class binds views, shows or hides the search bar and section index, and runs searches
 * off the UI thread. onCreate binds the views, wires the search bar and calls setupBanner. Each
 * text change makes older searches stale and starts a new one. The screen is registered on the
 * default EventBus only between onStart and onStop.
 */
package com.velnevio.mydefaultpname.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.recycler.SectionItem;
import com.velnevio.mydefaultpname.ui.banner.BannerHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A list screen with a search bar, a section index beside the list and banners above it. */
public abstract class BaseRecyclerActivity<T> extends Activity implements AdapterView.OnItemClickListener {

    /**
     * One worker thread is shared by every screen and by the poster download, so searches and
     * syncs run one at a time in submission order.
     */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    RecyclerView recyclerView;
    EditText searchBar;
    LinearLayout sectionIndex;
    LinearLayout bannerHolder;

    protected String searchText = "";
    protected boolean bookmarksOnly = false;
    protected LinkedHashMap<String, String> filterOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected BannerHelper bannerSettings;

    private Unbinder unbinder;
    /**
     * Every search and every reset increments this counter. A finished search delivers its result
     * only if the counter still holds the value that search took.
     */
    private int searchCount = 0;
    private int indexForegroundColor;

    protected abstract int getLayoutId();

    public abstract List<T> searchPosters(CharSequence constraint);

    public abstract void onPostersLoaded(List<T> items);

    protected abstract List<SectionItem> buildSectionIndex();

    protected abstract void setupBanner();

    public abstract boolean hasSearchBar();

    public abstract boolean hasSectionIndex();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookmarksOnly = getIntent().getBooleanExtra("bookmarksOnly", false);
        setContentView(getLayoutId());
        // Fills the four view fields through the generated binding; every view access below
        // depends on this.
        unbinder = ButterKnife.bind(this);
        searchBar.setVisibility(hasSearchBar() ? View.VISIBLE : View.GONE);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                resetSearch();
                search(searchText);
            }
        });
        // The index stays hidden until a subclass calls showSectionIndex(true).
        sectionIndex.setVisibility(View.GONE);
        setupBanner();
    }

    /** The first search runs once the screen's own onCreate is done. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        search(searchText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events arrive only while the screen
        // is visible. EventBus throws on register if the subclass declares no @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Nulls the bound views; a second unbind would throw from the binding.
        unbinder.unbind();
        super.onDestroy();
    }

    /** Runs searchPosters in the background and hands its result to onPostersLoaded on the UI thread. */
    protected void search(final CharSequence text) {
        // Tagging each request lets stale results be dropped. Typing "a" then "ab" starts searches
        // 1 and 2; if search 1 finishes last, its result is discarded because searchCount is
        // already 2.
        final int search = ++searchCount;
        BACKGROUND.execute(() -> {
            // This runs on the background thread, so a subclass's searchPosters must not touch
            // views.
            final List<T> items = searchPosters(text);
            runOnUiThread(() -> {
                // The destroyed check skips results that arrive after the screen has closed and
                // its views are unbound.
                if (search == searchCount && !isDestroyed()) {
                    onPostersLoaded(items);
                }
            });
        });
    }

    protected void resetSearch() {
        // Makes any search in flight stale without starting a new one.
        searchCount++;
    }

    protected ConfigInfo getConfig() {
        return EventScribeApplication.getConfig();
    }

    protected ConfigInfo getConference() {
        return getConfig();
    }

    protected ConfigInfo getEventInfo() {
        return getConfig();
    }

    protected ConfigInfo getAppInfo() {
        return getConfig();
    }

    protected AccountDetails getAccount() {
        return EventScribeApplication.getAccountDetails();
    }

    protected void setBanners(List<String> banners) {
        bannerHolder.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        for (String banner : banners) {
            ImageView image = new ImageView(this);
            // A width of 0 with weight 1 and full height splits the holder equally, so three
            // banners each get a third.
            bannerHolder.addView(image, new LinearLayout.LayoutParams(0, -1, 1));
            imageLoader.displayImage(banner, image);
        }
    }

    protected void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void setForegroundColor(int color) {
        searchBar.setTextColor(color);
    }

    protected void setIndexColors(int foreground, int background) {
        // The foreground is stored rather than applied because index entries are created later in
        // showSectionIndex; set the colors before showing the index.
        indexForegroundColor = foreground;
        sectionIndex.setBackgroundColor(background);
    }

    protected void showSectionIndex(boolean show) {
        // Clearing first makes repeated calls rebuild the index instead of duplicating entries.
        sectionIndex.removeAllViews();
        sectionIndex.setVisibility(show && hasSectionIndex() ? View.VISIBLE : View.GONE);
        // buildSectionIndex is called only when the index will be shown; otherwise the loop runs
        // over an empty list.
        for (final SectionItem section : show && hasSectionIndex() ? buildSectionIndex() : List.<SectionItem>of()) {
            TextView entry = new TextView(this);
            entry.setText(section.getTitle());
            entry.setTextColor(indexForegroundColor);
            entry.setPadding(12, 4, 12, 4);
            // Scrolls so the section's first row sits at the top. This needs a
            // LinearLayoutManager; any other layout manager throws ClassCastException.
            entry.setOnClickListener(view -> ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(section.getPosition(), 0));
            sectionIndex.addView(entry);
        }
    }
}
