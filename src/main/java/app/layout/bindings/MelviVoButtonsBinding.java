/*
 * Inflates and binds a LinearLayout root holding red, white and orange buttons and a
 * MelviVoLayout. inflate inflates without attaching and optionally adds the root to parent. It
 * then checks that each required id exists below the root and builds the binding from fresh
 * lookups; getRoot returns that root.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoLayout;

public final class MelviVoButtonsBinding implements BindingRoot {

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
     * Argument order differs from field order: the orange button comes second and melviVo
     * last, so callers must follow this list, not the fields.
     */
    public MelviVoButtonsBinding(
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
     * Inflates melvi_vo_buttons.xml; a view missing from it fails here with its id's name.
     */
    @NonNull
    public static MelviVoButtonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. It also
        // returns the inflated root itself rather than parent, which the LinearLayout cast below
        // depends on.
        View root = inflater.inflate(R.layout.melvi_vo_buttons, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. Because attaching comes before the id check, a missing view throws
        // after root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Ids are checked in this order, so the first missing id in the list is the one named in
        // the exception.
        int[] ids = {R.id.btSubstituteHolder, R.id.btRemove, R.id.btSubstitutes, R.id.melviVo};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Each lookup succeeds because the loop found the same id, and the cast needs the layout
        // root to be a LinearLayout.
        return new MelviVoButtonsBinding((LinearLayout) root, root.findViewById(R.id.btSubstituteHolder),
                root.findViewById(R.id.btRemove), root.findViewById(R.id.btSubstitutes), root.findViewById(R.id.melviVo));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
