/*
 * Looks up a value by key, letting cipher lookup failures pass through as checked exceptions.
 */
package values;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Gets a value by key. */
public interface ValueCallback {
    Object getValue(String key) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
