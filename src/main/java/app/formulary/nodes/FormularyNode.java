/*
 * SortableNode subclass whose constructor sets the inherited depth field to 2.
 */
package app.formulary.nodes;

import com.selvoro.globovendassdk.formulary.node.SortableNode;

public final class FormularyNode extends SortableNode {
   public FormularyNode() {
      super();
      // Set after super(), so it overrides any depth the SortableNode constructor assigned.
      this.depth = 2;
   }
}
