package loading;

/** A task that loads data. */
public interface Loadable {
}
