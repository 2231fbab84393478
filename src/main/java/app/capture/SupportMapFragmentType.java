/*
 * Holds the maps support fragment class as a descriptor, looking it up by name once, when the
 * class initialises.
 */
package app.capture;

import R4.ReflectionUtils;
import w4.Descriptor;

public final class SupportMapFragmentType implements Descriptor {

    public static final Class<?> supportMapFragment =
        ReflectionUtils.findClass("com.google.android.gms.maps.SupportMapFragment");
}
