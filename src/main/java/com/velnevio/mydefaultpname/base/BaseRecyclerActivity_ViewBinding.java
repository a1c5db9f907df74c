/*
 * Butter Knife binding for BaseRecyclerActivity: the constructor finds the four views by id and
 * assigns them to the activity's package-private fields, and unbind nulls them.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must
 * contain all four ids.
 */
package com.velnevio.mydefaultpname.base;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.AAPMREvents.R;

public class BaseRecyclerActivity_ViewBinding implements Unbinder {

    private BaseRecyclerActivity target;

    public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View view) {
        this.target = target;

        // Each lookup passes its field's name, which goes into the error message if the view
        // cannot be found.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(view, R.id.search_bar, "field 'searchBar'", EditText.class);
        target.sectionIndex = Utils.findRequiredViewAsType(view, R.id.section_index, "field 'sectionIndex'", LinearLayout.class);
        target.bannerHolder = Utils.findRequiredViewAsType(view, R.id.banner_holder, "field 'bannerHolder'", LinearLayout.class);
    }

    /**
     * Calling this a second time throws, because the target is cleared on the first call.
     */
    @Override
    public void unbind() {
        BaseRecyclerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;
        target.searchBar = null;
        target.sectionIndex = null;
        target.bannerHolder = null;
    }
}
