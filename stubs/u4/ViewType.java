// Stand-in for a bundled library's view descriptor (u4.ViewType): the project's root descriptor under this name.
package u4;

public class ViewType extends handlers.ViewHandler {
    public ViewType(int unused) {
        super(unused);
    }
}
