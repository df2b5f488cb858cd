/*
 * Subclass that carries out what WizardActivity's annotations declare: it reads the type and page
 * list from the Intent, restores saved fields, finds views, wires click handlers and builds launch
 * Intents through IntentBuilder_. In onCreate, init_ runs before the base onCreate, so fields are
 * already set when the base code reads type. setContentView then notifies onViewChanged, which
 * binds widgets and finally calls afterViews. The three @InstanceState fields are written in
 * onSaveInstanceState and read back when the activity is next created.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.PagesVO;
import br.com.ralratro.cartolafc.presentation.presenter.WizardPresenterImpl_;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WizardActivity_ extends WizardActivity
        implements HasViews, OnViewChangedListener {

    /**
     * These keys are the same strings as WizardActivity.EXTRA_TYPE and EXTRA_LIST_PAGES, so the
     * extras the builder writes are the ones injectExtras_ reads.
     */
    public static final String TYPE_EXTRA = "extra_type";
    public static final String PAGES_VO_ARRAY_LIST_EXTRA = "extra_list_pages";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier while init_ runs makes the
        // registerOnViewChangedListener call attach here. The previous notifier is restored before
        // the content view is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here notifies onViewChangedNotifier_, so view binding and afterViews
        // run only after the base onCreate has finished.
        setContentView(R.layout.activity_wizard);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = WizardPresenterImpl_.getInstance_(this);
        // Extras are read first and saved state second, so on recreation the saved type, page list
        // and currentPage replace the Intent values.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView overload notifies only after the view tree exists, so the lookups in
        // onViewChanged can find the widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the inflated layout comes back null, and a click listener is
        // attached only to a view that was found.
        imageViewPrevious = (AppCompatImageView) hasViews.internalFindViewById(R.id.activity_wizard_image_view_previous);
        imageViewNext = (AppCompatImageView) hasViews.internalFindViewById(R.id.activity_wizard_image_view_next);
        textViewSkip = (AppCompatTextView) hasViews.internalFindViewById(R.id.activity_wizard_text_view_skip);
        textViewNews = (AppCompatTextView) hasViews.internalFindViewById(R.id.activity_wizard_text_view_news);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.activity_wizard_view_pager);
        circleIndicator = (CircleIndicator) hasViews.internalFindViewById(R.id.activity_wizard_circle_indicator);
        if (imageViewPrevious != null) {
            imageViewPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WizardActivity_.this.clickPrevious();
                }
            });
        }
        if (imageViewNext != null) {
            imageViewNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WizardActivity_.this.clickNext();
                }
            });
        }
        if (textViewSkip != null) {
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WizardActivity_.this.clickSkip();
                }
            });
        }
        if (textViewNews != null) {
            textViewNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WizardActivity_.this.clickNews();
                }
            });
        }
        // afterViews is called last, once every widget field and click handler is in place.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys present in the extras overwrite fields, so a missing type stays 0 and a
        // missing list stays null.
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(PAGES_VO_ARRAY_LIST_EXTRA)) {
                pagesVOArrayList = extras_.getParcelableArrayList(PAGES_VO_ARRAY_LIST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent has its extras read into the fields again, but the pager and
        // buttons are not rebuilt here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The keys are the field names, and restoreSavedInstanceState_ reads the same ones back.
        savedInstanceState.putInt("currentPage", currentPage);
        savedInstanceState.putInt("type", type);
        savedInstanceState.putParcelableArrayList("pagesVOArrayList", pagesVOArrayList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first launch there is no bundle, so the extra values stay in effect. Otherwise a
        // missing key reads as 0 or null.
        if (savedInstanceState == null) {
            return;
        }
        currentPage = savedInstanceState.getInt("currentPage");
        type = savedInstanceState.getInt("type");
        pagesVOArrayList = savedInstanceState.getParcelableArrayList("pagesVOArrayList");
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WizardActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context, and the fragment is kept so the
            // result can be delivered to it.
            super(fragment.getActivity(), WizardActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result returns to that fragment. From an Activity context, it
            // returns to that activity with any stored options. From any other context the
            // activity is started plainly and the request code is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * These typed setters write the extras under the keys that injectExtras_ reads.
         */
        public IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public IntentBuilder_ pagesVOArrayList(ArrayList<PagesVO> pagesVOArrayList) {
            return super.extra(PAGES_VO_ARRAY_LIST_EXTRA, pagesVOArrayList);
        }

    }

}
