/*
 * Tags display metrics with an id from a static counter starting at Integer.MIN_VALUE, incremented
 * per instance.
 */
package camerax.host;

import android.util.DisplayMetrics;

/** Represents a metrics configuration data. */
public final class ConfigGeneration {
  public static int nextId = Integer.MIN_VALUE;
  public final int id = nextId++;
  public final DisplayMetrics metrics;

  public ConfigGeneration(DisplayMetrics metrics) {
    this.metrics = metrics;
  }
}
