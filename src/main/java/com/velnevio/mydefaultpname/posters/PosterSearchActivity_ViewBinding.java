/*
 * Connects PosterSearchActivity's three layout fields to their views after the base binding runs,
 * and nulls them again on unbind.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velnevio.AAPMREvents.R;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity_ViewBinding;

public class PosterSearchActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {

    private PosterSearchActivity target;

    public PosterSearchActivity_ViewBinding(PosterSearchActivity target, View view) {
        super(target, view);

        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name
        // appears in the error when it doesn't.
        target.rootView = Utils.findRequiredViewAsType(view, R.id.default_search_layout, "field 'rootView'", RelativeLayout.class);
        target.filterFooter = Utils.findRequiredViewAsType(view, R.id.filter_footer, "field 'filterFooter'", RelativeLayout.class);
        target.filterRadioGroup = Utils.findRequiredViewAsType(view, R.id.footer_filter_group, "field 'filterRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PosterSearchActivity target = this.target;
        // A second unbind finds the target already cleared and throws. The fields are nulled
        // before the base unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rootView = null;
        target.filterFooter = null;
        target.filterRadioGroup = null;

        super.unbind();
    }
}
