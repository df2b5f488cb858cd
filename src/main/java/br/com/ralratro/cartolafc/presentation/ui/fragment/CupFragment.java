/*
 * Shows one cup image whose drawable resource id is held in drawable and is set into the image
 * view once the views exist.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class CupFragment extends Fragment {

    int drawable;

    AppCompatImageView imageViewCup;

    void afterViews() {
        Context context = getContext();
        if (context != null) {
            imageViewCup.setImageDrawable(ContextCompat.getDrawable(context, drawable));
        }
    }
}
