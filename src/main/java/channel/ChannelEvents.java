/*
 * Listener interface for playback state, seek position and per-channel volume.
 */
package channel;

/** Told of playback changes on a channel. */
public interface ChannelEvents {
    void onPlaybackState(int state);

    void onSeek(int position);

    void onVolume(int channel, float volume);
}
