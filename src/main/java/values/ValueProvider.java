/*
 * Creates Cipher instances by transformation name through the JCA, using the given provider or,
 * when none is given, the default provider search.
 */
package values;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** Makes ciphers by transformation name. */
public class ValueProvider {
    /** A Cipher for the key, from the provider when given. */
    public Object lookup(String key, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Each call returns a new Cipher, which must be initialised before use.
        return provider == null ? Cipher.getInstance(key) : Cipher.getInstance(key, provider);
    }
}
