/*
 * Renders the floating line-up status card from a FloatingLineUpStatusViewModel. The card's root
 * view is shown for a non-null model and hidden for null. Only for a non-null model are its save
 * button, automated-generation button, secondary action button, description label and icon
 * updated. Each of those steps fetches the fragment's viewBinding and its lineUpContent card again
 * and skips itself when either is null. Click listeners come from the fragment's save,
 * automated-generation and sell-all listener holders.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.layout.bindings.ButtonCardBinding;
import app.layout.bindings.LineUpScreenBinding;
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.lineupview.view.caldania.RemoveAllButtonStatus;
import app.caldania.FloatingLineUpStatusViewModel;

public final class RemoveAllObserver implements Observer<FloatingLineUpStatusViewModel> {
    public final LineUpFragment fragment;

    public RemoveAllObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(FloatingLineUpStatusViewModel floatingLineUpStatus) {
        LineUpFragment lineUpFragment = this.fragment;
        LineUpScreenBinding viewBinding = lineUpFragment.viewBinding;
        ButtonCardBinding lineUpContent;
        View card;
        if (viewBinding != null && (lineUpContent = viewBinding.lineUpContent) != null) {
            card = lineUpContent.rootView;
        } else {
            card = null;
        }
        // i holds View.GONE and i1 the resource id 0, both used by the icon step at the end.
        int i = 8;
        int i1 = 0;
        if (card != null) {
            // For a null model this hides the card and nothing else runs, so the buttons keep
            // whatever state they were last given.
            card.setVisibility(floatingLineUpStatus != null ? 0 : 8);
        }
        if (floatingLineUpStatus != null) {
            LineUpScreenBinding viewBinding2 = lineUpFragment.viewBinding;
            if (viewBinding2 != null) {
                ButtonCardBinding buttonCardBinding = viewBinding2.lineUpContent;
                if (buttonCardBinding != null) {
                    DefaultGreenButton actionButton = buttonCardBinding.removeButton;
                    if (actionButton != null) {
                        // The save button shows only when getSaveButtonVisible() is true, but its
                        // text and listener are set either way, so it is ready if a later model
                        // shows it.
                        actionButton.setVisibility(floatingLineUpStatus.getSaveButtonVisible() ? 0 : 8);
                        actionButton.setText(floatingLineUpStatus.getSaveButtonText());
                        actionButton.setOnClickListener(lineUpFragment.saveButtonClickListener.getValue());
                    }
                }
            }
            LineUpScreenBinding viewBinding3 = lineUpFragment.viewBinding;
            if (viewBinding3 != null) {
                ButtonCardBinding buttonCardBinding = viewBinding3.lineUpContent;
                if (buttonCardBinding != null) {
                    View editButton = buttonCardBinding.actionButton;
                    if (editButton != null) {
                        // The listener is set again on every update; setOnClickListener replaces
                        // any earlier one.
                        editButton.setOnClickListener(lineUpFragment.automatedGenerationButtonClickListener.getValue());
                    }
                }
            }
            LineUpScreenBinding viewBinding4 = lineUpFragment.viewBinding;
            if (viewBinding4 != null) {
                ButtonCardBinding buttonCardBinding = viewBinding4.lineUpContent;
                if (buttonCardBinding != null) {
                    View deleteButton = buttonCardBinding.secondaryActionButton;
                    if (deleteButton != null) {
                        RemoveAllButtonStatus hidden = RemoveAllButtonStatus.HIDDEN;
                        RemoveAllButtonStatus removeButtonStatus = floatingLineUpStatus.getRemoveButtonStatus();
                        // HIDDEN gives GONE and any other status shows the button, while only
                        // ENABLED makes it clickable, so a shown but non-ENABLED status leaves it
                        // visible and disabled.
                        deleteButton.setVisibility(removeButtonStatus != hidden ? 0 : 8);
                        deleteButton.setEnabled(removeButtonStatus == RemoveAllButtonStatus.ENABLED);
                        deleteButton.setOnClickListener(lineUpFragment.sellAllButtonClickListener.getValue());
                    }
                }
            }
            LineUpScreenBinding viewBinding5 = lineUpFragment.viewBinding;
            if (viewBinding5 != null) {
                ButtonCardBinding buttonCardBinding = viewBinding5.lineUpContent;
                if (buttonCardBinding != null) {
                    TextView label = buttonCardBinding.label;
                    if (label != null) {
                        String description = floatingLineUpStatus.getDescription();
                        // A null description hides the label and sets its text to "", so old text
                        // is not kept on the view.
                        label.setVisibility(description != null ? 0 : 8);
                        label.setText(description == null ? "" : description);
                    }
                }
            }
            LineUpScreenBinding viewBinding6 = lineUpFragment.viewBinding;
            if (viewBinding6 != null) {
                ButtonCardBinding buttonCardBinding = viewBinding6.lineUpContent;
                if (buttonCardBinding != null) {
                    ImageView image = buttonCardBinding.image;
                    if (image != null) {
                        Integer num = floatingLineUpStatus.getDescriptionIconResId();
                        // With no icon id the image is GONE and setImageResource(0) clears its
                        // drawable; with an id the image becomes VISIBLE and shows that resource.
                        image.setVisibility(num != null ? 0 : i);
                        image.setImageResource(num != null ? num.intValue() : i1);
                    }
                }
            }
        }
    }
}
