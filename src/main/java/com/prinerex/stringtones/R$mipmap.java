package com.prinerex.stringtones;

/**
 * Int IDs for mipmap images, including the launcher icon set.
 */
public final class R$mipmap {
  /**
   * Not the same resource as R$drawable.bg_dialog, which has a different value.
   */
  public static final int bg_dialog = 0x7f0f0000;

  public static final int ic_launcher = 0x7f0f0001;

  public static final int ic_launcher_foreground = 0x7f0f0002;

  public static final int ic_launcher_round = 0x7f0f0003;
}
