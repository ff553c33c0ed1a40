/*
 * Zero-argument function that returns a new empty LinkedHashMap on each call, so each caller gets
 * its own map that keeps insertion order.
 */
package app.render;

import app.lambdas.ArityLambda;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory extends ArityLambda implements Function0 {

  public static final LinkedMapFactory INSTANCE = new LinkedMapFactory(0);

  public LinkedMapFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    return new LinkedHashMap();
  }
}
