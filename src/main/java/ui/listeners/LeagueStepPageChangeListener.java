/*
 * Marker type extending ViewPager.OnPageChangeListener with no members of its own.
 */
package ui.listeners;

import androidx.viewpager.widget.ViewPager;

public interface LeagueStepPageChangeListener extends ViewPager.OnPageChangeListener {}
