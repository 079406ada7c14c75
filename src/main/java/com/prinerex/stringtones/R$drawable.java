package com.prinerex.stringtones;

/**
 * Int IDs for drawable resources, one field per name, of the kind passed to calls that take a
 * drawable resource ID. As compile-time constants, their values are copied into calling code when
 * it is compiled, so changing one means rebuilding every class that uses it. Some names also
 * appear in R$color, R$mipmap or R$id with other values, and those IDs are not interchangeable.
 */
public final class R$drawable {
  public static final int ad_mark = 0x7f080078;

  public static final int bag_progress = 0x7f08007d;

  public static final int bag_progress2 = 0x7f08007e;

  public static final int bag_progress3 = 0x7f08007f;

  public static final int baseline_arrow_back_24 = 0x7f080080;

  public static final int baseline_more_horiz_24 = 0x7f080081;

  public static final int bg = 0x7f080082;

  public static final int bg_ad_btn_common = 0x7f080083;

  /**
   * R$mipmap.bg_dialog carries a different value; pick the class that matches where the image is
   * stored.
   */
  public static final int bg_dialog = 0x7f080084;

  public static final int cancel_btn = 0x7f08008d;

  public static final int circle = 0x7f08008e;

  public static final int circle2 = 0x7f08008f;

  /**
   * R$id.crown has the same name but is a view ID with another value, not this image.
   */
  public static final int crown = 0x7f0800a3;

  public static final int drawer_bg = 0x7f0800a9;

  public static final int exit_circle_shape = 0x7f0800aa;

  public static final int gnt_outline_shape = 0x7f0800ac;

  public static final int heart = 0x7f0800af;

  public static final int heart_red = 0x7f0800b0;

  public static final int heart_selector = 0x7f0800b1;

  public static final int ic_accessibility_black_24dp = 0x7f0800b2;

  public static final int ic_action_rate = 0x7f0800b3;

  public static final int ic_action_share = 0x7f0800b4;

  public static final int ic_alarm = 0x7f0800b5;

  public static final int ic_contact = 0x7f0800b9;

  public static final int ic_contacts_black_24dp = 0x7f0800ba;

  public static final int ic_download = 0x7f0800bb;

  /**
   * R$color.ic_launcher_background has another value; this field is the drawable one.
   */
  public static final int ic_launcher_background = 0x7f0800bd;

  /**
   * Differs from R$mipmap.ic_launcher_foreground, which has the same name but another value.
   */
  public static final int ic_launcher_foreground = 0x7f0800be;

  public static final int ic_more_black_24dp = 0x7f0800c2;

  public static final int ic_notifications = 0x7f0800c7;

  public static final int ic_pause = 0x7f0800c8;

  public static final int ic_pause2 = 0x7f0800c9;

  public static final int ic_pause_set = 0x7f0800ca;

  public static final int ic_play = 0x7f0800cb;

  public static final int ic_play_set = 0x7f0800cc;

  public static final int ic_ring_phone = 0x7f0800cd;

  public static final int ic_security_black_24dp = 0x7f0800cf;

  public static final int ic_set_ringtone = 0x7f0800d0;

  public static final int ic_share_black_24dp = 0x7f0800d1;

  public static final int ic_star_black_24dp = 0x7f0800d2;

  public static final int line_white = 0x7f0800d3;

  public static final int logo = 0x7f0800d4;

  public static final int next = 0x7f080110;

  public static final int pause = 0x7f08011d;

  public static final int play = 0x7f08011e;

  public static final int previous = 0x7f08011f;

  public static final int progres = 0x7f080120;

  public static final int splash = 0x7f080121;

  public static final int square = 0x7f080122;

  public static final int watch_btn = 0x7f080126;

  public static final int white_round = 0x7f080127;
}
