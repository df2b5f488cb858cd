package app.ui;

import android.view.View;

import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity;
import com.selvoro.video.player.plugin.control.WatchNowPlugin;
import com.google.android.material.search.SearchView;

// One listener class shared by several targets; kind selects the target's click handling.
public final class ClickDispatcher implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    /**
     * kind must fit target's type. A mismatch is not caught here; it throws ClassCastException on
     * the first click.
     */
    public ClickDispatcher(Object target, int kind) { this.kind = kind; this.target = target;}

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                ((OrangeButtonDialog) target).dismiss();
                return ;
            case 1:
                ((TalmeRoActivity) target).captureAndShare();
                return ;
            case 2:
                ((WatchNowPlugin) target).onClick(view);
                return ;
            // Every kind other than 0, 1 and 2 expects a SearchView target.
            default:
                // The search view's clear button: empties the query and keeps the keyboard up.
                ((SearchView) target).clearText();
                ((SearchView) target).requestFocusAndShowKeyboard();
                return ;
        }
    }
}
