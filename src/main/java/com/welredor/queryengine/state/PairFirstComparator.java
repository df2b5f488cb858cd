/*
 * Orders kotlin Pair objects by their first components alone, using compareValues, which puts a
 * null first component before any non-null one. Second components are ignored, so pairs with equal
 * firsts compare as 0 and a stable sort keeps them in input order.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/** @noinspection ALL */
public final class PairFirstComparator<T> implements Comparator {
  /** @noinspection unchecked */
  public int compare(Object first, Object second) {
    Pair a = (Pair)first;
    Pair b = (Pair)second;
    return ComparisonsKt.compareValues((Comparable)a.getFirst(), (Comparable)b.getFirst());
  }
}
