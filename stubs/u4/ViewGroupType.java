// Stand-in for a bundled library's view-group descriptor (u4.ViewGroupType): the project's viewtype.ViewGroupType under this name.
package u4;

public class ViewGroupType extends viewtype.ViewGroupType {
    public ViewGroupType() {
    }

    public ViewGroupType(int unused) {
        super(unused);
    }
}
