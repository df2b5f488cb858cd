/*
 * Reports the current page as a boxed Integer and selects a page by index.
 */
package app.ui.listener;

import kotlin.Unit;

public interface PageListener {

    Integer getCurrentPage();

    Unit selectPage(int i);
}
