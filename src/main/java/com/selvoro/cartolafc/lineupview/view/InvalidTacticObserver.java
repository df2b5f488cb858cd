/*
 * Opens a two-button alert when an invalid-tactic view model is emitted. The dialog text comes
 * from that model, and its buttons are handled by an InvalidTacticAlertAction built with the same
 * fragment and model.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.lineupview.view.tacticchangealert.InvalidTacticToLineUpViewModel;
import app.binding.layouts.RedWhiteButtonsBinding;
import twobuttons.TwoButtonDialog;

public final class InvalidTacticObserver implements Observer {
    public final LineUpFragment fragment;

    public InvalidTacticObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        InvalidTacticToLineUpViewModel viewModel = (InvalidTacticToLineUpViewModel) obj;
        // Null emissions are ignored. No dialog is built when the fragment has no activity,
        // because the dialog takes the activity as its context.
        if (viewModel != null) {
            LineUpFragment fragment = this.fragment;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                TwoButtonDialog dialog = new TwoButtonDialog(activity);
                String title = viewModel.getTitle();
                RedWhiteButtonsBinding redWhiteButtonsBinding = dialog.binding;
                redWhiteButtonsBinding.rightText.setText(title);
                // The left text stays visible only when the model asks for a description;
                // otherwise it is GONE.
                redWhiteButtonsBinding.leftText.setVisibility(viewModel.getShowDescription() ? 0 : 8);
                dialog.onAction = new InvalidTacticAlertAction(fragment, viewModel);
                dialog.show();
            }
        }
    }
}
