/*
 * Callbacks for selection, removal, change and clearing; only clearing takes no argument.
 */
package melvivo;

public interface SelectionListener {

	void onSelected(int position);

	void onRemoved(int position);

	void onCleared();

	void onChanged(int position);
}
