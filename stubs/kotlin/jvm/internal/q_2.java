// Stand-in for a shrunk Kotlin captured-reference holder (kotlin.jvm.internal.q_2): holds one value.
package kotlin.jvm.internal;

public class q_2 {
    public Object a;

    public q_2(Object a) { this.a = a; }
}
