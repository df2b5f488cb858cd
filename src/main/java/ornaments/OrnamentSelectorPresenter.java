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

/**
 * Turns each ornament list into one selector view model published on selection; ornamentType is
 * passed through unchanged.
 */
public final class OrnamentSelectorPresenter implements OrnamentListListener {

    @Nullable
    public final String ornamentType;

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
        Integer num;
        int s;
        MutableLiveData<SVGSelectorViewModel> mutableLiveData = this.selection;
        s = CollectionsKt.collectionSizeOrDefault(items, 10);
        // The list ends with exactly one entry per input item, in input order, including items
        // with no drawable.
        ArrayList arrayList = new ArrayList(s);
        // An empty items list still publishes a model, with an empty list.
        for (CustomOrnament customOrnament : items) {
            int id = customOrnament.getId();
            // The ids do not map to drawables by a fixed offset. For example, 10 to 19 map to
            // 2131232255 to 2131232264 in step, but 2 maps to 2131232265 and 3 to 2131232276. Edit
            // entries one by one.
            switch (id) {
                case 2:
                    num = Integer.valueOf(2131232265);
                    break;
                case 3:
                    num = Integer.valueOf(2131232276);
                    break;
                case 4:
                    num = Integer.valueOf(2131232287);
                    break;
                case 5:
                    num = Integer.valueOf(2131232294);
                    break;
                case 6:
                    num = Integer.valueOf(2131232295);
                    break;
                case 7:
                    num = Integer.valueOf(2131232296);
                    break;
                case 8:
                    num = Integer.valueOf(2131232297);
                    break;
                case 9:
                    num = Integer.valueOf(2131232298);
                    break;
                case 10:
                    num = Integer.valueOf(2131232255);
                    break;
                case 11:
                    num = Integer.valueOf(2131232256);
                    break;
                case 12:
                    num = Integer.valueOf(2131232257);
                    break;
                case 13:
                    num = Integer.valueOf(2131232258);
                    break;
                case 14:
                    num = Integer.valueOf(2131232259);
                    break;
                case 15:
                    num = Integer.valueOf(2131232260);
                    break;
                case 16:
                    num = Integer.valueOf(2131232261);
                    break;
                case 17:
                    num = Integer.valueOf(2131232262);
                    break;
                case 18:
                    num = Integer.valueOf(2131232263);
                    break;
                case 19:
                    num = Integer.valueOf(2131232264);
                    break;
                case 20:
                    num = Integer.valueOf(2131232266);
                    break;
                case 21:
                    num = Integer.valueOf(2131232267);
                    break;
                case 22:
                    num = Integer.valueOf(2131232268);
                    break;
                case 23:
                    num = Integer.valueOf(2131232269);
                    break;
                case 24:
                    num = Integer.valueOf(2131232270);
                    break;
                case 25:
                    num = Integer.valueOf(2131232271);
                    break;
                case 26:
                    num = Integer.valueOf(2131232272);
                    break;
                case 27:
                    num = Integer.valueOf(2131232273);
                    break;
                case 28:
                    num = Integer.valueOf(2131232274);
                    break;
                case 29:
                    num = Integer.valueOf(2131232275);
                    break;
                case 30:
                    num = Integer.valueOf(2131232277);
                    break;
                case 31:
                    num = Integer.valueOf(2131232278);
                    break;
                case 32:
                    num = Integer.valueOf(2131232279);
                    break;
                case 33:
                    num = Integer.valueOf(2131232280);
                    break;
                case 34:
                    num = Integer.valueOf(2131232281);
                    break;
                case 35:
                    num = Integer.valueOf(2131232282);
                    break;
                case 36:
                    num = Integer.valueOf(2131232283);
                    break;
                case 37:
                    num = Integer.valueOf(2131232284);
                    break;
                case 38:
                    num = Integer.valueOf(2131232285);
                    break;
                case 39:
                    num = Integer.valueOf(2131232286);
                    break;
                case 40:
                    num = Integer.valueOf(2131232288);
                    break;
                case 41:
                    num = Integer.valueOf(2131232289);
                    break;
                case 42:
                    num = Integer.valueOf(2131232290);
                    break;
                case 43:
                    num = Integer.valueOf(2131232291);
                    break;
                case 44:
                    num = Integer.valueOf(2131232292);
                    break;
                case 45:
                    num = Integer.valueOf(2131232293);
                    break;
                // Ids 0, 1, negatives and anything above 45 get a null drawable, but the item is
                // still added with its svg.
                default:
                    num = null;
                    break;
            }
            boolean requiresPro = customOrnament.getRequiresPro();
            // When z is true, no item is flagged requiresPro, whatever its own flag says.
            if (z) {
                requiresPro = false;
            }
            arrayList.add(new SVGViewModel(id, customOrnament.getSvg(), num, requiresPro, customOrnament.getAccessibilityDescription(), customOrnament.getName()));
        }
        // The title is a fixed literal rather than a string resource. A new model is built on
        // every call, even if items are unchanged.
        mutableLiveData.setValue(new SVGSelectorViewModel("Escolher adorno", this.ornamentType, arrayList));
    }
}
