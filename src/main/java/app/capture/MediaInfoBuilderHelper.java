/*
 * Static helpers that fill PlaybackMetrics and ContentInfo builders, classes present only on newer
 * Android API levels.
 */
package app.capture;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class MediaInfoBuilderHelper {
   public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
      // Stamps a fixed player-name string and returns the builder that setPlayerName gives back,
      // so calls can chain.
      return builder.setPlayerName("ExoPlayerLib");
   }

   /**
    * Returns a fresh builder; flags, link URI and extras are then applied through the three void
    * helpers below.
    */
   public static ContentInfo.Builder newContentInfoBuilder(ClipData data, int source) {
      return new ContentInfo.Builder(data, source);
   }

   public static void setContentFlags(ContentInfo.Builder builder, int flags) {
      builder.setFlags(flags);
   }

   public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
      builder.setLinkUri(uri);
   }

   public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
      builder.setExtras(extras);
   }

   public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
      return builder.setPlayerVersion("2.18.7");
   }
}
