/*
 * Callbacks for four actions, each receiving an int position.
 */
package melvivo;

public interface ActionListener {

	void onSelect(int position);

	void onRemove(int position);

	void onHighlight(int position);

	void onConfirm(int position);

}
