// Stand-in for the CameraX Flutter plugin's FocusMeteringAction host API proxy, also kept by the emoji callback.
package t9;

/** A stateless proxy. */
public class b_2 {
}
