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
                TalmeRoActivity activity = (TalmeRoActivity) target;
                activity.shareHelper.getValue().openOptionsSheet(activity);
                return ;
            case 2:
                ((WatchNowPlugin) target).onClick(view);
                return ;
            // Every kind other than 0, 1 and 2 expects a SearchView target.
            default:
                SearchView.f((SearchView) target, view);
                return ;
        }
    }
}
