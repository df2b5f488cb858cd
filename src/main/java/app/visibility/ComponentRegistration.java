package app.visibility;

/**
 * ComponentRegistration - The options a component builder hands to its component; builders
 * create a default one when none was set.
 */
public final class ComponentRegistration {
}
