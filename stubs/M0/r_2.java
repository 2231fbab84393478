// Stand-in for AndroidX emoji2's EmojiProcessor.EmojiProcessCallback (androidx.emoji2.text).
package M0;

/** Told of each emoji found; a() gives the outcome. */
public interface r_2 {
    Object a();

    boolean b(CharSequence text, int start, int end, y_2 item);
}
