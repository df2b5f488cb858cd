/*
 * A single public int array of seventeen consecutive values, each one greater than the one before;
 * being a public array, its contents can be changed by any code that reaches it.
 */
package task;

public final class StyleableIds {

    public static final int[] styleableIds = {
            2130969407,
            2130969408,
            2130969409,
            2130969410,
            2130969411,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423
    };
}
