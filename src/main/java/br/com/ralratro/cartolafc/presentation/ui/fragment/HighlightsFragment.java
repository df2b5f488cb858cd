/*
 * Fills one highlight card from its fragment arguments once the layout's views exist. It sets a
 * title, a description and one of three layouts picked by the type argument. The sponsored layout
 * loads a remote image into the background, the classic layout hides the background and gives
 * shield and photo URLs to the profile view, and the knockout layout shows a drawable resource.
 * The arguments are copied into the fields before afterViews runs, so the switch reads values that
 * are already set.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@EFragment(R.layout.fragment_highlights)
public class HighlightsFragment extends Fragment {

    /**
     * These values are only compared in the switch in afterViews; any other value, including the 0
     * left by an absent argument, takes the default branch.
     */
    public static final int TYPE_SPONSORED = 2131;
    public static final int TYPE_CLASSIC = 3452;
    public static final int TYPE_KNOCKOUT = 4643;


    /**
     * These are the bundle keys for the arguments below; the builder in HighlightsFragment_ writes
     * the same literal strings, so the values must stay equal.
     */
    public static final String EXTRA_IMAGE_URL = "extra_image_url";
    public static final String EXTRA_IMAGE_RESOURCE = "extra_image_resource";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DESCRIPTION = "extra_description";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SHIELD_URL = "extra_shield_url";
    public static final String EXTRA_PROFILE_URL = "extra_profile_url";

    @ViewById(R.id.fragment_highlights_custom_profile_view)
    CustomViewProfile customViewProfile;

    @ViewById(R.id.fragment_highlights_image_view_background)
    AppCompatImageView appCompatImageViewBackground;

    @ViewById(R.id.fragment_highlights_text_view_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.fragment_highlights_text_view_description)
    AppCompatTextView appCompatTextViewDescription;

    @FragmentArg(value = EXTRA_IMAGE_URL)
    String imageUrl;

    @FragmentArg(value = EXTRA_IMAGE_RESOURCE)
    int imageResource;

    @FragmentArg(value = EXTRA_TITLE)
    String title;

    @FragmentArg(value = EXTRA_DESCRIPTION)
    String description;

    @FragmentArg(value = EXTRA_TYPE)
    int type;

    @FragmentArg(value = EXTRA_SHIELD_URL)
    String shieldUrl;

    @FragmentArg(value = EXTRA_PROFILE_URL)
    String profileUrl;

    @AfterViews
    void afterViews() {
        // This runs on every view creation; from then on the same instance is kept across
        // configuration changes.
        setRetainInstance(true);
        // A null or empty value leaves the text the layout already shows, so a blank argument
        // never clears the view.
        if (title != null && !title.isEmpty()) {
            appCompatTextViewTitle.setText(title);
        }
        if (description != null && !description.isEmpty()) {
            appCompatTextViewDescription.setText(description);
        }
        switch (type) {
            case TYPE_SPONSORED:
                // The fresh params have width 0, which ConstraintLayout treats as
                // match-constraint, plus wrap-content height and zero margins; with
                // adjustViewBounds the height then follows the loaded image's aspect ratio.
                appCompatImageViewBackground.setLayoutParams(resetMargins());
                appCompatImageViewBackground.setAdjustViewBounds(true);
                appCompatImageViewBackground.setVisibility(View.VISIBLE);
                customViewProfile.setVisibility(View.GONE);
                Context context = getContext();
                // getContext returns null when the fragment is detached, and then the download is
                // skipped.
                if (context != null) {
                    ImageLoader.downloadImage(imageUrl, AppCompatResources.getDrawable(context, R.drawable.vector_placeholder_league), appCompatImageViewBackground, true);
                }
                break;
            case TYPE_CLASSIC:
                appCompatImageViewBackground.setVisibility(View.GONE);
                customViewProfile.setVisibility(View.VISIBLE);
                // The shield and photo are set before bindViews so the profile binds with both
                // URLs in place.
                customViewProfile.setShield(shieldUrl);
                customViewProfile.setPhoto(profileUrl);
                customViewProfile.bindViews();
                break;
            case TYPE_KNOCKOUT:
                appCompatImageViewBackground.setVisibility(View.VISIBLE);
                customViewProfile.setVisibility(View.GONE);
                appCompatImageViewBackground.setImageResource(imageResource);
                break;
            // An unknown type changes neither view's visibility and leaves the layout defaults.
            default:
                break;
        }
    }

    private ConstraintLayout.LayoutParams resetMargins() {
        ConstraintLayout.LayoutParams marginLayoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(0, 0, 0, 0);
        return marginLayoutParams;
    }

    /**
     * This marks ints that must be one of the three type constants; it is kept only in source, so
     * the check has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_SPONSORED, TYPE_CLASSIC, TYPE_KNOCKOUT})
    public @interface Type {
    }
}
