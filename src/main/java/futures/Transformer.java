/*
 * A single-method interface that takes and returns a transport Frame.
 */
package futures;

import transport.Frame;

/** Transforms a frame. */
public interface Transformer {
    Frame identity(Frame frame);
}
