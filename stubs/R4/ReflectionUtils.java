// Stand-in for a bundled reflection helper (R4.ReflectionUtils): the class lookup of lookup.ClassLookup under this name.
package R4;

public final class ReflectionUtils extends lookup.ClassLookup {
}
