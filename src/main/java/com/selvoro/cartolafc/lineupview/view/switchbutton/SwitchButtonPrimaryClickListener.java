/*
 * Click handler for the front card of a flip button: it fires the optional field-switch callback,
 * runs the layout's reveal animation over the front frame and icon from the last recorded touch
 * values, themes the back card, and moves the touch and click listeners from the front view to the
 * back view so only the visible face reacts.
 */
package com.selvoro.cartolafc.lineupview.view.switchbutton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.layout.bindings.FlipCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchButtonPrimaryClickListener implements View.OnClickListener {
    public final LineUpSwitchButtonLayout switchLayout;

    public SwitchButtonPrimaryClickListener(LineUpSwitchButtonLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    @Override
    public void onClick(View v) {
        // Notify the switch, animate the reveal and hand the listeners over to the back card
        Function0<Unit> onFieldSwitch = switchLayout.onFieldSwitch;
        if (onFieldSwitch != null) {
            onFieldSwitch.invoke();
        }
        final FlipCardBinding binding = switchLayout.binding;
        final FrameLayout frontCard = binding.frontFrame;
        final ImageView listIconView = binding.frontImage;

        // The touch listener stores these floats before the click fires; they are truncated to int
        // here.
        switchLayout.animateReveal(frontCard, listIconView, (int) switchLayout.startRadius, (int) switchLayout.endRadius, v.getWidth() * 2);

        switchLayout.applyTheme(binding.backFrame, binding.backImage);
        binding.front.setOnClickListener(null);
        binding.front.setOnTouchListener(null);
        binding.back.setOnTouchListener(switchLayout.getTouchListener());
        binding.back.setOnClickListener(switchLayout.getListListener());
    }
}
