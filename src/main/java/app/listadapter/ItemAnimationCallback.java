/*
 * View holders implement this so the adapter can prepare or clear their animation state.
 */
package app.listadapter;

public interface ItemAnimationCallback {

    void prepareAnimation();
    void clearAnimation();
}
