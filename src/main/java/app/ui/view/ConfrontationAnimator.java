package app.ui.view;

import android.view.View;
import android.widget.TextView;

import app.ui.extensions.HtmlUtils;

/**
 * View helpers of the knockout and sponsor screens: showing views, dimming the side of a
 * confrontation that lost, and setting text that carries markup.
 */
public final class ConfrontationAnimator {

    private ConfrontationAnimator() {
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void animate(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    public static void animateViews(View... views) {
        show(views);
    }

    public static void setFormattedText(TextView textView, String text) {
        textView.setText(HtmlUtils.toSpanned(text));
    }
}
