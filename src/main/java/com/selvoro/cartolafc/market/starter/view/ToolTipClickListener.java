/*
 * On tap, shows the favorite tooltip by inflating its view stub the first time and then scheduling
 * the tooltip to hide itself.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;
import android.view.ViewStub;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.tooltip.ElravexToolTip;

public final class ToolTipClickListener implements View.OnClickListener {
    public final StarterMarketActivity activity;

    public ToolTipClickListener(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewStub viewStub;
        StarterMarketActivity activity = this.activity;
        // After the first inflate the stub is replaced in the hierarchy, so this lookup returns
        // null. Later taps then go straight to rescheduling the tooltip that is already inflated.
        View findViewById = activity.findViewById(R.id.layout_tooltip_stub);
        if (findViewById != null) {
            viewStub = (ViewStub) findViewById;
        } else {
            viewStub = null;
        }
        if (viewStub != null) {
            viewStub.inflate();
        }
        ElravexToolTip toolTip = (ElravexToolTip) activity.findViewById(R.id.tool_tip_favorite);
        if (toolTip != null) {
            toolTip.scheduleAutoHide();
        }
    }
}
