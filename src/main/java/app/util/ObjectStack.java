package app.util;

/**
 * Capacity is fixed at 256 slots and never grows, so mSize is always between 0 and 256.
 */
public final class ObjectStack<T> {
    public final Object[] mStack;
    public int mSize;

    public ObjectStack() {
        Object[] stack = new Object[256];
        mStack = stack;
        mSize = 0;
    }

    /** Adds the object unless the fixed-size stack is already full. */
    public final void push(T object) {
        int size = mSize;
        Object[] stack = mStack;
        if (size < stack.length) {
            stack[size] = object;
            ++mSize;
        }
    }
}
