// Stand-in for Flutter's ActivityPluginBinding (Fa.b_2): the binding of a plugin to an Activity.
package Fa;

/** Activity binding. */
public interface b_2 {
}
