/*
 * Builds a compound row of five result icons whose images and fill order depend on a direction
 * code. The constructor reads that code from the styled attributes, inflates the row layout into
 * this view, looks up the five icons and hands the code to setupDirection, which changes images
 * only on the first and fifth icons. When a results array is present, the constructor hides every
 * icon, then tints and shows one icon per non-null result, walking the icons in the order the
 * direction picks. The icon fields are final and set once during construction.
 */
package br.com.ralratro.cartolafc.match;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.ResourceIds;

public class CustomMatchesResultView extends LinearLayoutCompat {

    public final AppCompatImageView resultIconFirst;

    public final AppCompatImageView resultIconSecond;

    public final AppCompatImageView resultIconThird;

    public final AppCompatImageView resultIconFourth;

    public final AppCompatImageView resultIconFifth;

    /**
     * Stays 1010 when no attributes are given or the attribute is absent; setupDirection reacts to
     * 1010, 2020 and 3030 only.
     */
    public int direction = 1010;

    /**
     * Result codes are read one per icon slot as "v", "d", "e" or any other string; null entries
     * leave their slot hidden.
     */
    public String[] results;

    public CustomMatchesResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMatchesResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (attrs != null) {
            // Index 0 below is the first attribute listed in ResourceIds.matchesResultViewAttrs;
            // the TypedArray is recycled right after, so it must not be read past that point.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, ResourceIds.matchesResultViewAttrs, 0, 0);
            direction = attributes.getInt(0, 1010);
            attributes.recycle();
        }
        // Passing this with attachToRoot true adds the inflated children to this view, which is
        // what lets the findViewById calls below find the icons, so they must run after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_matches_result, this, true);
        resultIconFirst = findViewById(R.id.list_item_matches_result_icon_first);
        resultIconSecond = findViewById(R.id.list_item_matches_result_icon_second);
        resultIconThird = findViewById(R.id.list_item_matches_result_icon_third);
        resultIconFourth = findViewById(R.id.list_item_matches_result_icon_fourth);
        resultIconFifth = findViewById(R.id.list_item_matches_result_icon_fifth);
        // Must follow the lookups above, because setupDirection dereferences the first and fifth
        // icon fields.
        setupDirection(direction);
        if (results != null) {
            // Every icon starts hidden so that only slots given a result become visible.
            resultIconFirst.setVisibility(GONE);
            resultIconSecond.setVisibility(GONE);
            resultIconThird.setVisibility(GONE);
            resultIconFourth.setVisibility(GONE);
            resultIconFifth.setVisibility(GONE);

            final AppCompatImageView[] icons;

            // Direction 2020 fills the icons from first to fifth, any other from fifth to first.
            if (direction == 2020) {
                icons = new AppCompatImageView[]{
                    resultIconFirst,
                    resultIconSecond,
                    resultIconThird,
                    resultIconFourth,
                    resultIconFifth,
                };
            } else {
                icons = new AppCompatImageView[]{
                    resultIconFifth,
                    resultIconFourth,
                    resultIconThird,
                    resultIconSecond,
                    resultIconFirst,
                };
            }

            // Index i pairs results[i] with icons[i]: with direction 2020 results[0] goes to the
            // first icon and with any other direction to the fifth, so a three-item array under
            // 1010 fills the fifth, fourth and third icons.
            for (int i = 0; i < this.results.length; i++) {
                final String item = this.results[i];
                if (item != null) {
                    final AppCompatImageView icon = icons[i];
                    if (icon != null) {
                        // "v" tints with the victory colour, "d" with the loss colour, and "e" or
                        // any other string with the tie colour; each case then shows the icon.
                        switch (item) {
                            case "v":
                                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.list_item_matches_result_victory));
                                icon.setVisibility(VISIBLE);
                                break;
                            case "d":
                                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.list_item_matches_result_loss));
                                icon.setVisibility(VISIBLE);
                                break;
                            case "e":
                            default:
                                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.list_item_matches_result_tie));
                                icon.setVisibility(VISIBLE);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first and fifth icons change: 1010 gives both the placeholder, 3030 puts the check
     * on the first, and 2020 puts it on the fifth; any other value leaves both images as inflated.
     */
    public void setupDirection(final int direction) {
        switch (direction){
            case 1010:
                resultIconFifth.setImageResource(R.drawable.ic_check_place_holder);
                resultIconFirst.setImageResource(R.drawable.ic_check_place_holder);
                break;
            case 3030:
                resultIconFifth.setImageResource(R.drawable.ic_check_place_holder);
                resultIconFirst.setImageResource(R.drawable.ic_check);
                break;
            case 2020:
                resultIconFifth.setImageResource(R.drawable.ic_check);
                resultIconFirst.setImageResource(R.drawable.ic_check_place_holder);
                break;
        }
    }

}
