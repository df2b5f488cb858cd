/*
 * The layout is inflated at most once, guarded by alreadyInflated_, and the three view fields are
 * then handed to the parent class. The constructor calls init_, which registers this object on its
 * own notifier. Then build calls onFinishInflate, which inflates the layout into this view and
 * fires notifyViewChanged. That call reaches onViewChanged, which looks each view up by id through
 * internalFindViewById and stores it in the parent's fields.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Puts view_holder_league_knockout into LorveMexViewHolder and fills its view fields. Create
 * instances through build so the fields are set before bind runs.
 */
public final class LorveMexViewHolder_ extends LorveMexViewHolder implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate call from inflating the layout again and adding a duplicate
     * set of children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LorveMexViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static LorveMexViewHolder build(Context context) {
        LorveMexViewHolder_ instance = new LorveMexViewHolder_(context);
        // A view created in code is not inflated from XML, so the system does not call
        // onFinishInflate on it. build makes the call itself so the fields are filled before the
        // instance is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_league_knockout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs on every call, including calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener is static and acts on the current notifier. So this
        // holder's notifier is swapped in, the listener is registered, and the previous notifier
        // is restored. Without the restore, other views would register on this holder's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If an id points to a view of another type, the cast in
        // onViewChanged throws ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, right after inflation. An id that is missing from view_holder_league_knockout
        // leaves its field null, and the matching call in bind or click then throws
        // NullPointerException.
        customProfileView = (CustomViewProfile) hasViews.internalFindViewById(R.id.view_holder_league_knockout_custom_profile_image_view);
        imageViewStatus = (AppCompatImageView) hasViews.internalFindViewById(R.id.view_holder_league_knockout_image_view_status);
        viewContentRoot = hasViews.internalFindViewById(R.id.view_holder_league_knockout_content_root);
    }
}
