/*
 * Binds an already inflated action row whose LinearLayout root holds a red remove button, a white
 * substitutes button, an orange substitute-holder button and a MelviVoLayout. bind first confirms
 * that each required id exists below the root, then looks the views up again to build the binding,
 * and getRoot returns that same root.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import br.com.ralratro.cartolafc.R;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoLayout;

public final class MelviVoActionsBinding implements BindingRoot {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MelviVoLayout melviVo;

    @NonNull
    public final DefaultRedButton btRemove;

    @NonNull
    public final DefaultWhiteButton btSubstitutes;

    @NonNull
    public final DefaultOrangeButton btSubstituteHolder;

    /**
     * Argument order differs from field order: btSubstituteHolder comes second and melviVo
     * last, so callers must follow this list, not the fields.
     */
    public MelviVoActionsBinding(
            @NonNull LinearLayout root,
            @NonNull DefaultOrangeButton btSubstituteHolder,
            @NonNull DefaultRedButton btRemove,
            @NonNull DefaultWhiteButton btSubstitutes,
            @NonNull MelviVoLayout melviVo) {
        this.root = root;

        this.melviVo = melviVo;

        this.btRemove = btRemove;

        this.btSubstitutes = btSubstitutes;

        this.btSubstituteHolder = btSubstituteHolder;
    }

    /**
     * Binds a view inflated from athlete_detail_actions.xml; a view missing from it fails here with its id's name.
     */
    @NonNull
    public static MelviVoActionsBinding bind(@NonNull View root) {
        // Ids are checked in this order, so when several are missing the exception names the first
        // one here, starting with btSubstituteHolder.
        int[] ids = {R.id.btSubstituteHolder, R.id.btRemove, R.id.btSubstitutes, R.id.melviVo};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                // getResourceName turns the numeric id into its package:id/name text for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // The cast throws ClassCastException if the layout root is not a LinearLayout; each
        // findViewById here succeeds because the loop above already found the same id.
        return new MelviVoActionsBinding((LinearLayout) root, root.findViewById(R.id.btSubstituteHolder),
                root.findViewById(R.id.btRemove), root.findViewById(R.id.btSubstitutes), root.findViewById(R.id.melviVo));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
