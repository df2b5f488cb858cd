/*
 * Marker interface with no methods, implemented by PageFragment.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

public interface PageViews {
}
