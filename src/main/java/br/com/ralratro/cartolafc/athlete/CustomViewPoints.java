/*
 * A compound view that inflates its own layout of an icon, a colored text view and a points text,
 * exposes each one as a public final field, and reads one dimension attribute from XML into
 * sizeInDp.
 */
package br.com.ralratro.cartolafc.athlete;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView;
import br.com.ralratro.cartolafc.CustomViewStyleables;

public class CustomViewPoints extends LinearLayoutCompat {

    public boolean isCompact;
    public final AppCompatImageView iconView;
    public final CustomTextColorView colorTextView;
    public final AppCompatTextView pointsText;
    public float sizeInDp;

    public Double points;

    public CustomViewPoints(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewPoints(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // When no attributes are given, as when the view is built from code, sizeInDp stays 0.
        if (attrs != null) {
            // Index 0 is the first attribute in customViewPoints; getDimension returns pixels,
            // falling back to text_size_small_s14, and dividing by density turns, for example, 28
            // px at density 2.0 into 14.
            TypedArray typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    CustomViewStyleables.customViewPoints,
                    0,
                    0);
            if (typedArray != null) {
                // Stored in dp rather than pixels
                sizeInDp = typedArray.getDimension(
                    0,
                    getResources().getDimension(R.dimen.text_size_small_s14)) / getResources().getDisplayMetrics().density;
                typedArray.recycle();
            }
        }

        // With attachToRoot set to true, the inflated children become children of this view, and
        // the findViewById calls below depend on that, so inflation has to come first.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_view_points, this, true);
        pointsText = findViewById(R.id.points_text);
        colorTextView = findViewById(R.id.color_text_view);
        iconView = findViewById(R.id.icon_view);
    }

}
