/*
 * Shows a single image whose drawable resource id arrives in the fragment's arguments; the layout
 * is inflated first and the image is filled in onViewCreated.
 */
package ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

public class TrophyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trophy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);

        Context context = view.getContext();
        // The arguments must be set before the view is created and must carry the drawable id
        // under extra_cup.
        Bundle bundle = getArguments();
        int extra_cup = bundle.getInt("extra_cup");
        // The drawable is resolved through the view's context, so that context's theme applies.
        Drawable drawable = ContextCompat.getDrawable(context, extra_cup);
        imageView.setImageDrawable(drawable);
    }

}
