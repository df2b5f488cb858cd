/*
 * Callback that receives a clicked view together with a section and a position.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;

@Deprecated
public interface SectionListener {
    void onClickListener(View view, int section, int position);
}
