// Stand-in for the CameraX Flutter plugin's FocusMeteringAction host API proxy, also an emoji span factory.
package t9;

/** A stateless proxy. */
public class b_2 {
}
