package app.formulary.nodes;

import com.selvoro.globovendassdk.formulary.node.FlexNode;
import com.selvoro.globovendassdk.formulary.node.Node;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NodeBuilder {
   @NotNull
   public static final void build(@NotNull FlexNode parent, @NotNull Function1 init) {
      // init runs first. Only children present at that point get the row's flexGrow; children
      // added later don't. The row joins the parent after setup.
      Node row = new FormularyNode();
      init.invoke(row);
      Iterator<Node> children = row.children.iterator();

      while(children.hasNext()) {
         children.next().flexGrow = row.flexGrow;
      }

      parent.addChild(row);
   }
}
