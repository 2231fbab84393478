package camerax.host;

import A5.L_2;

import n9.t_2;

/** Holds the message channel named "flutter/settings". */
public final class SettingsChannelHolder {

  /**
   * Static, so it is created once at class load and shared by every holder.
   */
  public static final L_2 configQueue = new L_2(8);
  public final t_2 channel;

  /** Opens the "flutter/settings" channel on the given messenger. */
  public SettingsChannelHolder(Aa.b_2 messenger) {
    channel = new t_2(messenger, "flutter/settings", Ia.l_2.a, null);
  }

}
