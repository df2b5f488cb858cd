/*
 * Watches an editable text and, after each change, passes the new contents and a flag for whether
 * it is non-empty through the attached styler. The styler must be an r_2, since any other Styler
 * implementation fails the cast with ClassCastException.
 */
package chat.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.salesforce.android.chat.ui.internal.chatfeed.m_2;
import com.salesforce.android.chat.ui.internal.chatfeed.r_2;

public class InputWatcher implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        final Styler styler = this.styler;
        if (styler != null) {
            final r_2 inputModelLoader = (r_2) styler;
            final m_2 leagueSearchView = inputModelLoader.b;

            if (leagueSearchView != null) {
                // Empty text gives false and one typed character gives true. The same flag reaches
                // m.setEnabled.
                final boolean enabled = editable.length() > 0;
                leagueSearchView.i(enabled);
                leagueSearchView.h(editable.toString());
                leagueSearchView.G(editable.toString());
                inputModelLoader.m.setEnabled(enabled);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    public interface Styler {
    }

    /**
     * Stays null until assigned. While it is null, or while its b is null, edits are ignored.
     */
    public Styler styler;
}
