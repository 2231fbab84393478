// Stand-in for the CameraX Flutter plugin's FallbackStrategy host API proxy.
package qb;

/** A stateless proxy. */
public class d {
}
