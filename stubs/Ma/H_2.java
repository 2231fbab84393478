// Stand-in for the CameraX Flutter plugin's MeteringPointInfo (pigeon data class).
package Ma;

/** A metering point id and its optional mode. */
public class H_2 {
    public Long a;
    public Long b;
}
