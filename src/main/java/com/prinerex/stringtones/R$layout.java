package com.prinerex.stringtones;

/**
 * Int IDs for layout resources, of the kind passed to setContentView or a LayoutInflater to build
 * a screen, dialog, list row or ad view. As compile-time constants, their values are copied into
 * calling code when it is compiled.
 */
public final class R$layout {
  public static final int activ_home = 0x7f0d001c;

  public static final int activ_set_ringtone = 0x7f0d001d;

  public static final int dialog_download = 0x7f0d0031;

  public static final int dialog_premium = 0x7f0d0032;

  public static final int exit_dialog = 0x7f0d0034;

  public static final int frag = 0x7f0d0035;

  public static final int gnt_custom_small_template_view = 0x7f0d0036;

  public static final int gnt_medium_template_view = 0x7f0d0037;

  public static final int gnt_small_template_view = 0x7f0d0038;

  public static final int item_admob_native_ad = 0x7f0d0039;

  public static final int item_admob_native_ad_outline = 0x7f0d003a;

  public static final int item_ringtone = 0x7f0d003b;

  public static final int itm_viewpager = 0x7f0d003c;

  public static final int layot_baner = 0x7f0d003d;

  public static final int layot_tolbar = 0x7f0d003e;

  public static final int nav_list_view_item_row = 0x7f0d0072;

  public static final int splashpg = 0x7f0d007d;
}
