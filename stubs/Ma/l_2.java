// Stand-in for the CameraX Flutter plugin's pigeon reply adapter.
package Ma;

/** Reply of a Dart "create" message: stores the reply in its q.a_2 box. */
public class l_2 implements Ia.c_2 {
    public final int a;
    public final Object b;

    public l_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public void f(Object reply) {
        ((q.a_2) b).a = reply;
    }
}
