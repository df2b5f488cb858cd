package callbacks2;

import kotlin.Unit;

/**
 * Callbacks for selecting an index and getting the count
 */
public interface IndexCallbacks {

    /**
     * Receives the zero-based or caller-defined index chosen by the user.
     */
    Unit onIndexSelected(int index);

    /**
     * Returns a boxed count, so implementations may return null.
     */
    Integer getCount();
}
