/*
 * Shows a dialog with two sponsors' brand images, two checkboxes and a button that is enabled only
 * while both boxes are checked. showRegulationDialog closes any dialog held in the morpheus field,
 * builds and shows a new one through CustomMorpheusBuilder, stores it in that field and then wires
 * its views. hideRegulationDialog animates the dialog held in that same field, so the two methods
 * must be called on one instance.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;

class RegulationDialog extends DialogHandler {

    private Context context;
    private Morpheus morpheus;
    private CustomMorpheusBuilder morpheusBuilder;


    public RegulationDialog(Context context) {
        this.context = context;
        morpheusBuilder = new CustomMorpheusBuilder(context);
    }

    public void showRegulationDialog(SponsorshipVO firstSponsor, SponsorshipVO secondSponsor, RegulationListener listener) {
        // The current dialog, which is still null on the first call, goes to the inherited
        // closeDialog before the field is overwritten, while it can still be reached.
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildRegulationDialog(firstSponsor, secondSponsor, listener).show();
        // Runs after the new dialog is stored, because setupView looks up every view through the
        // morpheus field.
        setupView(firstSponsor, secondSponsor);
    }

    public void hideRegulationDialog() {
        // Does nothing if no dialog has been shown yet or the dialog has no builder.
        if (morpheus != null && morpheus.getBuilder() != null) {
            // The content springs out and gets closeDialogAnim(morpheus) as its third argument,
            // while the scroll content only fades out.
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_regulation_dialog_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_regulation_dialog_scroll_content, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setupView(SponsorshipVO firstSponsor, SponsorshipVO secondSponsor) {
        // Both sponsors must be non-null here, since their brand images are read without a check.
        ImageView sponsorFirst = (ImageView) morpheus.findViewById(R.id.view_regulation_dialog_first_sponsor);
        downloadRegularImage(context, firstSponsor.getSponsorBrandImage(), sponsorFirst);

        ImageView sponsorSecond = (ImageView) morpheus.findViewById(R.id.view_regulation_dialog_second_sponsor);
        downloadRegularImage(context, secondSponsor.getSponsorBrandImage(), sponsorSecond);

        AppCompatCheckBox checkboxFirst = (AppCompatCheckBox) morpheus.findViewById(R.id.view_regulation_dialog_first_checkbox);
        AppCompatCheckBox checkboxSecond = (AppCompatCheckBox) morpheus.findViewById(R.id.view_regulation_dialog_second_checkbox);
        CustomButton button = (CustomButton) morpheus.findViewById(R.id.view_regulation_dialog_button);
        // Each listener combines its own new state with the other box's current state. Checking
        // the first box while the second is clear gives false; checking the second one afterwards
        // gives true. The button's starting state is not set here.
        if (checkboxFirst != null && checkboxSecond != null && button != null) {
            checkboxFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    button.setEnabled(isChecked && checkboxSecond.isChecked());
                }
            });

            checkboxSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    button.setEnabled(isChecked && checkboxFirst.isChecked());
                }
            });
        }

    }
}
