package model;

/**
 * Represents an object that provides textual content.
 */
public interface TextProvider {
    /**
     * Returns the text of this object.
     * @return the text
     */
    String getText();
}
