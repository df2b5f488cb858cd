/*
 * Shows up to five match results as tinted indicator images, ordered by a direction read from XML
 * attributes. The constructor stores the direction. initialize runs once the five image fields are
 * bound: it applies the direction through setupDirection and redraws any stored results.
 * fillMatchesValue tints one image per result string.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomMatchesView extends LinearLayoutCompat {

    /**
     * Checked at source level only, so direction values are not validated at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({START, END, NONE})
    @interface Direction {
    }
    private static final int START = 2020;
    private static final int END = 3030;
    private static final int NONE = 1010;

    private static final String VICTORY = "v";
    private static final String DEFEAT = "d";
    private static final String DRAW = "e";

    AppCompatImageView firstImage;

    AppCompatImageView secondImage;

    AppCompatImageView thirdImage;

    AppCompatImageView fourthImage;

    AppCompatImageView fifthImage;

    /**
     * Stays NONE when the view has no attributes or the attribute is unset.
     */
    private int directionIndicator = NONE;

    /**
     * Kept so initialize can redraw the results after the images are bound.
     */
    String[] resultList;

    public CustomMatchesView(Context context) {
        this(context, null);
    }

    public CustomMatchesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMatchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the first attribute of the CustomMatchesView styleable, then recycles the
            // pooled TypedArray.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomMatchesView, 0, 0);
            directionIndicator = array.getInt(0, NONE);
            array.recycle();
        }
    }

    void initialize() {
        setupDirection(directionIndicator);
        if (resultList != null) {
            fillMatchesValue(resultList);
        }
    }

    /**
     * Hides all five images first so earlier results do not linger. With START the order is
     * reversed: {"v", "d"} turns the fifth image green and the fourth red. Otherwise the same
     * input turns the first image green and the second red. Any other entry, "e" included, is
     * tinted gray. Expects at most five entries, one per image.
     */
    public void fillMatchesValue(String... resultList) {
        this.resultList = resultList;
        ViewsUtils.setGoneViews(firstImage, secondImage, thirdImage, fourthImage, fifthImage);
        AppCompatImageView[] imageViews = (directionIndicator == START ?
                new AppCompatImageView[]{fifthImage, fourthImage, thirdImage, secondImage, firstImage} :
                new AppCompatImageView[]{firstImage, secondImage, thirdImage, fourthImage, fifthImage});
        for (int i = 0; i < resultList.length; i++) {
            // Null entries and unbound images stay hidden.
            if (resultList[i] != null && imageViews[i] != null) {
                String s = resultList[i];
                switch (s) {
                    case VICTORY:
                        imageViews[i].setColorFilter(ContextCompat.getColor(getContext(), R.color.green_01_100));
                        imageViews[i].setVisibility(VISIBLE);
                        break;
                    case DEFEAT:
                        imageViews[i].setColorFilter(ContextCompat.getColor(getContext(), R.color.red_01_100));
                        imageViews[i].setVisibility(VISIBLE);
                        break;
                    default:
                        imageViews[i].setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_02_100));
                        imageViews[i].setVisibility(VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * START marks the first image high and END marks the fifth. NONE sets both to normal, and
     * other values change nothing. Needs firstImage and fifthImage bound; the middle three images
     * are not touched.
     */
    public void setupDirection(@Direction int direction) {
        switch (direction) {
            case START:
                firstImage.setImageResource(R.drawable.vector_indicator_high);
                fifthImage.setImageResource(R.drawable.vector_indicator_normal);
                break;
            case END:
                firstImage.setImageResource(R.drawable.vector_indicator_normal);
                fifthImage.setImageResource(R.drawable.vector_indicator_high);
                break;
            case NONE:
                firstImage.setImageResource(R.drawable.vector_indicator_normal);
                fifthImage.setImageResource(R.drawable.vector_indicator_normal);
                break;
        }
    }

}
