/*
 * Scores the query context with a logistic model. For each named list in the context, evaluate
 * sums the weights that the counts map holds for that list's entries under this node's key. It
 * adds a constant weight, applies 1/(1+e^-total) and passes the probability through transform
 * before wrapping it with ResultUtils.toQueryResult. The state argument is only cast to Unit and
 * is otherwise unused. getStateQuery and getMonoid return the evaluator and emitter given to the
 * constructor unchanged.
 */
package com.welredor.queryengine.queries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LorveMexView implements QueryNode {
  @NotNull
  public final Aggregator<Unit, Object> evaluator;
  @NotNull
  public final Monoid<Unit> emitter;
  public final Function1 transform;
  public final Queries queries;
  public final String key;

  public LorveMexView(UnitMonoid emitter, VoidStateQuery evaluator, Function1 transform, Queries queries, String key) {
    this.transform = transform;
    this.queries = queries;
    this.key = key;
    this.emitter = emitter;
    this.evaluator = evaluator;
  }
  @NotNull
  @Override
  public final Aggregator<Unit, Object> getStateQuery() {
    return evaluator;
  }
  @NotNull
  @Override
  public final ScalarResult evaluate(@NotNull QueryContext context, Object state) {
    Unit unit = (Unit) state;
    Map<String, List<String>> lists = context.getLists();
    Map<String, Map<String, Map<String, Double>>> counts = context.getCounts();
    // Weights are looked up as counts[key][listName][entry]. When this key is absent, an empty map
    // stands in, so every weight reads as 0. With no constant either, the score before transform
    // is 1/(1+1) = 0.5.
    Map<String, Map<String, Double>> key = counts.get(this.key);
    if (key == null) {
      key = MapsKt.emptyMap();
    }
    // sum the weights of the entries of each list; missing weights count as 0
    ArrayList<Double> destination = new ArrayList<>(lists.size());
    Iterator<Map.Entry<String, List<String>>> entries = lists.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry<String, List<String>> it = entries.next();
      String platform = it.getKey();
      double sum = 0.0D;
      for (String categorial : it.getValue()) {
          Map<String, Double> mapCategorial = key.get(platform);
          Double target;
          if (mapCategorial != null && (target = mapCategorial.get(categorial)) != null) {
            sum += target.doubleValue();
          } else {
            sum += 0.0D;
          }
        }
      destination.add(sum);
     }
    // The constant term sits under group "1p", entry "const", and starts at 0 if either is
    // missing. Example: a constant of -1 and list sums of 0.5 and 0.5 give a total of 0 and a
    // score of 0.5.
    Map<String, Double> constant = key.get("1p");
    double total = 0d;
    if (constant != null) {
      Double constant_ = constant.get("const");
      if (constant_ != null) {
        total = constant_.doubleValue();
      } 
    }
    for (Number weight : destination) {
        total += weight.doubleValue();
    }
    // logistic function of the summed weights
    Double res = 1.0D / (1.0D + Math.pow(Math.E, (-total)));
    return ResultUtils.toQueryResult(transform.invoke(res));
  }

  @NotNull
  @Override
  public final Monoid<Unit> getMonoid() {
    return emitter;
  }
}
