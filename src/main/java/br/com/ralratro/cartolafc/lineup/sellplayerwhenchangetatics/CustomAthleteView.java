/*
 * Compound view for one athlete. It inflates its own layout, keeps the child views and draws them
 * from the public fields nickName, position, photoUrl and highlighted. Callers set those fields
 * and then call bindViews, because assigning a field does not touch the views.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;
import compat.ContextColors;
import app.ui.widget.GlideImageLoader;
import app.text3.TextUtils2;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class CustomAthleteView extends ConstraintLayout {

    public final AppCompatImageView photoView;

    public final AppCompatImageView badgeView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView positionView;

    public final CustomButton sellButton;

    public String nickName;

    public String position;

    public String photoUrl;

    public boolean highlighted;

    public CustomAthleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAthleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_athlete, this, true);

        photoView = findViewById(R.id.iv_athlete_photo);

        // Badge
        badgeView = findViewById(R.id.iv_highlight_online);

        // Name
        nameView = findViewById(R.id.tv_athlete_name2);

        // Position
        positionView = findViewById(R.id.tv_athlete_position);

        // Button
        sellButton = findViewById(R.id.button);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    public final void bindViews() {
        // GONE rather than INVISIBLE, so a row without the badge leaves no empty gap.
        badgeView.setVisibility(highlighted ? VISIBLE : GONE);
        nameView.setText(TextUtils2.nameOrDefault(getContext(), nickName));
        positionView.setText(TextUtils2.nameOrDefault(getContext(), position));

        GlideImageLoader.loadImage(photoUrl, placeholderDrawable, photoView, false, false, true, false);
    }

    /**
     * Field initializers run after the superclass constructor and before the constructor body. So
     * getContext() already works here, and the drawable exists before any bindViews call,
     * including the one from onFinishInflate.
     */
    public final Drawable placeholderDrawable = ContextColors.getDrawable(getContext(), R.drawable.ic_filler);
}
