/*
 * Extends the captain view so it inflates custom_view_captain into itself, binds its five children
 * to the parent's fields and keeps the captain data across a state save and restore. Constructors
 * load the default photo drawable through init_, onFinishInflate inflates once and fires
 * onViewChanged, and the build factories call onFinishInflate for views made in code.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewCaptain_
        extends CustomViewCaptain
        implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Set on the first onFinishInflate so a later call never adds another copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewCaptain_(Context context) {
        super(context);
        init_();
    }

    public CustomViewCaptain_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewCaptain_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CustomViewCaptain build(Context context) {
        CustomViewCaptain_ instance = new CustomViewCaptain_(context);
        // Without this call a view made in code has no children, and the parent's build() would
        // find its view fields null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_captain, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough to register on it, then restores
        // the previous one so views set up around it stay separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded in the constructor, so drawablePhoto is set before the parent's build() hands it
        // to ImageLoader in PARTIAL mode.
        drawablePhoto = ContextCompat.getDrawable(getContext(), R.drawable.vector_athlete_rounded);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "hiding", "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomViewCaptain build(Context context, AttributeSet attrs) {
        CustomViewCaptain_ instance = new CustomViewCaptain_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewCaptain build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewCaptain_ instance = new CustomViewCaptain_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_captain_text_view_title));
        textViewDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_captain_text_view_description));
        imageViewPhoto = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_captain_image_view_photo));
        imageViewCaptain = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_captain_image_view_captain));
        // This child must be a CustomViewPoints; it is the view the parent hides or fills with the
        // partial score.
        customViewPoints = ((CustomViewPoints) hasViews.internalFindViewById(R.id.custom_view_captain_partial));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, parcelable);
        saveInstanceState(bundle);
        return bundle;
    }

    private void saveInstanceState(Bundle bundle) {
        // partialValue is a nullable Double, so it is stored as a Serializable; a null then comes
        // back as null instead of 0.0, as putDouble and getDouble would give.
        bundle.putSerializable("partialValue", partialValue);
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        bundle.putInt("type", type);
    }

    @Override
    public void onRestoreInstanceState(Parcelable bundleState) {
        Bundle bundle = ((Bundle) bundleState);
        Parcelable parcelable = bundle.getParcelable(INSTANCE_STATE_KEY);
        this.partialValue = ((Double) bundle.getSerializable("partialValue"));
        this.name = bundle.getString("name");
        this.photo = bundle.getString("photo");
        // Restore only sets fields and does not call build(), so the children show the restored
        // values only after build() runs again.
        this.type = bundle.getInt("type");
        super.onRestoreInstanceState(parcelable);
    }

}
