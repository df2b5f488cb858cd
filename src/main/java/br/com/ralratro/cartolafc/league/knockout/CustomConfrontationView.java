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

/**
 * Head-to-head card for two sides, A and B. Set the public fields, then call refreshViews; nothing
 * updates on its own.
 */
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

    public Double scoreA;
    public Double scoreB;

    public Integer pointsA;
    public Integer pointsB;

    public int layoutMode = 2211;

    public boolean showArrows = false;
    public OnClickListener clickListener;

    public CustomConfrontationView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomConfrontationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);

        final int neutralColor = ContextColors.getColor(getContext(), 2131099870);

        inflate(getContext(), 2131558540, this);

        profileA = findViewById(2131362580);
        profileB = findViewById(2131362588);

        crestA = findViewById(2131362579);
        crestB = findViewById(2131362587);

        dateView = findViewById(2131362586);
        drawLabel = findViewById(2131362584);

        totalA = findViewById(2131362582);
        totalB = findViewById(2131362585);

        colorA = findViewById(2131362581);
        colorB = findViewById(2131362589);

        arrowLeft = findViewById(2131362362);
        arrowRight = findViewById(2131362363);

        colorA.setNeutralColor(neutralColor);
        colorB.setNeutralColor(neutralColor);

        profileA.setOnClickListener(new MultiActionClickListener(this, 0));
        profileB.setOnClickListener(new CallbackClickListener(this, 0));

        // Runs once with the field defaults: empty strings, null scores, mode 2211.
        refreshViews();
    }

    public void refreshViews() {
        dateView.setText(TextUtils2.nameOrDefault(getContext(), dateText));

        profileA.setShield(shieldA);
        profileA.setPhoto(photoA);
        profileA.setTitle(titleA);
        profileA.bindViews();
        setScoreText(colorA, scoreA);
        // Null points show as 0.
        totalA.setText(getContext().getString(2132018615, pointsA != null ? pointsA : 0));

        profileB.setShield(shieldB);
        profileB.setPhoto(photoB);
        profileB.setTitle(titleB);
        profileB.bindViews();
        setScoreText(colorB, scoreB);
        totalB.setText(getContext().getString(2132018615, pointsB != null ? pointsB : 0));

        // dims the side that lost; both sides stay bright otherwise
        switch (layoutMode) {
            case 2211:
                ConfrontationAnimator.animate(1.0f, profileA, profileB, colorA, colorB);
                break;
            case 2121:
                ConfrontationAnimator.animate(0.5f, profileA, colorA);
                ConfrontationAnimator.animate(1.0f, profileB, colorB);
                break;
            case 1221:
                ConfrontationAnimator.animate(0.5f, profileB, colorB);
                ConfrontationAnimator.animate(1.0f, profileA, colorA);
                break;
        }

        // Hidden totals use GONE, so they take no space in the layout.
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

        // crestB follows showBadge, while crestA follows showCrest.
        crestB.setVisibility(showBadge ? VISIBLE : GONE);
        crestA.setVisibility(showCrest ? VISIBLE : GONE);
    }

    /**
     * A null score shows the placeholder string. Otherwise the value uses the same format either
     * way, and only showScores decides whether it goes through setFormattedValue.
     */
    public void setScoreText(final CustomTextColorView textView, final Double value) {
        if (value != null) {
            if (showScores) {
                textView.setFormattedValue(value, getContext().getString(2132017777));
            } else {
                // Locale.ENGLISH keeps the decimal separator independent of the device locale, for
                // example 52.3 rather than 52,3.
                textView.setText(String.format(Locale.ENGLISH, getContext().getString(2132017777), value));
            }
        } else {
            textView.setDefaultValue(2132017950);
        }
    }
}
