/*
 * Compares two lists lexicographically, applying the supplied comparator to elements pairwise from
 * the front. The first nonzero result decides; if one list runs out first, it sorts before the
 * longer one. With natural order, [1, 2] vs [1, 3] gives -1, [1] vs [1, 2] gives -1, and [] vs []
 * gives 0.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** @noinspection  unchecked */
public final class ListLexicographicComparator implements Comparator {

  public final  Comparator elementComparator;
   public ListLexicographicComparator(Comparator elementComparator) {
      super();
      this.elementComparator = elementComparator;
   }

   public int compare(Object first, Object second) {
      List evalFirst = (List)first;
      List evalSecond = (List)second;
      // The same list instance equals itself without any walk, and the element comparator is never
      // called.
      if (evalFirst == evalSecond) {
         return 0;
      }
      while (!evalFirst.isEmpty()) {
         if (evalSecond.isEmpty()) {
            // The second list is exhausted while the first still has elements, so the second is a
            // proper prefix and the first sorts after it.
            return 1;
         }
         Object firstHead = CollectionsKt.first(evalFirst);
         Object secondHead = CollectionsKt.first(evalSecond);
         int cmp = this.elementComparator.compare(firstHead, secondHead);
         if (cmp != 0) {
            return cmp;
         }
         // Each round builds new lists without the compared heads; the caller's lists are not
         // modified.
         evalFirst = CollectionsKt.drop((Iterable)evalFirst, 1);
         evalSecond = CollectionsKt.drop((Iterable)evalSecond, 1);
      }
      // the first list is a prefix of the second one
      if (evalSecond.isEmpty()) {
         return 0;
      }
      return -1;
   }
}
