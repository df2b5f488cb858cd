/*
 * Turns a CRDT state tree into compact JSON. serializeState maps an Error outcome to its message
 * string, an Empty one to null, and a value outcome to an array: an optional command string, then
 * the packed payload. A tuple payload gives one JSON element per slot. Number and string groups
 * give an optional group command, an optional cutoff and an object of child entries, each child
 * serialized recursively through entries. dispatchGroup routes a group to one of four callbacks by
 * subtype; simplifyJson is a separate pass that shrinks arrays and drops null members.
 */
package com.welredor.queryengine.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class CrdtJsonSerializer {
  /**
   * Maps each of the four operation kinds to its own character code, cast to char at the end. Any
   * other subtype throws NoWhenBranchMatchedException.
   */
  public final static char operationCode(PrimitiveOperation op) {
    int code;
    if (op instanceof PrimitiveOperation.Add) {
      code = 112;
    } else if (op instanceof PrimitiveOperation.Mul) {
      code = 109;
    } else if (op instanceof PrimitiveOperation.Max) {
      code = 118;
    } else {
      if (!(op instanceof PrimitiveOperation.Min)) {
        throw new NoWhenBranchMatchedException();
      }

      code = 110;
    }

    return (char)code;
  }

  /**
   * Calls exactly one of the four callbacks, chosen by the group's runtime subtype, passes it the
   * group itself and returns its result unchanged. An unknown subtype throws
   * NoWhenBranchMatchedException.
   */
  public static Object dispatchGroup(CRDTGroup group, Function1 onUnbounded, Function1 onWindowed, Function1 onUniqueLimit, Function1 onCountLimit) {
    Object result;
    if (group instanceof CRDTGroup.Unbounded) {
      result = onUnbounded.invoke(group);
    } else if (group instanceof CRDTGroup.Windowed) {
      result = onWindowed.invoke(group);
    } else if (group instanceof CRDTGroup.UniqueLimit) {
      result = onUniqueLimit.invoke(group);
    } else {
      if (!(group instanceof CRDTGroup.CountLimit)) {
        throw new NoWhenBranchMatchedException();
      }

      result = onCountLimit.invoke(group);
    }

    return result;
  }

  // Empty arrays become null, single-element arrays are unwrapped and null object values are dropped
  public static JsonElement simplifyJson(JsonElement json) {
    // Worked cases: [] becomes null, [[7]] becomes 7 through two unwraps, [[]] becomes null, and
    // [1, []] becomes [1, null]. Primitives and JsonNull pass through unchanged.
    boolean isArray = json instanceof JsonArray;
    if (isArray && ((JsonArray) json).isEmpty()) {
      json = JsonNull.INSTANCE;
    } else {
      if (isArray) {
        JsonArray array = (JsonArray) json;
        if (array.size() == 1) {
          json = simplifyJson(array.get(0));
          return json;
        }
      }
      if (isArray) {
        Iterable elements = (Iterable) json;
        ArrayList simplified = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
        for (JsonElement element : (Iterable<JsonElement>) elements) {
          simplified.add(simplifyJson(element));
        }
        json = new JsonArray(simplified);
      } else if (json instanceof JsonObject) {
        Map builder = MapsKt.createMapBuilder();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
          // Nulls are dropped before the value is simplified, so {"a": []} keeps its key and
          // becomes {"a": null}.
          if (!(entry.getValue() instanceof JsonNull)) {
            builder.put(entry.getKey(), simplifyJson(entry.getValue()));
          }
        }
        Map entries = MapsKt.build(builder);
        json = new JsonObject(entries);
      }
    }
    return json;
  }

  public static JsonElement serializeState(CRDTState state) {
    Outcome outcome = state.node;
    JsonElement result;
    if (outcome instanceof Outcome.Error) {
      result = JsonElementKt.JsonPrimitive(((Outcome.Error)outcome).message);
    } else if (outcome instanceof Outcome.Empty) {
      result = JsonNull.INSTANCE;
    } else {
      if (!(outcome instanceof Outcome.Value2)) {
        throw new NoWhenBranchMatchedException();
      }

      // A value outcome must hold a StateNode here, or the cast throws.
      StateNode node = (StateNode)((Outcome.Value2)outcome).value;
      GroupState payload = node.getPayload();
      List packedSubState;
      if (payload instanceof GroupState.Tuple) {
        List value = ((GroupState.Tuple)payload).getValue();
        ArrayList destination = new ArrayList<>(value.size());
        packedSubState = destination;

        for (Outcome it : (List<Outcome>) value) {
          JsonPrimitive primitive;
          if (it instanceof Outcome.Empty) {
            primitive = JsonNull.INSTANCE;
          } else if (it instanceof Outcome.Error) {
            primitive = JsonElementKt.JsonPrimitive(((Outcome.Error)it).message);
          } else {
            if (!(it instanceof Outcome.Value2)) {
              throw new NoWhenBranchMatchedException();
            }

            // A value slot of a tuple must wrap a NumericValue or this cast throws; its number is
            // written as a JSON number.
            primitive = JsonElementKt.JsonPrimitive(((NumericValue)((Outcome.Value2)it).value).getNumber());
          }

          destination.add(primitive);
        }
      } else

        if (payload instanceof GroupState.NumberGroup) {
        CRDTGroup value = ((GroupState.NumberGroup)payload).getValue();
        // The command slot is null only for an unbounded group. A windowed group gives "w", and
        // the two limit kinds give their letter followed by n.
        JsonElement command = (JsonElement)dispatchGroup(value, CrdtJsonSerializer::noCommand,
            CrdtJsonSerializer::windowedCommand, CrdtJsonSerializer::uniqueLimitCommand,
            CrdtJsonSerializer::countLimitCommand);
        // The cutoff is the window key for a windowed group and the limit for the two limit kinds;
        // an unbounded group yields Java null.
        JsonPrimitive cutoff = (JsonPrimitive)dispatchGroup(value, CrdtJsonSerializer::noCutoff,
            g -> cutoff(((CRDTGroup.Windowed) g).getKey()),
            g -> cutoff(((CRDTGroup.UniqueLimit) g).getLimit()),
            g -> cutoff(((CRDTGroup.CountLimit) g).getLimit()));
        JsonObject entries = (JsonObject)dispatchGroup(value, g -> entries(((CRDTGroup.Unbounded) g).getValue()),
            g -> entries(((CRDTGroup.Windowed) g).getGroup()),
            g -> entries(((CRDTGroup.UniqueLimit) g).getGroup()),
            g -> entries(((CRDTGroup.CountLimit) g).getGroup()));
        List builder = CollectionsKt.createListBuilder();
        if (command != null) {
          builder.add(command);
        }

        // cutoff() returns JsonNull, not Java null, for a missing key, so only the unbounded case
        // drops this slot. A windowed group with no key still writes null here and keeps the
        // entries object in third place. Example: an unbounded group serializes as [{...}], and a
        // windowed one with key 5 as ["w", 5, {...}].
        if (cutoff != null) {
          builder.add(cutoff);
        }

        builder.add(entries);
        packedSubState = CollectionsKt.build(builder);
      } else {
        if (!(payload instanceof GroupState.StringGroup)) {
          throw new NoWhenBranchMatchedException();
        }

        // String groups are packed the same way as number groups: optional command, optional
        // cutoff, then the entries object.
        CRDTGroup group = ((GroupState.StringGroup)payload).getValue();
        JsonElement command = (JsonElement)dispatchGroup(group, CrdtJsonSerializer::noCommand,
            CrdtJsonSerializer::windowedCommand, CrdtJsonSerializer::uniqueLimitCommand,
            CrdtJsonSerializer::countLimitCommand);
        JsonPrimitive cutoff = (JsonPrimitive)dispatchGroup(group, CrdtJsonSerializer::noCutoff,
            g -> cutoff(((CRDTGroup.Windowed) g).getKey()),
            g -> cutoff(((CRDTGroup.UniqueLimit) g).getLimit()),
            g -> cutoff(((CRDTGroup.CountLimit) g).getLimit()));
        JsonObject entries = (JsonObject)dispatchGroup(group, g -> entries(((CRDTGroup.Unbounded) g).getValue()),
            g -> entries(((CRDTGroup.Windowed) g).getGroup()),
            g -> entries(((CRDTGroup.UniqueLimit) g).getGroup()),
            g -> entries(((CRDTGroup.CountLimit) g).getGroup()));
        List builder = CollectionsKt.createListBuilder();
        if (command != null) {
          builder.add(command);
        }

        if (cutoff != null) {
          builder.add(cutoff);
        }

        builder.add(entries);
        packedSubState = CollectionsKt.build(builder);
      }

      List commands = node.getCommands();
      List commandsAndState;
      // When a command list is present, its printed commands are joined with no separator and no
      // length limit into one string placed before the payload. An empty list still adds an empty
      // string.
      if (commands != null) {
        List builder = CollectionsKt.createListBuilder(packedSubState.size() + 1);
        builder.add(JsonElementKt.JsonPrimitive(CollectionsKt.joinToString((Iterable<PrimitiveOperation>)commands, "", "", "", -1, "...", CrdtJsonSerializer::printCommand)));
        builder.addAll((Collection)packedSubState);
        commandsAndState = CollectionsKt.build(builder);
      } else {
        commandsAndState = packedSubState;
      }

      result = new JsonArray(commandsAndState);
    }

    return result;
  }

  // An unbounded group is written as its entries alone, with no group command and no cutoff.
  private static Object noCommand(Object group) {
    // Returning Java null rather than JsonNull is what makes serializeState leave out the command
    // slot.
    return null;
  }

  private static Object noCutoff(Object group) {
    // Java null likewise tells serializeState to leave out the cutoff slot.
    return null;
  }

  private static Object windowedCommand(Object group) {
    return JsonElementKt.JsonPrimitive("w");
  }

  private static Object uniqueLimitCommand(Object group) {
    // The unique-limit command is "u" followed by n, so n = 3 gives "u3"; countLimitCommand builds
    // "x" plus n the same way.
    return JsonElementKt.JsonPrimitive("u" + ((CRDTGroup.UniqueLimit) group).getN());
  }

  private static Object countLimitCommand(Object group) {
    return JsonElementKt.JsonPrimitive("x" + ((CRDTGroup.CountLimit) group).getN());
  }

  // A number cutoff is written as a number, a string cutoff as a string and a missing one as null.
  private static JsonPrimitive cutoff(Object key) {
    if (key == null) {
      return JsonNull.INSTANCE;
    }
    if (key instanceof NumericValue) {
      return JsonElementKt.JsonPrimitive(((NumericValue) key).getNumber());
    }
    // A key that is neither null nor a NumericValue is cast to String, so any other key type
    // throws ClassCastException.
    return JsonElementKt.JsonPrimitive((String) key);
  }

  /**
   * Builds the children object in the group map's iteration order, which the LinkedHashMap keeps.
   * A numeric key is named by its boxed number's toString, so IntNumber(3) becomes "3" and
   * FloatNumber(3.0) becomes "3.0". If two keys give the same name, the later child replaces the
   * earlier one.
   */
  private static JsonObject entries(Map<?, CRDTState> group) {
    Map<String, JsonElement> entries = new java.util.LinkedHashMap<>();
    for (Map.Entry<?, CRDTState> entry : group.entrySet()) {
      Object key = entry.getKey();
      String name = key instanceof NumericValue ? ((NumericValue) key).getNumber().toString() : (String) key;
      entries.put(name, serializeState(entry.getValue()));
    }
    return new JsonObject(entries);
  }

  // The form that parseCommands reads: an optional bound ("b" and the number), the operation's
  // letter, then its count when it is not 1.
  private static String printCommand(PrimitiveOperation op) {
    StringBuilder command = new StringBuilder();
    // The bound prefix appears only for a bounded operation whose bound is set. An IntNumber bound
    // of 10 writes "b10", and a FloatNumber bound of 10.0 writes "b10.0".
    if (op instanceof PrimitiveOperation.BoundedOperation && ((PrimitiveOperation.BoundedOperation) op).getBound() != null) {
      command.append('b').append(((PrimitiveOperation.BoundedOperation) op).getBound().getNumber());
    }
    command.append(operationCode(op));
    // A count of 1 is implied: with n = 2 and no bound the output is the operation's character
    // followed by "2", while n = 1 prints the character alone.
    if (op.getN() != 1) {
      command.append(op.getN());
    }
    return command.toString();
  }
}
