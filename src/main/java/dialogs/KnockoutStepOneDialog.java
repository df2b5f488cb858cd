/*
 * Builds a non-cancelable dialog from an inflated layout, checks that eight required child views
 * exist, then wires its two buttons. The orange button runs confirmAction and the white button
 * runs dismissAction, each through a listener class keyed by action 0, and both then dismiss the
 * dialog. Callers assign the two nullable callbacks after construction; a callback left null makes
 * its button only close the dialog.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BaseDialog;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KnockoutStepOneDialog extends BaseDialog {

    /**
     * Invoked by the action button's listener before the dialog is dismissed.
     */
    @Nullable
    public Function0<Unit> confirmAction;

    /**
     * Invoked by the cancel button's listener before the dialog is dismissed.
     */
    @Nullable
    public Function0<Unit> dismissAction;

    public KnockoutStepOneDialog(@NotNull NewLeagueKnockoutStepOneActivity activity) {
        super(activity);
        // Records the id of the first view found missing so the exception can name it.
        int i;
        // Inflating with a null parent and attachToRoot false returns the detached root, which
        // setView receives below.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_knockout_step_one, (ViewGroup) null, false);
        DefaultOrangeButton defaultOrangeButton = ViewBindings.findChildViewById(inflate, R.id.knockoutLimitedDialogActionButton);
        if (defaultOrangeButton != null) {
            DefaultWhiteButton defaultWhiteButton = ViewBindings.findChildViewById(inflate, R.id.knockoutLimitedDialogCancelButton);
            if (defaultWhiteButton != null) {
                // The text and image views are only checked for presence and no reference is kept,
                // so their content comes from the layout alone.
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.knockoutLimitedDialogMessage)) != null) {
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.knockoutLimitedDialogTitle)) != null) {
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.knockoutStepOneDialogAvailable)) != null) {
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.knockoutStepOneDialogChips)) != null) {
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.knockoutStepOneDialogTeams)) != null) {
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.knockoutStepOneDialogTrophy)) != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; another root type would throw
                                        // ClassCastException.
                                        setView((ConstraintLayout) inflate);
                                        // Back press and outside taps cannot close the dialog, so
                                        // the user leaves it only through the two buttons.
                                        setCancelable(false);
                                        // The same string serves as label and accessibility
                                        // description, so the two stay in step.
                                        defaultOrangeButton.setText(getContext().getResources().getString(R.string.knockout_step_one_know_more));
                                        defaultOrangeButton.setContentDescription(getContext().getResources().getString(R.string.knockout_step_one_know_more));
                                        // Action 0 selects the knockout-dialog branch in both
                                        // listener classes, which casts target back to this class;
                                        // another action value would cast this dialog to a
                                        // different type.
                                        defaultOrangeButton.setOnClickListener(new RoutingClickListener(this, 0));
                                        defaultWhiteButton.setOnClickListener(new SwitchClickListener(this, 0));
                                        // Returning here skips the exception below, which is
                                        // reached only when a lookup failed.
                                        return;
                                    }
                                    i = R.id.knockoutStepOneDialogTrophy;
                                } else {
                                    i = R.id.knockoutStepOneDialogTeams;
                                }
                            } else {
                                i = R.id.knockoutStepOneDialogChips;
                            }
                        } else {
                            i = R.id.knockoutStepOneDialogAvailable;
                        }
                    } else {
                        i = R.id.knockoutLimitedDialogTitle;
                    }
                } else {
                    i = R.id.knockoutLimitedDialogMessage;
                }
            } else {
                i = R.id.knockoutLimitedDialogCancelButton;
            }
        } else {
            i = R.id.knockoutLimitedDialogActionButton;
        }
        // A required view is missing from the inflated layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
