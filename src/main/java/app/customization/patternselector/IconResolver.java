/*
 * Abstract mapper from an integer to an icon resource id.
 */
package app.customization.patternselector;

public abstract class IconResolver {
    public IconResolver() {}

    public abstract int getIconResource(int i);

    public IconResolver(int i) {}
}
