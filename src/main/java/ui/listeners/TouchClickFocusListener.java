/*
 * Combines the touch, click and focus-change listener contracts so one object can be registered
 * for all three.
 */
package ui.listeners;

import android.view.View;

public interface TouchClickFocusListener extends View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener {

}
