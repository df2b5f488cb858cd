/*
 * Sets up the sort modal over SortActivity. It fills in the adapter, the animation helper and the
 * presenter, then binds the list, the progress bar, the content root and the modal header's title
 * and close button before calling afterViews. No launch extras or saved state are handled here.
 * init_ runs before super.onCreate, then setContentView notifies onViewChangedNotifier_, which
 * calls onViewChanged.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.SortPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SortAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SortActivity_
    extends SortActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making the private notifier current lets init_ register this activity with it; the
        // previous notifier is restored after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, which binds the views and wires the close button.
        setContentView(R.layout.activity_sort);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Unlike the other screens, nothing is read from extras or saved state, since this activity
     * defines neither.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        sortAdapter = SortAdapter_.getInstance_(this);
        customAnimations = CustomAnimationsImpl_.getInstance_(this);
        sortPresenter = SortPresenterImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SortActivity_.IntentBuilder_ intent(Context context) {
        return new SortActivity_.IntentBuilder_(context);
    }

    public static SortActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SortActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_sort_recycler_view));
        contentLoadingProgressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_sort_progress));
        // Kept as a plain View with no cast, so any root type in the layout fits.
        viewContentRoot = hasViews.internalFindViewById(R.id.activity_sort_content_root);
        // The title and close ids belong to the modal header, so the layout must include that
        // header for these fields to be set.
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_modal_header_textview_title));
        appCompatImageViewClose = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_modal_header_imageview_close));
        // The null check makes the close button optional: without it in the layout, no click
        // handler is attached and nothing fails.
        if (appCompatImageViewClose!= null) {
            appCompatImageViewClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The explicit outer reference sends the tap to clickBack on this activity.
                    SortActivity_.this.clickBack();
                }

            });
        }
        // Runs after every field above is bound and the close listener is attached.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SortActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SortActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SortActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
