// Stand-in for a Health Connect client proto message (androidx.health.platform.client.proto, shrunk name p0_2): a type only.
package androidx.health.platform.client.proto;

public class p0_2 {
}
