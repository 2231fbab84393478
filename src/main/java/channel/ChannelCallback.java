/*
 * Implemented by whatever follows a transport's reset, shutdown and in-use changes for its
 * channel.
 */
package channel;

import headers.CloseInfo;

/** Told of a channel's transport lifecycle. */
public interface ChannelCallback {
    void onReset();

    void assertShutdown(CloseInfo status);

    void finishShutdown();

    void onBufferingChanged(boolean inUse);
}
