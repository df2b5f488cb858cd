/*
 * Screen whose one action, clickToGoToStore, passes this app's store listing address to
 * NavigatorImpl's webview navigation.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import br.com.ralratro.cartolafc.NavigatorImpl;

public class UpdateRequiredActivity extends BaseActivity {

    @Override
    int layoutResId() {
        return 0;
    }

    void clickToGoToStore() {
        NavigatorImpl.INSTANCE.navigateWebview(this, "market://details?id=br.com.ralratro.cartolafc");
    }
}
