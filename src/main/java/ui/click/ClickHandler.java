/*
 * A View.OnClickListener that dispatches on an int kind chosen at construction, treating the
 * stored target as a different type per kind. Kind 0 runs an ActionListener. Kind 1 runs a
 * ListDialog's primary callback and then dismisses the dialog. Kind 2 calls onStart on an
 * AssociatedProvidersFragment, and any other value invokes a Node's click function.
 */
package ui.click;

import android.view.View;

import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersFragment;
import com.selvoro.globovendassdk.formulary.node.Node;

import dialogs2.ListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type, or the click throws ClassCastException.
     */
    public ClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActionListener actionListener = (ActionListener) target;
                // Only this branch tolerates a null target.
                if (actionListener != null) {
                    actionListener.onAction();
                    break;
                }
                break;

            case 1:
                ListDialog dialog = (ListDialog) target;
                Function0<Unit> function0 = dialog.onPrimaryClick;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismiss runs even when no primary callback is set.
                dialog.dismiss();
                break;

            case 2:
                AssociatedProvidersFragment fragment = (AssociatedProvidersFragment) target;
                fragment.onStart();
                break;

            default:
                Node node = (Node) target;
                ((Function0) node.clickHandler.getValue()).invoke();
                break;
        }
    }
}
