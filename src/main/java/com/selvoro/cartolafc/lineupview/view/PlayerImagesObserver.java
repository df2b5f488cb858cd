/*
 * Copies a ShareElements snapshot into the header inside the lineup card's footer. It sets the
 * visibility of the pro flag, loads the photo and crest with their placeholders, and stores the
 * round as a tag on the round view. Each of the four views is looked up again from
 * fragment.viewBinding and skipped when any link of the chain is null, so one missing view does
 * not stop the others.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ImageViewExtensionKt;
import app.layout.bindings.FootballFieldBinding;
import app.layout.bindings.HeaderBinding;
import app.layout.bindings.LineUpCardBinding;
import app.layout.bindings.LineUpScreenBinding;
import app.share.ShareElements;

public final class PlayerImagesObserver implements Observer {
    public final LineUpFragment fragment;

    public PlayerImagesObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View roundView = null;
        ShareElements shareElements = (ShareElements) obj;
        LineUpFragment fragment = this.fragment;
        LineUpCardBinding lineUpHeader;
        FootballFieldBinding footer;
        HeaderBinding header;
        ImageView imageView = null;
        LineUpScreenBinding binding = fragment.viewBinding;
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (footer = lineUpHeader.footer) != null && (header = footer.header) != null) {
            imageView = header.proFlagView;
        }
        if (imageView != null) {
            // The pro flag is VISIBLE (0) only when getProFlag returns true, otherwise GONE (8).
            imageView.setVisibility(shareElements.getProFlag() ? 0 : 8);
        }
        ImageView photoImageView = null;
        binding = fragment.viewBinding;
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (footer = lineUpHeader.footer) != null && (header = footer.header) != null) {
            photoImageView = header.photoView;
        }
        if (photoImageView != null) {
            // Photo and crest use the same loader, each with its own placeholder resource. They
            // differ only in the last flag: true for the photo, false for the crest.
            ImageViewExtensionKt.loadImage(photoImageView, shareElements.getPhoto(), shareElements.getPhotoPlaceholderResId(), true);
        }
        ImageView crestImageView = null;
        binding = fragment.viewBinding;
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (footer = lineUpHeader.footer) != null && (header = footer.header) != null) {
            crestImageView = header.crestView;
        }
        if (crestImageView != null) {
            ImageViewExtensionKt.loadImage(crestImageView, shareElements.getCrest(), shareElements.getCrestPlaceholderResId(), false);
        }
        binding = fragment.viewBinding;
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (footer = lineUpHeader.footer) != null && (header = footer.header) != null) {
            roundView = header.roundView;
        }
        if (roundView != null) {
            // The round is attached as the view's tag and is not set as displayed text.
            roundView.setTag(shareElements.getRound());
        }
    }
}
