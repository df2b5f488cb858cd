package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.R;

/**
 * The drawer's notifications screen. The messages come from the push provider's inbox, which
 * stubs/ does not serve, so the screen shows its empty state.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    int layoutResId() {
        return R.layout.activity_notification;
    }
}
