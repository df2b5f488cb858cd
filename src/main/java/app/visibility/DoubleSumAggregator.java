/*
 * Sums any Numbers as doubles with 0.0 as the identity, so combine(2, 3.5) gives 5.5; non-Numbers
 * throw ClassCastException.
 */
package app.visibility;

import com.welredor.queryengine.queries.Monoid;

public final class DoubleSumAggregator implements Monoid {
  @Override
  public Object combine(Object left, Object right) {
    return Double.valueOf(((Number) right).doubleValue() + ((Number) left).doubleValue());
  }

  @Override
  public Object identity() {
    return Double.valueOf(0.0d);
  }
}
