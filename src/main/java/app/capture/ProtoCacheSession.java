/*
 * Mutable per-session state around one proto object, shared with callers through public fields.
 */
package app.capture;

import android.graphics.Point;

import java.util.HashSet;
import java.util.LinkedHashMap;

import listener.SessionListener;

public final class ProtoCacheSession {
   public final LinkedHashMap cacheMap;
   public boolean closed;
   public SessionListener listener;
   public long lastSyncTime;
   public final Point lastPoint;
   public final androidx.health.platform.client.proto.p0_2 proto;
   public final HashSet seenKeys;
   public int version;

   public ProtoCacheSession(androidx.health.platform.client.proto.p0_2 proto) {
      this.proto = proto;
      this.cacheMap = new LinkedHashMap();
      this.seenKeys = new HashSet();
      this.lastPoint = new Point();
      // Only version is set explicitly, to 1; closed starts false, lastSyncTime 0 and listener
      // null by Java defaults.
      this.version = 1;
   }
}
