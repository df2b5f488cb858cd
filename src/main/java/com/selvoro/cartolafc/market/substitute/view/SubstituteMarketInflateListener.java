package com.selvoro.cartolafc.market.substitute.view;

import android.view.View;
import android.view.ViewStub;

import app.ui.binding.ToolTipPairBinding;

import com.selvoro.cartolafc.tooltip.ElravexToolTip;

public final class SubstituteMarketInflateListener implements ViewStub.OnInflateListener {

	public final SubstituteMarketActivity activity;

	public SubstituteMarketInflateListener(SubstituteMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInflate(ViewStub viewStub, View rootView) {
		// Rejects a null root by name; the root must also be a ElravexToolTip, or the cast below
		// throws.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// The inflated root is itself the tooltip, so it fills both slots of the binding
		ElravexToolTip toolTip = (ElravexToolTip) rootView;
		final ToolTipPairBinding toolTipPairBinding = new ToolTipPairBinding(toolTip, toolTip);
		// Replaces any binding the activity held before.
		activity.toolTipBinding = toolTipPairBinding;
	}
}
