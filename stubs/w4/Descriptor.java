// Stand-in for a bundled library's descriptor marker (w4.Descriptor): an interface with no members.
package w4;

public interface Descriptor {
}
