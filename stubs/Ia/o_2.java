// Stand-in for Flutter's MethodCall (io.flutter.plugin.common.MethodCall).
package Ia;

/** A method name and its arguments. */
public class o_2 {
    public final String method;
    public final Object arguments;

    public o_2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
