/*
 * Empty marker type; the adapter casts its instance to ItemTypeRegistry.
 */
package app.listadapter;

public interface ItemTypeSource {
}
