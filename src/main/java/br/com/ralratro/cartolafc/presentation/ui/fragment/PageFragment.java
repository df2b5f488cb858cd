/*
 * Wizard page showing a title, description, action button and Lottie animation described by a
 * PagesVO passed as a fragment argument. afterViews fills the views once they are bound, making
 * each hidden view visible only when its text is non-empty. The type argument selects variants:
 * 4234 shows a static drawable, and 4654 gets the orange button, logs in on click and starts the
 * animation at bind time. setUserVisibleHint starts the animation for any type as the page becomes
 * visible and rewinds it when hidden, while isAlreadyAnimationStarted stops repeated loads. For
 * other types the button finishes the wizard and opens its URL through the deep-link activity.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.PagesVO;
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity;
import br.com.ralratro.cartolafc.presentation.ui.activity.WizardActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_page)
public class PageFragment extends BaseFragment implements PageViews {

    /**
     * Same key as PageFragment_.PAGES_VO_ARG, which the builder writes.
     */
    public static final String EXTRA_PAGE = "extra_page";
    @FragmentArg(EXTRA_PAGE)
    @InstanceState
    PagesVO pagesVO;

    @ViewById(R.id.fragment_page_lottie_animation_view)
    LottieAnimationView lottieAnimationView;

    @FragmentArg("extra_type")
    @InstanceState
    int type;

    @ViewById(R.id.fragment_page_text_view_title)
    AppCompatTextView textViewTitle;

    @ViewById(R.id.fragment_page_text_view_description)
    AppCompatTextView textViewDescription;

    @ViewById(R.id.fragment_page_button_action)
    AppCompatButton buttonAction;

    /**
     * Set true only inside the composition callback and reset to false when the page is hidden or
     * the hint arrives before resume; kept across recreation.
     */
    @InstanceState
    boolean isAlreadyAnimationStarted = false;

    @AfterViews
    void afterViews() {
        // With no page data the views keep their layout defaults.
        if (null == pagesVO) return;

        if (pagesVO.isRepeat()) {
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        }

        // Type 4234 shows the drawable even when the page has an image.
        if (type == 4234) {
            lottieAnimationView.setImageResource(R.drawable.news_streamer);
        } else if (null != pagesVO.getImage() && !pagesVO.getImage().isEmpty()) {
            lottieAnimationView.setAnimation(pagesVO.getImage());
        }

        if (null != pagesVO.getTitle() && !pagesVO.getTitle().isEmpty()) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(pagesVO.getTitle());
        }

        if (null != pagesVO.getDescription() && !pagesVO.getDescription().isEmpty()) {
            textViewDescription.setVisibility(View.VISIBLE);
            textViewDescription.setText(pagesVO.getDescription());
        }

        if (null != pagesVO.getButtonTitle() && !pagesVO.getButtonTitle().isEmpty()) {
            buttonAction.setVisibility(View.VISIBLE);
            buttonAction.setText(pagesVO.getButtonTitle());
            buttonAction.setBackgroundResource(type == 4654
                                               ? R.drawable.ripple_orange
                                               : R.drawable.ripple_green);
        }

        // The hint may have been delivered before the view existed, when setUserVisibleHint skips
        // the start, so a page already visible at bind time starts here.
        if (getUserVisibleHint() && type == 4654) {
            runAnimation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before resume the views may not be bound yet, so only the flag is reset and afterViews
        // handles the start.
        if (isResumed()) {
            if (isVisibleToUser) {
                runAnimation();
                // Returning keeps the flag; the hidden path falls through and clears it so the
                // next visible call reloads the animation.
                return;
            } else {
                lottieAnimationView.cancelAnimation();
                // Rewinds to the first frame so the page restarts from the beginning next time.
                lottieAnimationView.setProgress(0);
            }
        }

        isAlreadyAnimationStarted = false;
    }

    @Click(R.id.fragment_page_button_action)
    void clickAction() {
        // The cast assumes the host is a WizardActivity; any other host throws ClassCastException.
        final WizardActivity wizardActivity = (WizardActivity) getActivity();

        if (null != wizardActivity) {
            if (type == 4654) {
                wizardActivity.doLogin();
            } else {
                wizardActivity.finish();
                startActivity(new Intent(wizardActivity, ParseDeepLinkActivity.class)
                                  .setData(Uri.parse(pagesVO.getButtonUrl())));
            }
        }
    }

    /**
     * Loads the composition asynchronously from the asset named by getImage, and only when the
     * page is marked as an animation. The flag is set even if the composition is null, and the
     * view is checked again because onDestroyView in PageFragment_ may have cleared it before the
     * callback runs.
     */
    private void runAnimation() {
        if (isAlreadyAnimationStarted || null == getContext()) return;
        if (null == pagesVO || null == pagesVO.getImage()) return;

        if (pagesVO.isAnimation()) {
            LottieComposition.Factory.fromAssetFileName(getContext(),
                                                        pagesVO.getImage(),
                                                        composition -> {
                                                            isAlreadyAnimationStarted = true;

                                                            if (null != composition && null != lottieAnimationView) {
                                                                lottieAnimationView.setComposition(composition);
                                                                lottieAnimationView.playAnimation();
                                                            }
                                                        });
        }
    }
}
