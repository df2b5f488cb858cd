/*
 * Inflates a layout with the LayoutInflater of parent's context. parent supplies only the context,
 * while root and attachToRoot decide where the new view is attached.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

	public static View inflate2(ViewGroup parent, int layoutResID,
			ViewGroup root, boolean attachToRoot) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return inflater.inflate(layoutResID, root, attachToRoot);
	}
}
