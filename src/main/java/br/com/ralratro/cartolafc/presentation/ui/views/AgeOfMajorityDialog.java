/*
 * Shows and hides an age-confirmation dialog built with the Morpheus library.
 * showAgeOfMajorityDialog first passes any earlier dialog to closeDialog, builds a new one wired
 * to the caller's Listener, and loads the image at the given URL into its main image view.
 * hideAgeOfMajorityDialog plays a spring-out and a fade-out animation on the dialog's content, and
 * the first animation is given closeDialogAnim for that same dialog.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.widget.ImageView;

import br.com.ralratro.cartolafc.R;

import com.brunovieira.morpheus.Anim;
import com.brunovieira.morpheus.Morpheus;

public class AgeOfMajorityDialog extends DialogHandler {

    private Context context;
    private Morpheus morpheus;
    private CustomMorpheusBuilder morpheusBuilder;

    public AgeOfMajorityDialog(Context context) {
        this.context = context;
        morpheusBuilder = new CustomMorpheusBuilder(context);
    }


    public void showAgeOfMajorityDialog(String url, Listener ageOfMajorityListener) {
        closeDialog(morpheus);
        morpheus = morpheusBuilder.buildAgeOfMajorityDialog(ageOfMajorityListener).show();
        ImageView imageView = (ImageView) morpheus.findViewById(R.id.view_age_of_majority_dialog_image_main);
        downloadRegularImage(context, url, imageView);
    }

    public void hideAgeOfMajorityDialog() {
        // Does nothing when no dialog has been shown yet or the dialog has no builder.
        if (morpheus != null && morpheus.getBuilder() != null) {
            morpheus.getBuilder()
                    .addViewToAnim(R.id.view_age_majority_dialog_sub_content, Anim.ANIM_SPRING_OUT, closeDialogAnim(morpheus))
                    .addViewToAnim(R.id.view_age_majority_dialog_content_main, android.R.anim.fade_out)
                    .startAnimation();
        }
    }

    /**
     * Each callback receives the dialog instance, so the caller can act on the dialog that raised
     * it.
     */
    public interface Listener {
        void acceptCondition(Morpheus morpheus);
        void declineCondition(Morpheus morpheus);
        void cancelCondition(Morpheus morpheus);
    }
}
