/*
 * Lists an event's posters in a searchable recycler view, with the query and section layout chosen
 * by the searchOption in the launching intent's bundle. searchPosters builds a database query from
 * that option and the stored filters. It applies the text constraint and a private build-code
 * filter, then records the result list and a sectionMode. onPostersLoaded reads that sectionMode
 * to pick the header section keys and assembles a fresh row adapter. Day-based options also build
 * a footer of day buttons, and picking a day, or receiving a PosterEvent of type 2, reruns the
 * search with the current text.
 */
package com.velnevio.mydefaultpname.posters;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.AppUtils;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.banners.BannerBuilder;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.data.PosterDataSource;
import com.velnevio.mydefaultpname.database.QueryBuilder;
import com.velnevio.mydefaultpname.events.PosterEvent;
import com.velnevio.mydefaultpname.filter.menu.FilterMenuBuilder;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.labels.LabelProvider;
import com.velnevio.mydefaultpname.navigation.PresentationLauncher;
import com.velnevio.mydefaultpname.presentations.PresentationSettings;
import com.velnevio.mydefaultpname.recycler.AdapterBuilder;
import com.velnevio.mydefaultpname.recycler.EmptyHeaderProvider;
import com.velnevio.mydefaultpname.recycler.HeaderDecoration;
import com.velnevio.mydefaultpname.recycler.HeaderProvider;
import com.velnevio.mydefaultpname.recycler.RecyclerViewAdapter;
import com.velnevio.mydefaultpname.recycler.SectionBuilder;
import com.velnevio.mydefaultpname.recycler.SectionItem;
import com.velnevio.mydefaultpname.sync.SyncHelper;
import com.velnevio.mydefaultpname.ui.banner.BannerHelper;
import com.velnevio.mydefaultpname.utils.PosterNumberComparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Fields such as searchText, bookmarksOnly, filterOptions and imageLoader are not declared here;
 * they come from BaseRecyclerActivity.
 */
public class PosterSearchActivity extends BaseRecyclerActivity<PosterData> {

    /**
     * Root layout whose background onCreate sets from the poster settings; the generated view
     * binding assigns it.
     */
    @BindView(R.id.default_search_layout)
    RelativeLayout rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.top_filter_recycler_search;
    }

    private String[] buildCodeFilters = null;

    /**
     * Filter values from the bundle: option 8 matches session, option 3 matches track, and option
     * 15 matches fieldKey against fieldValue, which also becomes that option's single section
     * header.
     */
    private String session = "";
    private String track = "";
    private String fieldValue = "";
    private String fieldKey = "";

    private RecyclerViewAdapter<PosterData> posterAdapter = null;
    /**
     * The most recent result list. onItemClick indexes it by adapter position, so it must stay in
     * the same order as the adapter's items.
     */
    List<PosterData> posters = null;

    public static final int DEFAULT_SEARCH_OPTION = 0;

    /**
     * Selects the branch in searchPosters. Values outside 1 to 16, including the default 0, fall
     * through to the plain title-sorted query.
     */
    int searchOption = DEFAULT_SEARCH_OPTION;
    /**
     * Header grouping, set by searchPosters and read by onPostersLoaded and buildSectionIndex. -1
     * means no section headers, and options that don't assign it (6, 9, 10 and the default) keep
     * the previous search's value.
     */
    int sectionMode = -1;
    String topic = null;

    private PosterLoader posterLoader = null;

    /**
     * Lets the day footer be built once only, from the first non-empty result of a day-based
     * search.
     */
    boolean firstLoad = true;
    private PosterFilterHelper filterHelper = new PosterFilterHelper();
    /**
     * Created in onCreate and given new sections by each onPostersLoaded call that has a
     * sectionMode.
     */
    private HeaderDecoration headerDecoration = null;


    private ImageOptions imageOptions = ImageOptions.create(true, true, true);

    /**
     * Colors copied from PosterSettings in onCreate. cellTextColor feeds both the sync request and
     * the cell factory of every adapter built.
     */
    private int headerBackgroundColor;
    private int headerTextColor;
    private int cellTextColor;
    private int audioLabelColor;

    /**
     * The bundle extras are copied into fields before super.onCreate runs, and the bound views are
     * only touched after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        new LabelProvider(getConfig().getLabels());

        /* retrieve the options passed in by the caller */
        Bundle b = getIntent().getBundleExtra("bundleExtra");
        // With an absent or empty bundle the defaults stay: no topic, empty filter strings, no
        // build-code filter and searchOption 0.
        if (b != null && !b.isEmpty()) {
            topic = b.getString("topic");
            session = b.getString("posterSession");
            track = b.getString("posterTrack");
            fieldValue = b.getString("fieldExtra");
            fieldKey = b.getString("fieldColExtra");
            searchOption = b.getInt("searchOption", DEFAULT_SEARCH_OPTION);
            String buildcodeFilter = b.getString("buildCodeFilter");
            if (AppUtils.hasText(buildcodeFilter)) {
                buildCodeFilters = buildcodeFilter.split("@@@");
            }
        }

        super.onCreate(savedInstanceState);

        // Setup the list
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);

        // Colors come from the event's poster settings: the background fills the root layout, the
        // header pair styles the section decoration, and the index pair styles the section index.
        PosterSettings posterSettings = getConfig().getEventJson().getPosterSettings();
        rootView.setBackground(new ColorDrawable(posterSettings.getBackgroundColor()));
        headerBackgroundColor = posterSettings.getHeaderBackgroundColor();
        headerTextColor = posterSettings.getHeaderTextColor();
        cellTextColor = posterSettings.getCellTextColor();
        audioLabelColor = posterSettings.getAudioLabelColor();

        setForegroundColor(posterSettings.getForegroundColor());
        setIndexColors(posterSettings.getIndexForegroundColor(), posterSettings.getIndexBackgroundColor());

        headerDecoration = new HeaderDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_header_height), true, headerBackgroundColor, headerTextColor);
        // Starts with no sections, so the decoration draws no headers until onPostersLoaded
        // supplies some.
        headerDecoration.setSections(Collections.<SectionItem>emptyList());
        getRecyclerView().addItemDecoration(headerDecoration);

        // Every branch of searchPosters uses this loader, and the repository for the adapter is
        // built on it too.
        posterLoader = new PosterLoader(this);

        // The footer stays hidden unless setupDayFilter shows it for a day-based search option.
        filterFooter.setVisibility(View.GONE);
    }

    @BindView(R.id.filter_footer)
    RelativeLayout filterFooter = null;
    @BindView(R.id.footer_filter_group)
    RadioGroup filterRadioGroup = null;

    /**
     * Tag of the checked day button, or null before any choice. It is volatile because the radio
     * listener writes it and searchPosters reads it, and searchPosters posts its UI work with
     * runOnUiThread.
     */
    private volatile String dayFilter;
    private RadioGroup.OnCheckedChangeListener dayChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's tag becomes the day filter, and the search is reset and rerun
            // with the current text so only that day's posters remain.
            dayFilter = (String) group.findViewById(checkedId).getTag();
            resetSearch();
            search(searchText);
        }
    };

    /**
     * Builds the day buttons from a result list: parses and sorts the start dates, and when they
     * span 14 days or less adds one button per distinct label after "All". Map keys are the long
     * date labels and values the button text. showAbbreviations switches the long labels to the
     * weekday pattern "E".
     */
    private void setupDayFilter(final List<PosterData> sessions, final Boolean showAbbreviations) {

        ArrayList<Date> dateList = new ArrayList<>();
        for (PosterData s : sessions) {
            try {
                // Start times are seconds since the epoch, scaled to milliseconds; for example
                // "60" becomes 60000 ms. A poster whose value can't be parsed adds no day.
                dateList.add(new Date(Long.parseLong(s.getStartTimeUNIX()) * 1000));
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        Collections.sort(dateList);

        /* Create filter that looks like top filter */
        filterRadioGroup.setVisibility(View.VISIBLE);

        // Starts true, so any failure in the span check, such as missing dates, leaves only the
        // "All" button.
        Boolean tooManyDays = true;
        SimpleDateFormat formatterLong;
        SimpleDateFormat formatterShort;
        // The list is sorted, so these are the earliest and latest start; with no parsed date they
        // are null, and the span check below leaves just "All".
        Date startDate = dateList.isEmpty() ? null : dateList.get(0);
        Date endDate = dateList.isEmpty() ? null : dateList.get(dateList.size() - 1);

        PresentationSettings presentationSettings = getConfig().getEventJson().getPresentationSettings();
        // Abbreviated mode also writes "E" into the shared PresentationSettings phone button
        // format, so later reads of that setting see the change.
        if (showAbbreviations) {
            presentationSettings.setPresentationDayButtonPhoneFormat("E");
            formatterLong = new SimpleDateFormat("E", Locale.US);
        } else {
            formatterLong = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
        }

        // Tablets use the regular day-button format and phones the phone format, both in the
        // device locale, while the long labels always use Locale.US.
        final boolean isTablet = getResources().getBoolean(R.bool.islarge);
        if (isTablet) {
            formatterShort = new SimpleDateFormat(presentationSettings.getPresentationDayButtonFormat(), Locale.getDefault());
        } else {
            formatterShort = new SimpleDateFormat(presentationSettings.getPresentationDayButtonPhoneFormat(), Locale.getDefault());
        }

        LinkedHashMap<String, String> dayMap = new LinkedHashMap<String, String>();
        dayMap.put("All", "All");

        try {
            // Start minus end is negative for the sorted list, hence the sign flip. For example, a
            // 3-day span gives -3, then 3, so day buttons are shown, while a 20-day span keeps
            // only "All". toDays truncates, so 14 days and 23 hours still counts as 14.
            long milliseconds = startDate.getTime() - endDate.getTime();
            long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
            if (days < 0) days *= -1;
            if (days <= 14) {
                tooManyDays = false;
            }
        } catch (Exception e) {
            tooManyDays = true;
        }

        if (!tooManyDays) {
            for (Date d : dateList) {
                String formatDate = formatterLong.format(d);
                // Many posters share a day, so only the first date with a given button text adds
                // an entry. With the "E" pattern, two dates a week apart both read as the same
                // weekday, and only the earlier one gets a button.
                if (!dayMap.containsValue(formatterShort.format(d))) {
                    dayMap.put(formatDate, formatterShort.format(d));
                }
            }
        }
        // searchPosters compares formatStart output against the checked button's tag, so day
        // filtering matches only when that tag holds the long label built as this map's key.
        filterOptions = dayMap;

        FilterMenuBuilder builder = new FilterMenuBuilder(this);
        builder.setVersion(getConfig().getHomeScreenVersion());
        builder.setForeground(getConfig().getNavFgColor());
        builder.setBackground(getConfig().getNavBgColor());
        builder.setOnCheckedListener(dayChangeListener);
        builder.setDays(filterOptions);

        // The search holder is re-anchored below the now-visible footer so the two don't overlap
        // in the RelativeLayout.
        RelativeLayout holder = findViewById(R.id.search_holder);
        filterFooter.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.filter_footer);
        holder.setLayoutParams(layoutParams);

        builder.build().show(filterFooter, filterRadioGroup);
    }

    /**
     * Builds side-index entries only for sectionMode 2, adding one each time the uppercased first
     * letter of posterTitleSorting changes, at that poster's position. For example, "apple",
     * "Avocado", "banana" yields A at 0 and B at 2, and every other mode returns an empty list.
     * Each posterTitleSorting must be non-empty for substring(0, 1), and the list must already be
     * ordered by it (as options 1, 5 and 8 order it), or a letter can appear twice.
     */
    @Override
    protected List<SectionItem> buildSectionIndex() {
        ArrayList<SectionItem> indexedList = new ArrayList<>();
        if (sectionMode == 2) {
            String currentIndex = "";
            for (int i = 0; i < posters.size(); i++) {
                PosterData poster = posters.get(i);
                String index;
                if (sectionMode == 2) {
                    index = poster.getPosterTitleSorting().substring(0, 1).toUpperCase();
                } else {
                    index = poster.getPosterNumber();
                }
                if (!currentIndex.equalsIgnoreCase(index)) {
                    currentIndex = index;
                    indexedList.add(new SectionItem(currentIndex, i));
                }
            }
        }
        return indexedList;
    }

    /**
     * Shows the loaded posters, with section headers for the current sort mode
     */
    @Override
    public void onPostersLoaded(List<PosterData> posters) {
        // Stored so that onItemClick and buildSectionIndex work on the same list the adapter
        // shows.
        this.posters = posters;

        SectionBuilder.KeyProvider<PosterData> sectionKeyProvider;
        // With sectionMode -1 no sections are set, and the decoration keeps whatever sections it
        // held before.
        if (sectionMode != -1) {
            // Only title-letter mode (2) and number-range mode (6) turn on the side index.
            if (sectionMode == 2 || sectionMode == 6) {
                showSectionIndex(true);
            }

            switch (sectionMode) {
                case 1: /* Time of day */
                    sectionKeyProvider = TimeKeys.INSTANCE;
                    break;
                case 3:
                    sectionKeyProvider = NumberKeys.INSTANCE;
                    break;
                case 4: /* Last name */
                    sectionKeyProvider = LastNameKeys.INSTANCE;
                    break;
                case 5:
                    sectionKeyProvider = BookmarkKeys.INSTANCE;
                    break;
                case 6: /* Poster number range */
                    sectionKeyProvider = NumberRangeKeys.INSTANCE;
                    break;
                case 7: /* Room */
                    sectionKeyProvider = RoomKeys.INSTANCE;
                    break;
                case 8: /* Days of the week */
                    sectionKeyProvider = DayKeys.INSTANCE;
                    break;
                case 9:
                    // Every poster gets the same key, so the list has a single header labelled
                    // with the filtered field value.
                    sectionKeyProvider = data -> fieldValue;
                    break;
                case 10:
                    sectionKeyProvider = DateKeys.INSTANCE;
                    break;
                // Mode 2, set by the title-sorted options, lands here, as does any mode not
                // listed.
                default:
                    sectionKeyProvider = TitleKeys.INSTANCE;
                    break;
            }
            SectionBuilder<PosterData> sectionBuilder = new SectionBuilder<>(this.posters, sectionKeyProvider);
            headerDecoration.setSections(sectionBuilder.getSections());
        }

        // The adapter's collaborators are chained. The sync task wraps the sync helper, the
        // repository wraps the loader, the account details and the sync task, the data source
        // wraps the repository, and the row presenter uses that data source with the shared image
        // loader.
        PosterSyncRequest syncRequest = new PosterSyncRequest(cellTextColor);
        PosterCellFactory cellFactory = new PosterCellFactory(cellTextColor);
        PosterBanner keyProvider = new PosterBanner();
        SyncHelper syncHelper = new SyncHelper(this, getConference());
        PosterSyncTask syncTask = new PosterSyncTask(getApplicationContext(), EventScribeApplication.getAccountDetails(), syncHelper);
        PosterRepository repository = new PosterRepository(posterLoader, EventScribeApplication.getAccountDetails(), syncTask);
        PosterDataSource dataSource = new PosterDataSource<>(repository, imageLoader, imageOptions, this);
        PosterRowPresenter rowPresenter = new PosterRowPresenter(imageLoader, dataSource);
        HeaderProvider headerProvider;
        // Row headers show thumbnails only when the config enables poster images; otherwise an
        // empty header provider is used.
        if (AppUtils.isTrue(getConfig().getShowPosterImages())) {
            String sizeTag = getResources().getString(R.string.thumbnail_poster_size);
            headerProvider = new ThumbnailHeaderProvider(sizeTag, imageLoader, imageOptions);
        } else {
            headerProvider = new EmptyHeaderProvider<>();
        }

        AdapterBuilder builder = new AdapterBuilder<PosterData>();
        builder.items(this.posters);
        builder.syncRequest(syncRequest);
        builder.cellFactory(cellFactory);
        builder.keyProvider(keyProvider);
        builder.headerProvider(headerProvider);
        builder.rowPresenter(rowPresenter);
        builder.layout(R.layout.poster_recycler_row);
        builder.listener(this);
        // A new adapter is built on every load and replaces the previous one on the recycler view.
        posterAdapter = builder.build(this);

        getRecyclerView().setAdapter(posterAdapter);

        // The toast shows on each load until the account reports its posters as downloaded.
        if (!EventScribeApplication.getAccountDetails().isPostersDownloaded()) {
            Toast.makeText(this, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Priority 1 lets this see a PosterEvent before lower-priority subscribers. For type 2 it
     * stops further delivery and reruns the search with the current text on the UI thread; other
     * types pass on untouched.
     */
    @Subscribe(priority = 1)
    public void onEvent(PosterEvent event) {
        if (event.getType() == 2) {
            EventBus.getDefault().cancelEventDelivery(event);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    search(searchText);
                }
            });
        }
    }


    @Override
    protected void setupBanner() {
        // Banners for this screen are built under the "Posters" name from the event, app and
        // account info.
        bannerSettings = BannerHelper.create(16, getConference());
        setBanners(new BannerBuilder(getEventInfo(), getAppInfo(), imageLoader, getAccount())
                .build("Posters"));
    }

    /**
     * Filters the posters based on the sort mode and any filters set
     */
    @Override
    public List<PosterData> searchPosters(CharSequence constraint) {
        List<PosterData> posters = null;

        // When the poster sort setting is "Number", options 3, 7, 9, 11 and 15 reorder results in
        // memory with PosterNumberComparator instead of keeping the database order.
        final String sortType = getConfig().getPosterSort();
        /* Build the query */
        QueryBuilder query = new QueryBuilder();
        // Every query is scoped to the current app event; the optional clauses below narrow it
        // before the option-specific branch adds its own.
        query.whereEquals("appEventID", EventScribeApplication.getAccountDetails().getAppEventID());
        String secondarySort = "posterTitleSorting";
        // The default order is the title sort key, case-insensitive. Branches that need another
        // order replace sort before calling orderBy.
        String sort = String.format("%s COLLATE NOCASE", secondarySort);

        // bookmarksOnly is inherited state. Option 5 adds the same bookmarked clause on its own.
        if (bookmarksOnly) {
            query.whereEquals("bookmarked", "1");
        }
        if (topic != null) {
            query.whereEquals("topic", topic);
        }

        if (buildCodeFilters != null && buildCodeFilters.length > 0) {
            query.whereIn("buildCodeFilter", Arrays.asList(buildCodeFilters));
        }

        switch (searchOption) {
            case 1:
                sectionMode = 2;
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            case 2: /* Numbered posters */
                // Posters whose number is empty or a bare "&nbsp;" are left out, because they have
                // no number to sort or section by.
                query.whereNotEquals("posterNumber", "");
                query.whereNotEquals("posterNumber", "&nbsp;");
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                // Orders by PosterData's natural ordering rather than by a database order clause.
                Collections.sort(posters);
                /* Section by number only when the first and last numbers differ */
                boolean numberRange = false;
                // For example, numbers "1" through "40" give 1 != 40, so mode 6 sections by number
                // range. A single poster or equal end numbers give -1, as does a non-numeric
                // number such as "A12". Event ID "2088" never gets range sections.
                if (!getEventInfo().getEventID().equals("2088") && posters.size() != 0) {
                    try {
                        numberRange = Integer.parseInt(posters.get(0).getPosterNumber())
                                != Integer.parseInt(posters.get(posters.size() - 1).getPosterNumber());
                    } catch (NumberFormatException e) {
                        numberRange = false;
                    }
                }
                sectionMode = numberRange ? 6 : -1;
                break;
            case 3: /* by Track */
                query.whereEquals("track", track);
                sectionMode = 3;
                if ("Number".equals(sortType)) {
                    posters = filterHelper.filter(posterLoader.find(query), constraint);
                    Collections.sort(posters, new PosterNumberComparator());
                } else {
                    query.orderBy(sort);
                    posters = filterHelper.filter(posterLoader.find(query), constraint);
                }
                break;
            case 4: /* Last name */
                sectionMode = 4;
                // Presenters sort by last name, then first name, with the title breaking ties. The
                // clause below drops posters that have no last name.
                sort = "posterPresenterLastname, posterPresenterFirstName, posterTitleSorting COLLATE NOCASE";
                query.orderBy(sort);
                query.whereNotEquals("posterPresenterLastname", "");
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            case 5: /* Bookmarked */
                sectionMode = 2;
                query.whereEquals("bookmarked", "1");
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            // Candidates are the posters flagged as existing, and each must also pass
            // posterDownloaded for the account's chosen poster quality.
            case 6: /* Downloaded posters */
                query.whereEquals("posterExists", "1");
                AccountDetails details = EventScribeApplication.getAccountDetails();
                List<PosterData> downloaded = new ArrayList<>();
                for (PosterData poster : posterLoader.find(query)) {
                    if (poster.posterDownloaded(details, details.getPosterQuality())) {
                        downloaded.add(poster);
                    }
                }
                posters = filterHelper.filter(downloaded, constraint);
                break;
            case 7: /* Day first, then time */
                // Time sections are used only when the config shows poster times; otherwise
                // sectionMode keeps its earlier value.
                if (getConfig().showPosterTimes()) {
                    sectionMode = 1;
                }
                sort = "posterStartTimeUNIX, posterTitleSorting COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);

                if ("Number".equals(sortType)) {
                    Collections.sort(posters, new PosterNumberComparator());
                }

                if (posters != null && !posters.isEmpty()) {
                    // The footer is built once, on the UI thread, from this first result before
                    // any day filtering. Later day choices therefore don't shrink the set of
                    // buttons.
                    if (firstLoad) {
                        firstLoad = false;
                        final List<PosterData> sessions = posters;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setupDayFilter(sessions, false);
                            }
                        });
                    }
                    /* If the user selected a specific date, only show posters on that day */
                    ArrayList<PosterData> sArray = new ArrayList<PosterData>();
                    // Keeps only posters whose start, formatted with the same long pattern as the
                    // footer labels, equals the chosen tag. "All" or no choice leaves the list
                    // untouched.
                    if (AppUtils.hasText(dayFilter) && !dayFilter.equalsIgnoreCase("All")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
                        for (PosterData s : posters) {
                            String formatDate = s.formatStart(formatter);
                            if (formatDate.equals(dayFilter)) {
                                sArray.add(s);
                            }
                        }
                        posters = sArray;
                    }
                }
                break;
            case 8: /* by Session */
                query.whereEquals("session", session);
                sectionMode = 2;
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            case 9:
                posters = filterHelper.filter(posterLoader.findAll(query), constraint);
                if ("Number".equals(sortType)) {
                    Collections.sort(posters, new PosterNumberComparator());
                }
                break;
            case 10:
                sort = "posterNumber COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            case 11: /* by day only */
                // Same flow as option 7, but the sections are by date (mode 10) and are set
                // whether or not poster times are shown.
                sectionMode = 10;
                sort = "posterStartTimeUNIX, posterTitleSorting COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);

                if ("Number".equals(sortType)) {
                    Collections.sort(posters, new PosterNumberComparator());
                }

                if (posters != null && !posters.isEmpty()) {
                    if (firstLoad) {
                        firstLoad = false;
                        final List<PosterData> sessions = posters;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setupDayFilter(sessions, false);
                            }
                        });
                    }
                    /* If the user selected a specific date, only show posters on that day */
                    ArrayList<PosterData> sArray = new ArrayList<PosterData>();
                    if (AppUtils.hasText(dayFilter) && !dayFilter.equalsIgnoreCase("All")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
                        for (PosterData poster : posters) {
                            String formatDate = poster.formatStart(formatter);
                            if (formatDate.equals(dayFilter)) {
                                sArray.add(poster);
                            }
                        }
                        posters = sArray;
                    }
                }
                break;
            case 12: /* by room only */
                sectionMode = 7;
                // Posters without a room are excluded, since this option sections by room.
                query.whereNotEquals("room", "");
                query.whereNotEquals("room", null);
                sort = "room, posterTitleSorting COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
                break;
            case 13:
                sectionMode = 7;
                query.whereNotEquals("room", "");
                query.whereNotEquals("room", null);
                query.whereNotEquals("posterNumber", "");
                query.whereNotEquals("posterNumber", "&nbsp;");

                posters = filterHelper.filter(posterLoader.find(query), constraint);
                // Sectioned by room like option 12, but ordered by PosterNumberComparatorHelper
                // instead of by room in the query.
                Collections.sort(posters, new PosterNumberComparatorHelper());

                break;
            case 14: /* Day then number */
                sectionMode = 8;
                sort = "posterStartTimeUNIX, posterNumber COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);

                if (posters != null && !posters.isEmpty()) {
                    final List<PosterData> sessions = posters;
                    // Unlike options 7 and 11, firstLoad is tested inside the runnable, so it is
                    // read and cleared on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (firstLoad) {
                                firstLoad = false;
                                setupDayFilter(sessions, false);
                            }
                        }
                    });
                    /* If the user selected a specific date, only show posters on that day */
                    ArrayList<PosterData> sArray = new ArrayList<PosterData>();
                    if (AppUtils.hasText(dayFilter) && !dayFilter.equalsIgnoreCase("All")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
                        for (PosterData poster : posters) {
                            String formatDate = poster.formatStart(formatter);
                            if (formatDate.equals(dayFilter)) {
                                sArray.add(poster);
                            }
                        }
                        posters = sArray;
                    }
                }
                break;
            case 15: /* by field columns */
                // fieldKey is used as the column name itself, taken straight from the bundle's
                // fieldColExtra.
                query.whereEquals(fieldKey, fieldValue);
                sectionMode = 9;
                if ("Number".equals(sortType)) {
                    posters = filterHelper.filter(posterLoader.find(query), constraint);
                    Collections.sort(posters, new PosterNumberComparator());
                } else {
                    query.orderBy(sort);
                    posters = filterHelper.filter(posterLoader.find(query), constraint);
                }
                break;
            case 16: /* by day, with abbreviated day names */
                sectionMode = 8;
                sort = "posterStartTimeUNIX, posterNumber COLLATE NOCASE";
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);

                if (posters != null && !posters.isEmpty()) {
                    final List<PosterData> sessions = posters;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (firstLoad) {
                                firstLoad = false;
                                setupDayFilter(sessions, true);
                            }
                        }
                    });

                    /* If the user selected a specific date, only show posters on that day */
                    if (AppUtils.hasText(dayFilter) && !dayFilter.equalsIgnoreCase("All")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("E", Locale.US);
                        ArrayList<PosterData> pArray = new ArrayList<>();
                        for (PosterData p : posters) {
                            String formatDate = p.formatStart(formatter);
                            if (formatDate.equals(dayFilter)) {
                                pArray.add(p);
                            }
                        }
                        posters = pArray;
                    }
                }
                break;
            default:
                query.orderBy(sort);
                posters = filterHelper.filter(posterLoader.find(query), constraint);
        }

        /* filter out posters restricted to private build codes */
        ConfigInfo conf = getConfig();
        AccountDetails accountDetails = EventScribeApplication.getAccountDetails();
        List<PosterData> filteredPosters = new ArrayList<>();
        List<String> appSupported = Arrays.asList(accountDetails.getPrivateBuildCodes());
        List<String> eventSupported = Arrays.asList(conf.getPrivateBuildCode());
        int preFilter = posters.size();
        for (PosterData poster : posters) {
            if (poster.getBuildCodeFilter() == null) {
                filteredPosters.add(poster);
                continue;
            }

            boolean privateToEvent = eventSupported.contains(poster.getBuildCodeFilter());
            // This result depends only on the two code lists, not on the poster, so it is the same
            // on every pass of the loop.
            boolean supportedInApp = AppUtils.containsAny(appSupported, eventSupported);

            if (privateToEvent && !supportedInApp) {
                Log.d("Filter Out Private", "Caught " + poster.getTitle());
            } else {
                filteredPosters.add(poster);
            }
        }
        // Logs how many posters were removed; for example, 12 before and 10 after logs 2.
        Log.d("Filter out Private", String.format("Filtered out %d presentations", preFilter - filteredPosters.size()));

        // Replaces the stored list so that clicks index into exactly what was returned.
        this.posters = filteredPosters;
        return this.posters;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must refer to this.posters as last stored; the poster at that index is handed
        // to PresentationLauncher.
        PresentationLauncher.open(this, posters.get(position));
    }

    @Override
    public boolean hasSearchBar() {
        return true;
    }

    @Override
    public boolean hasSectionIndex() {
        return true;
    }
}
