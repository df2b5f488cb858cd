/*
 * A compound view showing a head-to-head between two sides, A and B. Each side has a profile, a
 * crest, a score and an athlete count, and the sides share a date line and a draw label. Callers
 * set the public fields and then call refreshViews, which pushes every field into the child views
 * in one pass; the constructor calls it once with the defaults. layoutMode chooses which side, if
 * any, is dimmed, and the boolean flags toggle the scores, arrows and crests.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import compat.ContextColors;
import app.text3.TextUtils2;
import app.ui.view.ConfrontationAnimator;

import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import java.util.Locale;

public class CustomConfrontationView extends LinearLayoutCompat {

    public final CustomViewProfile profileA;
    public final CustomViewProfile profileB;

    public final AppCompatImageView crestA;
    public final AppCompatImageView crestB;

    public final AppCompatTextView dateView;
    public final AppCompatTextView drawLabel;

    public final AppCompatTextView totalA;
    public final AppCompatTextView totalB;

    public final CustomTextColorView colorA;
    public final CustomTextColorView colorB;

    public final ImageView arrowLeft;
    public final ImageView arrowRight;

    public boolean showScores;
    public boolean showBadge;
    public boolean showCrest;

    public String dateText;

    public String shieldA = "";
    public String shieldB = "";

    public String photoA = "";
    public String photoB = "";

    public String titleA = "";
    public String titleB = "";

    /**
     * A null score shows the empty-traces placeholder instead of a number.
     */
    public Double scoreA;
    public Double scoreB;

    /**
     * A null count is shown as 0 in the athlete total.
     */
    public Integer pointsA;
    public Integer pointsB;

    /**
     * The recognised values are 2211, 2121 and 1221; any other value leaves the alphas set by the
     * previous refresh untouched.
     */
    public int layoutMode = 2211;

    public boolean showArrows = false;
    public OnClickListener clickListener;

    public CustomConfrontationView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomConfrontationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);

        // Resolved once and given to both score views as their neutral colour.
        final int neutralColor = ContextColors.getColor(getContext(), R.color.gray_03_100);

        // Inflation must come before the findViewById calls below, which look up children of the
        // inflated layout inside this view.
        inflate(getContext(), R.layout.custom_view_confrontation, this);

        profileA = findViewById(R.id.custom_view_confrontation_house_profile_view);
        profileB = findViewById(R.id.custom_view_confrontation_visiting_profile_view);

        crestA = findViewById(R.id.custom_view_confrontation_house_image_view_badge_pro);
        crestB = findViewById(R.id.custom_view_confrontation_visiting_image_view_badge_pro);

        dateView = findViewById(R.id.custom_view_confrontation_text_view_title);
        drawLabel = findViewById(R.id.custom_view_confrontation_text_view_description);

        totalA = findViewById(R.id.custom_view_confrontation_house_text_view_scored_athletes_result);
        totalB = findViewById(R.id.custom_view_confrontation_text_view_scored_athletes_result);

        colorA = findViewById(R.id.custom_view_confrontation_house_text_color_points_value);
        colorB = findViewById(R.id.custom_view_confrontation_visiting_text_color_points_value);

        arrowLeft = findViewById(R.id.captainLess1);
        arrowRight = findViewById(R.id.captainLess2);

        colorA.setNeutralColor(neutralColor);
        colorB.setNeutralColor(neutralColor);

        // The two profiles get different listener classes, both bound to this view with selector
        // 0.
        profileA.setOnClickListener(new MultiActionClickListener(this, 0));
        profileB.setOnClickListener(new CallbackClickListener(this, 0));

        refreshViews();
    }

    /**
     * Can be called after any field change, because it rewrites every child from the current field
     * values rather than tracking what changed.
     */
    public void refreshViews() {
        // A null dateText falls back through TextUtils2.nameOrDefault.
        dateView.setText(TextUtils2.nameOrDefault(getContext(), dateText));

        profileA.setShield(shieldA);
        profileA.setPhoto(photoA);
        profileA.setTitle(titleA);
        profileA.bindViews();
        setScoreText(colorA, scoreA);
        totalA.setText(getContext().getString(R.string.scored_athletes_value, pointsA != null ? pointsA : 0));

        profileB.setShield(shieldB);
        profileB.setPhoto(photoB);
        profileB.setTitle(titleB);
        profileB.bindViews();
        setScoreText(colorB, scoreB);
        totalB.setText(getContext().getString(R.string.scored_athletes_value, pointsB != null ? pointsB : 0));

        // dims the side that lost; both sides stay bright otherwise
        switch (layoutMode) {
            case 2211:
                ConfrontationAnimator.animate(1.0f, profileA, profileB, colorA, colorB);
                break;
            // For 2121, A's profile and score drop to 0.5 alpha while B's go to 1.0; 1221 is the
            // mirror image.
            case 2121:
                ConfrontationAnimator.animate(0.5f, profileA, colorA);
                ConfrontationAnimator.animate(1.0f, profileB, colorB);
                break;
            case 1221:
                ConfrontationAnimator.animate(0.5f, profileB, colorB);
                ConfrontationAnimator.animate(1.0f, profileA, colorA);
                break;
        }

        // When scores are off, the totals and the draw label are removed from the layout with GONE
        // rather than faded out.
        if (showScores) {
            ConfrontationAnimator.animateViews(totalA, totalB, drawLabel);
        } else {
            final View[] views = {totalA, totalB, drawLabel};
            for (final View view : views) {
                view.setVisibility(GONE);
            }
        }

        if (showArrows) {
            arrowLeft.setVisibility(VISIBLE);
            arrowRight.setVisibility(VISIBLE);
        } else {
            arrowLeft.setVisibility(GONE);
            arrowRight.setVisibility(GONE);
        }

        // crestB follows showBadge and crestA follows showCrest, so the two sides are toggled
        // independently.
        crestB.setVisibility(showBadge ? VISIBLE : GONE);
        crestA.setVisibility(showCrest ? VISIBLE : GONE);
    }

    /**
     * With showScores set, the value goes through setFormattedValue with the decimal format
     * string. Otherwise it is formatted straight into the text with Locale.ENGLISH, so the device
     * locale does not change the number formatting.
     */
    public void setScoreText(final CustomTextColorView textView, final Double value) {
        if (value != null) {
            if (showScores) {
                textView.setFormattedValue(value, getContext().getString(R.string.decimal_value));
            } else {
                textView.setText(String.format(Locale.ENGLISH, getContext().getString(R.string.decimal_value), value));
            }
        } else {
            textView.setDefaultValue(R.string.empty_traces);
        }
    }
}
