package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.EventScribeApplication;

import org.junit.Before;
import org.junit.Test;

public class ScreenTest extends PosterScreenTest {

    @Before
    public void posters() throws Exception {
        fixture();
        EventScribeApplication.getConfig().put("showPosterTimes", "0");
    }

    private void type(PosterSearchActivity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.search_bar)).setText(text);
        settle();
    }

    private String days(ViewGroup group, int tap) throws Exception {
        group.getChildAt(tap).performClick();
        settle();
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton day = (RadioButton) group.getChildAt(i);
            days.append(day.isChecked() ? "*" : "").append(day.getText()).append(' ');
        }
        return days.toString().trim();
    }

    @Test
    public void searchTextKeepsMatchingTitlesNumbersAndPresenters() throws Exception {
        PosterSearchActivity screen = start();
        type(screen, "APP");
        assertEquals("apple", shown(screen));
        type(screen, "wu");
        assertEquals("Banana", shown(screen));
        type(screen, "");
        assertEquals("apple, Avocado, Banana, Bee, Cell", shown(screen));
    }

    @Test
    public void dayButtonsShowOneDayAndKeepTheSearchText() throws Exception {
        PosterSearchActivity screen = start("searchOption", 7);
        ViewGroup group = screen.findViewById(R.id.footer_filter_group);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.filter_footer).getVisibility());
        assertEquals("*All Wed 11/15 Thu 11/16", days(group, 0));
        assertEquals("All Wed 11/15 *Thu 11/16", days(group, 2));
        assertEquals("Bee, Cell", shown(screen));
        type(screen, "cell");
        assertEquals("Cell", shown(screen));
    }

    @Test
    public void abbreviatedDayButtonsFilterByWeekday() throws Exception {
        PosterSearchActivity screen = start("searchOption", 16);
        assertEquals("All *Wed Thu", days(screen.findViewById(R.id.footer_filter_group), 1));
        assertEquals("#Wednesday, Avocado, apple, Banana", shown(screen));
    }

    @Test
    public void titleSectionsHaveAnIndexThatScrollsToTheSection() throws Exception {
        PosterSearchActivity screen = start("searchOption", 1);
        assertEquals("#A, apple, Avocado, #B, Banana, Bee, #C, Cell", shown(screen));
        ViewGroup index = screen.findViewById(R.id.section_index);
        assertEquals("B", ((TextView) index.getChildAt(1)).getText());
        RecyclerView list = screen.getRecyclerView();
        layout(list, 150);
        index.getChildAt(1).performClick();
        layout(list, 150);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void rowsShowTheCellTextColourAndATapOpensThePoster() throws Exception {
        PosterSearchActivity screen = start();
        RecyclerView list = screen.getRecyclerView();
        TextView title = row(list, 0).findViewById(R.id.poster_title);
        assertEquals(Color.parseColor("#212121"), title.getCurrentTextColor());
        layout(list, 800);
        list.getChildAt(1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://localhost:8089/p1.pdf", viewer.getDataString());
    }

    @Test
    public void thePostersBannerShowsAndThumbnailsFollowTheConfig() throws Exception {
        PosterSearchActivity screen = start();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_holder)).getChildCount());
        assertEquals(View.GONE, row(screen.getRecyclerView(), 0).findViewById(R.id.row_header).getVisibility());
        EventScribeApplication.getConfig().put("showPosterImages", "1");
        View thumbnail = row(start().getRecyclerView(), 0).findViewById(R.id.row_header);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
    }
}
