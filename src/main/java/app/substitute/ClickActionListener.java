package app.substitute;

import android.view.View;

import app.lineup.adapter.ClickTarget;

public final class ClickActionListener implements View.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object extra;

    /**
     * For kind 0, target must be a ClickTarget (or null) and extra a
     * SubstitutePositionToAddViewModel. Other types throw ClassCastException on click.
     */
    public ClickActionListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // kind selects which of the shared click actions this listener performs
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ClickTarget clickTarget = ((ClickTarget) target);
                // A null target makes the click do nothing.
                if (clickTarget != null) {
                    clickTarget.onSubstituteAddClick(((SubstitutePositionToAddViewModel) extra));
                }
                break;
            }
        }
    }
}
