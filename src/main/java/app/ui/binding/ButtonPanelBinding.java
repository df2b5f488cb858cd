/*
 * Keeps references to a panel's views: two material buttons, a frame and a message text under a
 * linear layout root. All are final fields assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import binding.BindingRoot;

public final class ButtonPanelBinding implements BindingRoot {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final TextView messageView;
    @NonNull public final MaterialButton secondButton;

    public ButtonPanelBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton firstButton,
                               @NonNull FrameLayout frameLayout, @NonNull TextView messageView,
                               @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.frameLayout = frameLayout;
        this.messageView = messageView;
        this.secondButton = secondButton;
    }

    @Override public final @NonNull View getRoot() {
        // Only the LinearLayout passed first to the constructor is exposed as root. The buttons,
        // frame and message are reached through their fields.
        return rootLayout;
    }
}
