/*
 * Converts a list of custom ornaments into a selector view model and publishes it on a LiveData
 * for a picker to observe. Each ornament keeps its id, SVG, accessibility description and name,
 * gains a local drawable looked up from its id, and has its pro flag cleared when the boolean
 * argument is true. The published model carries a fixed title, the ornament type given at
 * construction and the converted items in input order. Each call replaces the previous value
 * instead of merging with it.
 */
package ornaments;

import androidx.lifecycle.MutableLiveData;

import app.ornament.CustomOrnament;

import com.selvoro.cartolafc.customization.ornament.controller.OrnamentListListener;
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel;
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrnamentSelectorPresenter implements OrnamentListListener {

    /**
     * Passed unchanged into every published selector model, and may be null.
     */
    @Nullable
    public final String ornamentType;

    /**
     * Has no value until onOrnamentsChanged first runs; observers then receive each converted list
     * as a whole.
     */
    @NotNull
    public final MutableLiveData<SVGSelectorViewModel> selection;

    public static final class Placeholder {
    }

    public OrnamentSelectorPresenter(@Nullable String str) {
        this.ornamentType = str;
        this.selection = new MutableLiveData<>();
    }

    // Maps each ornament id to its drawable and publishes the selector model.
    @Override
    public void onOrnamentsChanged(@NotNull List<CustomOrnament> items, boolean z) {
        // Holds the drawable for the current id, or null when the id has no local drawable.
        Integer num;
        int s;
        MutableLiveData<SVGSelectorViewModel> mutableLiveData = this.selection;
        // Since items is a List this returns its size, so the ArrayList gets room for every item
        // at once; an empty input gives capacity 0 and publishes an empty item list.
        s = CollectionsKt.collectionSizeOrDefault(items, 10);
        ArrayList arrayList = new ArrayList(s);
        // Output follows input one to one: no ornament is dropped or reordered, even one without a
        // drawable.
        for (CustomOrnament customOrnament : items) {
            int id = customOrnament.getId();
            // The ids do not map to drawables by a fixed offset. For example, 10 to 19 map to
            // ornament_10 to ornament_19, whose resource ids run in step, but ornament_2's id comes
            // right after ornament_19's and ornament_3's after ornament_29's. Edit entries one by one.
            switch (id) {
                // Ids 2 through 45 each have their own case; every other id, including 0, 1,
                // negatives and anything above 45, falls to default.
                case 2:
                    // Example: an ornament with id 7 gets R.drawable.ornament_7, while an ornament
                    // with id 46 needs a new case here or it falls to default.
                    num = Integer.valueOf(R.drawable.ornament_2);
                    break;
                case 3:
                    num = Integer.valueOf(R.drawable.ornament_3);
                    break;
                case 4:
                    num = Integer.valueOf(R.drawable.ornament_4);
                    break;
                case 5:
                    num = Integer.valueOf(R.drawable.ornament_5);
                    break;
                case 6:
                    num = Integer.valueOf(R.drawable.ornament_6);
                    break;
                case 7:
                    num = Integer.valueOf(R.drawable.ornament_7);
                    break;
                case 8:
                    num = Integer.valueOf(R.drawable.ornament_8);
                    break;
                case 9:
                    num = Integer.valueOf(R.drawable.ornament_9);
                    break;
                case 10:
                    num = Integer.valueOf(R.drawable.ornament_10);
                    break;
                case 11:
                    num = Integer.valueOf(R.drawable.ornament_11);
                    break;
                case 12:
                    num = Integer.valueOf(R.drawable.ornament_12);
                    break;
                case 13:
                    num = Integer.valueOf(R.drawable.ornament_13);
                    break;
                case 14:
                    num = Integer.valueOf(R.drawable.ornament_14);
                    break;
                case 15:
                    num = Integer.valueOf(R.drawable.ornament_15);
                    break;
                case 16:
                    num = Integer.valueOf(R.drawable.ornament_16);
                    break;
                case 17:
                    num = Integer.valueOf(R.drawable.ornament_17);
                    break;
                case 18:
                    num = Integer.valueOf(R.drawable.ornament_18);
                    break;
                case 19:
                    num = Integer.valueOf(R.drawable.ornament_19);
                    break;
                case 20:
                    num = Integer.valueOf(R.drawable.ornament_20);
                    break;
                case 21:
                    num = Integer.valueOf(R.drawable.ornament_21);
                    break;
                case 22:
                    num = Integer.valueOf(R.drawable.ornament_22);
                    break;
                case 23:
                    num = Integer.valueOf(R.drawable.ornament_23);
                    break;
                case 24:
                    num = Integer.valueOf(R.drawable.ornament_24);
                    break;
                case 25:
                    num = Integer.valueOf(R.drawable.ornament_25);
                    break;
                case 26:
                    num = Integer.valueOf(R.drawable.ornament_26);
                    break;
                case 27:
                    num = Integer.valueOf(R.drawable.ornament_27);
                    break;
                case 28:
                    num = Integer.valueOf(R.drawable.ornament_28);
                    break;
                case 29:
                    num = Integer.valueOf(R.drawable.ornament_29);
                    break;
                case 30:
                    num = Integer.valueOf(R.drawable.ornament_30);
                    break;
                case 31:
                    num = Integer.valueOf(R.drawable.ornament_31);
                    break;
                case 32:
                    num = Integer.valueOf(R.drawable.ornament_32);
                    break;
                case 33:
                    num = Integer.valueOf(R.drawable.ornament_33);
                    break;
                case 34:
                    num = Integer.valueOf(R.drawable.ornament_34);
                    break;
                case 35:
                    num = Integer.valueOf(R.drawable.ornament_35);
                    break;
                case 36:
                    num = Integer.valueOf(R.drawable.ornament_36);
                    break;
                case 37:
                    num = Integer.valueOf(R.drawable.ornament_37);
                    break;
                case 38:
                    num = Integer.valueOf(R.drawable.ornament_38);
                    break;
                case 39:
                    num = Integer.valueOf(R.drawable.ornament_39);
                    break;
                case 40:
                    num = Integer.valueOf(R.drawable.ornament_40);
                    break;
                case 41:
                    num = Integer.valueOf(R.drawable.ornament_41);
                    break;
                case 42:
                    num = Integer.valueOf(R.drawable.ornament_42);
                    break;
                case 43:
                    num = Integer.valueOf(R.drawable.ornament_43);
                    break;
                case 44:
                    num = Integer.valueOf(R.drawable.ornament_44);
                    break;
                case 45:
                    num = Integer.valueOf(R.drawable.ornament_45);
                    break;
                // The item is still added, carrying its SVG but a null drawable.
                default:
                    num = null;
                    break;
            }
            // The ornament's own flag is kept unless z is true, which marks every item as not
            // needing pro. Example: requiresPro true becomes false when z is true and stays true
            // when z is false; false stays false either way.
            boolean requiresPro = customOrnament.getRequiresPro();
            if (z) {
                requiresPro = false;
            }
            // SVGViewModel takes its arguments by position: id, svg, drawable, pro flag,
            // accessibility description, name.
            arrayList.add(new SVGViewModel(id, customOrnament.getSvg(), num, requiresPro, customOrnament.getAccessibilityDescription(), customOrnament.getName()));
        }
        // The title is a literal string rather than a string resource, so changing it means
        // editing this line; setValue also requires callers to be on the main thread.
        mutableLiveData.setValue(new SVGSelectorViewModel("Escolher adorno", this.ornamentType, arrayList));
    }
}
