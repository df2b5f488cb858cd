/*
 * Mirror of the primary handler for the back card: it fires the optional list-switch callback,
 * animates the reveal over the back frame and icon, themes the front card, then reattaches touch
 * and field-click listeners to the front view and clears both listeners on the back.
 */
package com.selvoro.cartolafc.lineupview.view.switchbutton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.layout.bindings.FlipCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchButtonSecondaryClickListener implements View.OnClickListener {
    public final LineUpSwitchButtonLayout switchLayout;

    public SwitchButtonSecondaryClickListener(LineUpSwitchButtonLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    @Override
    public void onClick(View v) {
        // Notify the switch, animate the reveal and hand the listeners over to the front card
        Function0<Unit> onListSwitch = switchLayout.onListSwitch;

        if (onListSwitch != null) {
            onListSwitch.invoke();
        }

        final FlipCardBinding binding = switchLayout.binding;
        final FrameLayout backCard = binding.backFrame;
        final ImageView fieldIconView = binding.backImage;

        switchLayout.animateReveal(backCard, fieldIconView, (int) switchLayout.startRadius, (int) switchLayout.endRadius, v.getWidth() * 2);

        switchLayout.applyTheme(switchLayout.binding.frontFrame, switchLayout.binding.frontImage);
        binding.front.setOnTouchListener(switchLayout.getTouchListener());
        binding.front.setOnClickListener(switchLayout.getFieldListener());
        // Clearing the back view's listeners keeps the hidden back card from running this handler
        // again until the primary handler reattaches them.
        binding.back.setOnClickListener(null);
        binding.back.setOnTouchListener(null);
    }
}
