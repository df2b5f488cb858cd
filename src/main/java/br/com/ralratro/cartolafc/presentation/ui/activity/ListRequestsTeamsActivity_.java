/*
 * Prepares ListRequestsTeamsActivity before its superclass onCreate runs: it registers for view
 * changes, obtains the error dialog, the requests adapter, the presenter and the animations, and
 * copies the league slug from the intent. Setting the requests layout then runs onViewChanged,
 * which binds the toolbar, list, empty state and progress views, attaches the back click and calls
 * afterViews. IntentBuilder_ puts the slug under the same key that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.ListRequestTeamsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RequestsTeamsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the error screen, the adapter, the presenter and
 * the animations, reads the "LEAGUE_SLUG" extra, sets the requests layout, binds its views and the back button.
 */
public final class ListRequestsTeamsActivity_
    extends ListRequestsTeamsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder_.slug writes this key and injectExtras_ reads it; the value is a String, read
     * with getString.
     */
    public final static String SLUG_EXTRA = "LEAGUE_SLUG";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current while init_ registers the activity, so later
        // notifyViewChanged calls reach onViewChanged; the old notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means the views are bound, and afterViews runs,
        // only once the superclass has created itself.
        setContentView(R.layout.activity_list_request_teams);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorDialog = ErrorDialog_.getInstance_(this);
        requestsTeamsAdapter = RequestsTeamsAdapter_.getInstance_(this);
        listRequestsTeamsPresenter = ListRequestTeamsPresenterImpl_.getInstance_(this);
        customAnimations = CustomAnimationsImpl_.getInstance_(this);
        // Reading the slug here makes it available to the superclass's onCreate.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null for an id that is not in the layout; a wrong view type fails
        // only at the caller's cast.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after setting the content, so any of them rebinds the view fields
        // and reruns afterViews.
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
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        this.backToolbar = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        this.toolbarTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        this.recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_list_requests_teams_recyclerview));
        this.viewContent = hasViews.internalFindViewById(R.id.activity_list_requests_teams_recyclerview);
        this.linearLayoutCompatEmptyState = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.activity_list_requests_content_empty_state));
        this.progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_list_requests_teams_progress));
        // Only the back image gets a click listener here, and only when the layout has it; no
        // listener is set on the toolbar itself.
        if (this.backToolbar != null) {
            this.backToolbar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ListRequestsTeamsActivity_.this.clickButtonBack();
                }
            });
        }
        // Called once the fields above are assigned, so afterViews may use them; fields stay null
        // for views the layout lacks.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A missing key, or no extras at all, leaves slug as it was.
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the slug from the new intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ListRequestsTeamsActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when the builder was made from a support fragment; that fragment then
         * receives the result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ListRequestsTeamsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ListRequestsTeamsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment comes first; otherwise an activity context starts the screen
            // for a result with lastOptions, and any other context starts it plainly, dropping
            // requestCode because nothing there can receive a result.
            if (fragmentSupport_ != null) {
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

        public ListRequestsTeamsActivity_.IntentBuilder_ slug(String slug) {
            // Stores the slug under SLUG_EXTRA and returns this builder, so calls can chain.
            return super.extra(SLUG_EXTRA, slug);
        }
    }
}
