// Stand-in for AndroidX emoji2's TypefaceEmojiSpan (androidx.emoji2.text).
package M0;

/** A span drawing the emoji of its metadata. */
public class z_2 {
    public final y_2 a;

    public z_2(y_2 metadata) {
        a = metadata;
    }
}
