/*
 * A builder-style holder for menu colors, a checked-change listener and the day map. build returns
 * the same instance, and show creates the radio buttons in the map's iteration order.
 */
package com.velnevio.mydefaultpname.filter.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

/** A radio button per day, tagged with the day's key and showing its label; the first is checked. */
public class FilterMenuBuilder {

    private final Context context;
    private int foreground;
    private int background;
    private RadioGroup.OnCheckedChangeListener listener;
    private Map<String, String> days;

    public FilterMenuBuilder(Context context) {
        this.context = context;
    }

    /** The menu is the same in every home screen version. */
    public void setVersion(int version) {
    }

    public void setForeground(int foreground) {
        this.foreground = foreground;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setOnCheckedListener(RadioGroup.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setDays(Map<String, String> days) {
        this.days = days;
    }

    public FilterMenuBuilder build() {
        return this;
    }

    public void show(ViewGroup holder, RadioGroup group) {
        holder.setBackgroundColor(background);
        for (Map.Entry<String, String> day : days.entrySet()) {
            RadioButton button = new RadioButton(context);
            // Generated ids let group.check find the button, and each tag carries the day key for
            // the listener.
            button.setId(RadioButton.generateViewId());
            button.setTag(day.getKey());
            button.setText(day.getValue());
            button.setTextColor(foreground);
            group.addView(button);
        }
        // The button is checked before the listener is attached, so the initial selection does not
        // fire it. An empty day map leaves no child, and getChildAt(0) then returns null and this
        // throws. Each show call appends another set of buttons.
        group.check(group.getChildAt(0).getId());
        group.setOnCheckedChangeListener(listener);
    }
}
