/*
 * Names and values share one list: each even index holds a name, and the next index holds its
 * value.
 */
package snapshot;

import java.util.ArrayList;

/** Header names and values, alternating. */
public class HeaderBuilder {
    public final ArrayList<String> entries = new ArrayList<>();
}
