package model;

/**
 * Represents an object that provides both a label and an associated index.
 */
public interface LabeledIndex {

    /**
     * Returns the label for this item.
     *
     * @return the text label
     */
    String getLabel();

    /**
     * Returns the index associated with this item.
     *
     * @return the index value
     */
    int getIndex();
}
