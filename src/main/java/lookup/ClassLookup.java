/*
 * Uses Class.forName, which also initializes the class, and returns null instead of throwing when
 * the class is absent or fails to link.
 */
package lookup;

/** Finds a class by name, so that an absent library gives null. */
public class ClassLookup {
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
