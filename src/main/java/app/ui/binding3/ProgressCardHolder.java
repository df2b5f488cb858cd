/*
 * Builds a dialog whose content is the inflated progress card layout, after checking that the
 * layout holds its four required child views. The checks run in a fixed order: card, content,
 * text, then progress. The first missing view decides the error. If all four are found, the root
 * becomes the dialog view and the constructor returns. A missing child ends construction with a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames one
 * fails at once.
 */
package app.ui.binding3;

import app.async.BaseDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.NotNull;

public final class ProgressCardHolder extends BaseDialog {

    public ProgressCardHolder(@NotNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and no attachment. The root is later cast to FrameLayout, so the
        // layout's root element must be one.
        View root = inflater.inflate(R.layout.view_progress_card, null, false);

        // Holds the id of the first required child view that is missing
        int id = R.id.progress_card;
        // If the card is missing, id keeps its first value and the error names the card.
        if ((MaterialCardView) ViewBindings.findChildViewById(root, id) != null) {
            FrameLayout layout = (FrameLayout) root;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.progress_card_content) != null) {
                if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.progress_card_text) != null) {
                    if ((ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_card_progress) != null) {
                        setView(layout);
                        return;
                    }
                    id = R.id.progress_card_progress;
                } else {
                    id = R.id.progress_card_text;
                }
            } else {
                id = R.id.progress_card_content;
            }
        }

        // getResourceName gives the full package, type and entry name, so the message identifies
        // exactly which view is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
