/*
 * Shares an image of the lineup. It captures the share image and saves it to the gallery, then
 * passes the saved result with a text resource to the fragment's share action, and finally tracks
 * a sharing event. When the image is not saved, or an IllegalStateException is thrown, a short
 * toast is shown instead.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import events.TrackingEvent;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import app.lineup.tracking.LineupTrackerViewModel;

import kotlin.Unit;

public final class ShareClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public ShareClickListener(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            int requestCode = LineUpFragment.DEFAULT_INDEX;
            try {
                String saveBitmapToGallery = LineUpFragment.saveBitmapToGallery(fragment.captureShareImage(), context);
                Unit unit = null;
                // A null result from saveBitmapToGallery means no image was saved; unit stays null
                // and the toast below is shown.
                if (saveBitmapToGallery != null) {
                    String shareText = fragment.getString(2132018649);
                    // Sharing happens before tracking, so the event is sent only after shareImage
                    // returns normally.
                    fragment.getLineUpActions().shareImage(fragment.getActivity(), saveBitmapToGallery, shareText);
                    LineupTrackerViewModel analyticsController = fragment.getAnalyticsController();
                    TrackingEvent.Builder builder = new TrackingEvent.Builder();
                    builder.category = Category.SHARING.getValue();
                    builder.action = Action.FOOTBALL_FIELD.getValue();
                    analyticsController.tracker.track(builder.build());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getContext(), "Não foi possível gerar a imagem", 0).show();
                }
            } catch (IllegalStateException unused) {
                Toast.makeText(fragment.getContext(), "Não foi possível gerar a imagem", 0).show();
            }
        }
    }
}
