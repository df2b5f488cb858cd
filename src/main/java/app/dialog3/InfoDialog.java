/*
 * Builds a dialog from the ButtonBarBinding layout, using the pro league-limit title and button
 * texts. Unlike ConfirmationDialog, it sets no content descriptions. Its orange button is handled
 * by a ComparisonClickListener created with this dialog and 1.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;

import app.async.BaseDialog;
import app.binding.layouts.ButtonBarBinding;

import br.com.ralratro.cartolafc.club.comparison.ComparisonClickListener;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class InfoDialog extends BaseDialog {

    public Function0 < Unit > onDismiss;

    public static final int DEFAULT_STYLE = 0;

    public InfoDialog(@NotNull Context context) {
        super(context);
        ButtonBarBinding _binding = ButtonBarBinding.inflate(LayoutInflater.from(context));
        this.setView(_binding.root);
        String value = this.getContext().getResources().getString(R.string.league_limit_pro_title);
        _binding.title.setText(value);
        String buttonText = this.getContext().getResources().getString(R.string.league_limit_pro_button);
        DefaultOrangeButton orangeButton = _binding.orangeButton;
        orangeButton.setText(buttonText);
        // What this tap does depends on ComparisonClickListener. Nothing in this class reads
        // onDismiss.
        orangeButton.setOnClickListener(new ComparisonClickListener(this, 1));
        // The white button closes the dialog without running onDismiss.
        _binding.whiteButton.setOnClickListener(view -> dismiss());
    }


}
