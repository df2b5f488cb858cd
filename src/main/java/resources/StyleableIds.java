/*
 * Holds five public static int arrays and nothing else; within each array the values run in
 * ascending numeric order, and the arrays hold one to eleven entries.
 */
package resources;

public final class StyleableIds {
    public static final int[] toolbarAttrs = {16842960, 2130968995, 2130969066, 2130969079, 2130969294, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969698};
    public static final int[] switchAttrs = {16842755, 16843245, 2130968654, 2130969584};
    public static final int[] chipAttrs = {16844014, 2130968578, 2130969509, 2130970085};
    public static final int[] badgeAttrs = {2130969841};
    public static final int[] imageAttrs = {16842753, 16842960, 2130969705};
}
