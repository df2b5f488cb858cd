/*
 * Builds a dialog from the ButtonBarBinding layout, filling its title and orange button text from
 * league-limit string resources. The orange button is handled by DialogClickListener, which runs
 * the optional onDismiss callback and then dismisses the dialog.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;

import app.async.BaseDialog;
import app.binding.layouts.ButtonBarBinding;


import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationDialog extends BaseDialog {

    /**
     * The constructor leaves this null. DialogClickListener reads it only at click time, so
     * assigning it any time before the orange button is tapped takes effect.
     */
    public Function0 < Unit > onDismiss;

    public static final int DEFAULT_STYLE = 0;

    public ConfirmationDialog(@NotNull Context context) {
        super(context);
        ButtonBarBinding _binding = ButtonBarBinding.inflate(LayoutInflater.from(context));
        this.setView(_binding.root);
        String value = this.getContext().getResources().getString(R.string.league_limit_title);
        AppCompatTextView title = _binding.title;
        title.setText(value);
        // Each text is also set as its content description, so accessibility services announce the
        // same words that are displayed.
        title.setContentDescription(this.getContext().getResources().getString(R.string.league_limit_title));
        String buttonText = this.getContext().getResources().getString(R.string.league_limit_button);
        DefaultOrangeButton orangeButton = _binding.orangeButton;
        orangeButton.setText(buttonText);
        orangeButton.setContentDescription(this.getContext().getResources().getString(R.string.league_limit_button));
        orangeButton.setOnClickListener(new DialogClickListener(this));
        // The white button closes the dialog without running onDismiss.
        _binding.whiteButton.setOnClickListener(view -> dismiss());
    }


}
