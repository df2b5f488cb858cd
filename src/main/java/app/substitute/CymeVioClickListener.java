/*
 * Click listener whose kind picks one of two actions: kind 0 asks a ClickTarget to show its error
 * dialog, and any other kind forwards the extra item to a profile view holder's click listener.
 */
package app.substitute;

import android.view.View;

import app.lineup.adapter.ClickTarget;
import profilegrid.ProfileGridAdapter;

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid;

public final class CymeVioClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object extra;

    public CymeVioClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ClickTarget clickTarget = ((ClickTarget) target);
                // A null target makes the click do nothing.
                if (clickTarget != null) {
                    clickTarget.onErrorDialog();
                }
                break;
            }
            // Every kind except 0 lands here. Target must be a ProfileViewHolder and extra a
            // ProfileGridItemKid, or the casts throw ClassCastException, and there is no null
            // check on the holder.
            default: {
                ProfileGridAdapter.ProfileViewHolder viewHolder = ((ProfileGridAdapter.ProfileViewHolder) target);

                ProfileGridItemKid item = (ProfileGridItemKid) extra;
                viewHolder.clickListener.onProfileClick(item);
                break;
            }
        }
    }
}
