/*
 * Renders an athlete card model into the athlete screen in five independent passes: header (photo,
 * club crest, status icon, name, HTML description), price, score, last score with its
 * minimum-to-value row, and valuation. Each of the first four passes hides its views when the card
 * or its sub-model is null. The valuation pass runs last and overrides the last-score pass: it
 * keeps the last-score section visible but hides its average, last-score and minimum-to-value
 * parts and the help button. Every non-null card also logs a page view keyed by the controller's
 * athlete id. Views come from the activity's lazy holders and may be null, so every write is
 * guarded.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import compat.ContextColors;

import com.selvoro.cartolafc.melvivo.athletecard.view.AthleteCardViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.LastScoreViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.MinimumToValueViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.PriceViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.ScoreViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.StatusViewModel;
import com.selvoro.cartolafc.melvivo.athletecard.view.ValuationViewModel;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import com.selvoro.cartolafc.extensions.StringExtensions;
import com.selvoro.cartolafc.extensions.ViewExtensions;

import kotlin.Lazy;

import events.TrackingEvent;

import app.tracking.event.ClubPartialsTracker;

public final class AthleteCardObserver implements Observer {
    public final AthleteActivity activity;

    public AthleteCardObserver(AthleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unchecked cast: the observed value must be an AthleteCardViewModel or null.
        AthleteCardViewModel athleteCardViewModel = (AthleteCardViewModel) obj;
        AthleteActivity athleteActivity = this.activity;
        if (athleteCardViewModel != null) {
            View section = athleteActivity.athleteCardSection.getValue();
            if (section != null) {
                section.setVisibility(0);
            }
            ImageView photo = athleteActivity.athletePhoto.getValue();
            if (photo != null) {
                Integer photoPlaceholderResId = athleteCardViewModel.photoPlaceholderResId;
                // the trailing mask selects which arguments fall back to their defaults
                ImageViewExtensions.loadImage(photo, athleteCardViewModel.photoUrl, photoPlaceholderResId, true, false, 24);
            }
            ImageView clubCrest = athleteActivity.athleteClubCrest.getValue();
            if (clubCrest != null) {
                Integer clubCrestPlaceholderResId = athleteCardViewModel.clubCrestPlaceholderResId;
                ImageViewExtensions.loadImage(clubCrest, athleteCardViewModel.clubCrestUrl, clubCrestPlaceholderResId, false, false, 28);
            }
            ImageView statusIcon = athleteActivity.status.getValue();
            if (statusIcon != null) {
                StatusViewModel statusViewModel = athleteCardViewModel.status;
                // A null status hides the icon, sets resource id 0 and, below, an empty content
                // description, so no status from an earlier card is left on the icon.
                statusIcon.setVisibility(statusViewModel != null ? 0 : 8);
                statusIcon.setImageResource(statusViewModel != null ? statusViewModel.statusIconResId : 0);
                String contentDescription;
                // The assignment inside the condition reads the description only when the status
                // is non-null; either null falls back to the empty string.
                if (statusViewModel == null || (contentDescription = statusViewModel.contentDescription) == null) {
                    contentDescription = "";
                }
                statusIcon.setContentDescription(contentDescription);
            }
            TextView name = athleteActivity.athleteName.getValue();
            if (name != null) {
                name.setText(athleteCardViewModel.athleteName);
            }
            TextView description = athleteActivity.athleteDescription.getValue();
            if (description != null) {
                // The description is parsed as HTML, so markup in the model text becomes styled
                // spans rather than literal tags.
                description.setText(Html.fromHtml(athleteCardViewModel.athleteDescription));
            }
        } else {
            View section = athleteActivity.athleteCardSection.getValue();
            if (section != null) {
                section.setVisibility(8);
            }
        }
        PriceViewModel priceViewModel;
        // Price pass: runs only when both the card and its price are present; otherwise the whole
        // price group is hidden and its texts keep their old values.
        if (athleteCardViewModel != null && (priceViewModel = athleteCardViewModel.price) != null) {
            View priceGroup = athleteActivity.priceGroup.getValue();
            if (priceGroup != null) {
                priceGroup.setVisibility(0);
            }
            TextView priceValue = athleteActivity.priceValue.getValue();
            if (priceValue != null) {
                priceValue.setText(priceViewModel.priceValue);
            }
            TextView variance = athleteActivity.variance.getValue();
            if (variance != null) {
                variance.setText(priceViewModel.varianceValue);
                // varianceColorResId is a colour resource id, resolved against the activity into
                // an actual colour before it is applied.
                variance.setTextColor(ContextColors.getColor(athleteActivity, priceViewModel.varianceColorResId));
            }
            ImageView varianceIcon = athleteActivity.varianceIcon.getValue();
            if (varianceIcon != null) {
                Integer varianceIconResId = priceViewModel.varianceIconResId;
                // A null icon id becomes resource 0, leaving the variance icon without an image.
                varianceIcon.setImageResource(varianceIconResId != null ? varianceIconResId.intValue() : 0);
            }
        } else {
            View priceGroup = athleteActivity.priceGroup.getValue();
            if (priceGroup != null) {
                priceGroup.setVisibility(8);
            }
        }
        ScoreViewModel scoreViewModel;
        // Score pass: the value and its label are shown or hidden together, and the value's colour
        // comes from a resource id in the score model.
        if (athleteCardViewModel != null && (scoreViewModel = athleteCardViewModel.score) != null) {
            TextView scoreValue = athleteActivity.scoreValue.getValue();
            if (scoreValue != null) {
                scoreValue.setVisibility(0);
                scoreValue.setText(scoreViewModel.getScoreValue());
                scoreValue.setTextColor(ContextColors.getColor(athleteActivity, scoreViewModel.getScoreColorResId()));
            }
            View scoreLabel = athleteActivity.scoreLabel.getValue();
            if (scoreLabel != null) {
                scoreLabel.setVisibility(0);
            }
        } else {
            View scoreValue = athleteActivity.scoreValue.getValue();
            if (scoreValue != null) {
                scoreValue.setVisibility(8);
            }
            View scoreLabel = athleteActivity.scoreLabel.getValue();
            if (scoreLabel != null) {
                scoreLabel.setVisibility(8);
            }
        }
        LastScoreViewModel lastScoreViewModel;
        // Last-score pass: with no lastScore the whole section is hidden, although the valuation
        // pass below may show it again.
        if (athleteCardViewModel != null && (lastScoreViewModel = athleteCardViewModel.lastScore) != null) {
            TextView averageValue = athleteActivity.averageValue.getValue();
            if (averageValue != null) {
                averageValue.setText(lastScoreViewModel.averageValue);
            }
            TextView lastScoreValue = athleteActivity.lastScoreValue.getValue();
            if (lastScoreValue != null) {
                lastScoreValue.setText(lastScoreViewModel.lastScoreValue);
            }
            MinimumToValueViewModel minimumToValueViewModel = lastScoreViewModel.minimumToValueViewModel;
            // showLocker drives two things. Here it decides whether the minimum-to-value container
            // is clickable with a ripple that opens the touch-point flow. Below, it decides
            // whether the locker and label or the value container is visible.
            boolean showLocker = minimumToValueViewModel.showLocker;
            Lazy minimumToValueContainer = athleteActivity.minimumToValueContainer;
            if (showLocker) {
                View container = (View) minimumToValueContainer.getValue();
                if (container != null) {
                    container.setOnClickListener(new TouchPointClickListener(athleteActivity));
                    ViewExtensions.setRippleForeground(container, true);
                }
            } else {
                View container = (View) minimumToValueContainer.getValue();
                if (container != null) {
                    // Clearing the listener matters because this observer runs again on each new
                    // card; without it, a click handler from an earlier locked state would
                    // survive.
                    container.setOnClickListener(null);
                    ViewExtensions.setRippleForeground(container, false);
                }
            }
            ImageView locker = athleteActivity.minimumToValueLocker.getValue();
            boolean lockerVisible = minimumToValueViewModel.showLocker;
            if (locker != null) {
                // The locker and the touch-point label are shown together exactly when the value
                // container is hidden, and vice versa.
                locker.setVisibility(lockerVisible ? 0 : 8);
            }
            View touchPointLabel = athleteActivity.minimumToValueTouchPointLabel.getValue();
            if (touchPointLabel != null) {
                touchPointLabel.setVisibility(lockerVisible ? 0 : 8);
            }
            View valueContainer = athleteActivity.minimumToValueValueContainer.getValue();
            if (valueContainer != null) {
                valueContainer.setVisibility(!lockerVisible ? 0 : 8);
            }
            Lazy minimumToValueValue = athleteActivity.minimumToValueValue;
            TextView valueText = (TextView) minimumToValueValue.getValue();
            if (valueText != null) {
                valueText.setText(StringExtensions.orLongDash(minimumToValueViewModel.getValue()));
            }
            // Same lazy holder as valueText, so both calls target one view; the content
            // description comes from the model rather than from the displayed text.
            View valueView = (TextView) minimumToValueValue.getValue();
            if (valueView != null) {
                valueView.setContentDescription(minimumToValueViewModel.getContentDescription());
            }
            View helpButton = athleteActivity.minimumToValueHelpButton.getValue();
            if (helpButton != null) {
                // A fresh tooltip listener bound to this lastScore model is set on each update, so
                // the tooltip always shows the current message.
                helpButton.setOnClickListener(new TooltipClickListener(athleteActivity, lastScoreViewModel));
            }
            View lastScoreSection = athleteActivity.lastScoreSection.getValue();
            if (lastScoreSection != null) {
                // The section is made visible only after its contents have been filled.
                lastScoreSection.setVisibility(0);
            }
        } else {
            View lastScoreSection = athleteActivity.lastScoreSection.getValue();
            if (lastScoreSection != null) {
                lastScoreSection.setVisibility(8);
            }
        }
        if (athleteCardViewModel != null) {
            // Valuation pass: with no valuation, nothing here runs and the views keep what the
            // earlier passes set.
            ValuationViewModel valuationViewModel = athleteCardViewModel.valuation;
            if (valuationViewModel != null) {
                TextView valorizationLabel = athleteActivity.valorizationLabel.getValue();
                if (valorizationLabel != null) {
                    valorizationLabel.setText(valuationViewModel.valuationTitle);
                }
                TextView valorizationCartoletas = athleteActivity.valorizationCartoletas.getValue();
                if (valorizationCartoletas != null) {
                    valorizationCartoletas.setText(valuationViewModel.valuationText);
                }
                TextView valorizationPrice = athleteActivity.valorizationPrice.getValue();
                if (valorizationPrice != null) {
                    valorizationPrice.setText(valuationViewModel.valuationValue);
                }
                Number valuationIconResId = valuationViewModel.getValuationIconResID();
                // With no icon id, the valuation image's visibility and drawable are left
                // untouched rather than hidden.
                if (valuationIconResId != null) {
                    int intValue = valuationIconResId.intValue();
                    Lazy valorizationImage = athleteActivity.valorizationImage;
                    ImageView image = (ImageView) valorizationImage.getValue();
                    if (image != null) {
                        image.setVisibility(0);
                    }
                    ImageView imageWithIcon = (ImageView) valorizationImage.getValue();
                    if (imageWithIcon != null) {
                        imageWithIcon.setImageResource(intValue);
                    }
                }
                View containerValues = athleteActivity.valorizationContainerValues.getValue();
                boolean shouldShowValuation = valuationViewModel.shouldShowValuation;
                if (containerValues != null) {
                    // Values and locker are mutually exclusive: shouldShowValuation true shows the
                    // values and hides the valuation locker, false the reverse.
                    containerValues.setVisibility(shouldShowValuation ? 0 : 8);
                }
                ImageView valueLocker = athleteActivity.valorizationValueLocker.getValue();
                if (valueLocker != null) {
                    valueLocker.setVisibility(shouldShowValuation ? 8 : 0);
                }
                // Forces the last-score section visible even if the last-score pass hid it for a
                // null lastScore. It then hides the average, last-score and minimum-to-value
                // containers and the help button, so the valuation container is the one left
                // showing among them.
                View lastScoreSection = athleteActivity.lastScoreSection.getValue();
                if (lastScoreSection != null) {
                    lastScoreSection.setVisibility(0);
                }
                View valuationContainer = athleteActivity.valuationContainer.getValue();
                if (valuationContainer != null) {
                    valuationContainer.setVisibility(0);
                }
                View averageContainer = athleteActivity.averageContainer.getValue();
                if (averageContainer != null) {
                    averageContainer.setVisibility(8);
                }
                View lastScoreContainer = athleteActivity.lastScoreContainer.getValue();
                if (lastScoreContainer != null) {
                    lastScoreContainer.setVisibility(8);
                }
                View minimumToValueContainer = athleteActivity.minimumToValueContainer.getValue();
                if (minimumToValueContainer != null) {
                    minimumToValueContainer.setVisibility(8);
                }
                ImageView helpButton = athleteActivity.minimumToValueHelpButton.getValue();
                if (helpButton != null) {
                    helpButton.setVisibility(8);
                }
            }
        }
        // A page view is tracked on every non-null emission, so repeated updates send repeated
        // page views.
        if (athleteCardViewModel != null) {
            ClubPartialsTracker analyticsController = athleteActivity.analyticsController.getValue();
            // The path takes the athlete id from the controller, not from the card model, and
            // appends it to a fixed prefix.
            TrackingEvent.PageView path = new TrackingEvent.PageView("#!/escalacao-e-mercado/perfil-atleta/" + athleteActivity.controller.getValue().getAthleteId());
            analyticsController.tracker.track(path);
        }
    }
}
