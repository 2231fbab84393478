// Stand-in for AndroidX emoji2's TypefaceEmojiRasterizer (androidx.emoji2.text).
package M0;

/** Emoji metadata; bit 4 of c marks one that gets no span. */
public class y_2 {
    public int c;

    public y_2(int flags) {
        c = flags;
    }
}
