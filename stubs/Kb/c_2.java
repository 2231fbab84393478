// Stand-in for a Health Connect record type token (Kb.c_2): names the kind of record to read.
package Kb;

/** Identifies a record type by its class. */
public final class c_2 {
    public final Class<?> recordClass;

    public c_2(Class<?> recordClass) {
        this.recordClass = recordClass;
    }
}
