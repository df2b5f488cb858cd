/*
 * Shows and hides an age confirmation dialog and keeps a reference to the latest one. Showing
 * closes any dialog still held, builds a new one through CustomMorpheusBuilder with the caller's
 * listener and id, and displays it. It then loads the image at the given URL into the dialog's
 * main image. Hiding plays exit animations on the dialog's two content views, passing
 * closeDialogAnim for the sub-content.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.ralratro.cartolafc.R;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;

public class DialogAgeOfMajority extends DialogHandler {

    private CustomMorpheusBuilder morpheusBuilder;
    private Morpheus morpheus;

    public DialogAgeOfMajority(Context context) {
        this.morpheusBuilder = new CustomMorpheusBuilder(context);
    }

    public void showAgeOfMajorityDialog(String url, Listener listener, int id) {
        // Closes the dialog from an earlier call before replacing the reference, so a repeated
        // call does not leave a dialog open that can no longer be reached.
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildAgeOfMajorityDialog(listener, id).show();

        // The image view is looked up only after show, because it belongs to the dialog that was
        // just built.
        downloadRegularImage(url, (ImageView) morpheus.findViewById(R.id.view_age_of_majority_dialog_image_main));
    }

    /**
     * showAgeOfMajorityDialog
     * Open dialog to verify age
     */
    public void showAgeOfMajorityDialog(String url, Listener listener) {
        // Uses 0 as the id when the caller supplies none.
        int id = 0;
        showAgeOfMajorityDialog(url, listener, id);
    }

    /**
     * hideDialogAgeOfMajority
     * Close dialog age of majority morpheus
     */
    public void hideDialogAgeOfMajority() {
        // Does nothing if no dialog has been shown yet or if the dialog holds no builder.
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_age_majority_dialog_sub_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_age_majority_dialog_content_main, android.R.anim.fade_out).startAnimation();
        }
    }

    public interface Listener {
        /**
         * acceptCondition:
         * evento ao clicar no botao aceitar condicao
         */
        void acceptCondition(Morpheus morpheus, View v);

        /**
         * declineCondition:
         * evento ao clicar no botao negar condicao
         */
        void declineCondition(Morpheus morpheus, View v);


        /**
         * cancelCondition
         * Evento ao clicar no botao X
         */
        void cancelCondition(Morpheus morpheus, View v);
    }
}
