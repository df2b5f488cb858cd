/*
 * Reacts to an ObraTroViewModel by showing one of three dialogs and then sending lineup-save
 * analytics. An advertisement model takes priority and opens an advertisement dialog, whose
 * failure action falls back to ShowObraTroDialogAction. Without an advertisement, a sponsored
 * model opens a sponsor list dialog after an impression is logged. With neither, the fragment's
 * own showObraTroDialog runs. Everything, analytics included, happens only while the fragment has
 * an activity.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import advertisement.dialog.AdvertisementCallback;
import advertisement.dialog.AdvertisementDialog;
import events.TrackingEvent;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.lineupview.view.switchbutton.LineUpSwitchButtonLayout;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import app.binding.layouts.ThreeViewsBinding;
import dialogs2.ListDialog;
import app.layout.bindings.LineUpScreenBinding;
import app.lineup.tracking.LineupTrackerViewModel;
import obratro.ObraTroViewModel;
import obratro.SponsoredObraTroViewModel;

import java.util.Arrays;

public final class ObraTroObserver implements Observer {
    public final LineUpFragment fragment;

    public ObraTroObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ObraTroViewModel viewModel = (ObraTroViewModel) obj;
        LineUpFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Advertisement branch: the close action is set first, then a load listener that wraps
            // the dialog is attached before configure. The failure action gets the same activity
            // and model, so it can show the plain dialog instead.
            if (viewModel.getAdvertisementViewModel() != null) {
                AdvertisementDialog dialog = new AdvertisementDialog(activity);
                dialog.onCloseAction = new ObraTroAlertCloseAction(fragment, viewModel);
                AdvertisementLayout advertisementLayout = dialog.binding.advertisement;
                advertisementLayout.setLoadAdListener(new AdvertisementCallback(dialog));
                advertisementLayout.configure(viewModel.getAdvertisementViewModel());
                dialog.onFailureAction = new ShowObraTroDialogAction(fragment, activity, viewModel);
                dialog.show();
            } else {
                SponsoredObraTroViewModel obraTroSponsoredViewModel = viewModel.getSponsoredObraTroViewModel();
                // Sponsored branch: the impression is reported twice, once through the tracker and
                // once through the lineup repository, both with the same category, action and
                // label.
                if (obraTroSponsoredViewModel != null) {
                    LineupTrackerViewModel impressionTracker = fragment.getAnalyticsController();
                    TrackingEvent.Builder builder = new TrackingEvent.Builder();
                    Category category = Category.POST_LINE_UP;
                    builder.category = category.getValue();
                    Action action = Action.SPONSOR_ALERT;
                    int id = obraTroSponsoredViewModel.getId();
                    // The action value is a format pattern filled with the sponsor id. For
                    // example, with a pattern "x_%d" and id 7 the action becomes "x_7".
                    // Arrays.copyOf only builds the one-element varargs array.
                    builder.action = String.format(action.getValue(), Arrays.copyOf(new Object[]{Integer.valueOf(id)}, 1));
                    Label label = Label.IMPRESSION;
                    builder.label = label.getValue();
                    impressionTracker.tracker.track(builder.build());
                    LineupTrackerViewModel analyticsController = fragment.getAnalyticsController();
                    // The repository receives null as its third argument and a freshly formatted
                    // copy of the same action string.
                    analyticsController.lineupRepository.trackEvent(category.getValue(), String.format(action.getValue(), Arrays.copyOf(new Object[]{Integer.valueOf(id)}, 1)), null, label.getValue());
                    ListDialog listDialog = new ListDialog(activity);
                    // The primary button runs ObraTroBackAction. The secondary button runs
                    // ObraTroOpenSponsorAction, which also receives the activity.
                    listDialog.onPrimaryClick = new ObraTroBackAction(fragment, viewModel);
                    listDialog.onSecondaryClick = new ObraTroOpenSponsorAction(fragment, viewModel, activity);
                    ThreeViewsBinding threeViewsBinding = listDialog.binding;
                    threeViewsBinding.firstView.setContentDescription(obraTroSponsoredViewModel.getDescriptionClose());
                    threeViewsBinding.secondView.setContentDescription(obraTroSponsoredViewModel.getDescriptionContent());
                    threeViewsBinding.thirdView.setContentDescription(obraTroSponsoredViewModel.getDescriptionHeader());
                    // The model's image name is looked up at runtime as a drawable in the app's
                    // own package. getIdentifier returns 0 when no drawable has that name.
                    threeViewsBinding.image.setImageResource(listDialog.getContext().getResources().getIdentifier(obraTroSponsoredViewModel.getImage(), "drawable", listDialog.getContext().getPackageName()));
                    listDialog.show();
                } else {
                    // Neither an advertisement nor a sponsor is present, so the fragment's plain
                    // dialog is shown.
                    fragment.showObraTroDialog(activity, viewModel);
                }
            }
            LineUpScreenBinding binding = fragment.viewBinding;
            LineUpSwitchButtonLayout switchButton;
            // The save is labelled as coming from the football field only when the switch button's
            // front view has no click listener. A missing binding or switch button also leads to
            // the list label.
            if (binding != null && (switchButton = binding.switchButton) != null && !switchButton.binding.front.hasOnClickListeners()) {
                fragment.getAnalyticsController().trackLineupSaved(Label.LINEUP_FOOTBALL_FIELD);
            } else {
                fragment.getAnalyticsController().trackLineupSaved(Label.LINEUP_LIST);
            }
            // The first-lineup event and the first-save listener run only for firstRound.
            // "lineup_conversion" is sent on every save.
            if (viewModel.isFirstRound()) {
                fragment.getAnalyticsController().tracker.send("first_lineup_save");
                fragment.appConfig.getValue().onDismiss2();
            }
            fragment.getAnalyticsController().tracker.send("lineup_conversion");
        }
    }
}
