package com.prinerex.stringtones;

/**
 * Int view IDs, of the kind passed to findViewById to locate views in inflated layouts. Several
 * names also appear in other resource classes with different values. Among them are crown in
 * R$drawable and primary in R$color, and using one in place of the other finds no such view or the
 * wrong resource. As compile-time constants, their values are copied into calling code when it is
 * compiled.
 */
public final class R$id {
  public static final int adView = 0x7f0a0046;

  public static final int ad_container = 0x7f0a0047;

  public static final int ad_notification_view = 0x7f0a0048;

  public static final int backPress = 0x7f0a005c;

  public static final int background = 0x7f0a005d;

  public static final int body = 0x7f0a0064;

  public static final int btn_negative = 0x7f0a006f;

  public static final int btn_no = 0x7f0a0070;

  public static final int btn_positive = 0x7f0a0071;

  public static final int btn_rate = 0x7f0a0072;

  public static final int btn_share = 0x7f0a0073;

  public static final int btn_yes = 0x7f0a0074;

  public static final int content = 0x7f0a0090;

  /**
   * A view ID; the image of the same name is R$drawable.crown, which has a different value.
   */
  public static final int crown = 0x7f0a0098;

  public static final int cta = 0x7f0a0099;

  public static final int drawer_layout = 0x7f0a00bc;

  public static final int headline = 0x7f0a00ec;

  public static final int icon = 0x7f0a00f2;

  public static final int image = 0x7f0a00f8;

  public static final int imageViewIcon = 0x7f0a00f9;

  public static final int img = 0x7f0a00fa;

  public static final int img_next = 0x7f0a00fb;

  public static final int img_play_pause = 0x7f0a00fc;

  public static final int img_previous = 0x7f0a00fd;

  public static final int ivDownload = 0x7f0a0106;

  public static final int iv_pause = 0x7f0a0107;

  public static final int iv_play = 0x7f0a0108;

  public static final int left_drawer = 0x7f0a010f;

  public static final int linera = 0x7f0a0115;

  public static final int llHeader = 0x7f0a0118;

  public static final int llSetAlarm = 0x7f0a0119;

  public static final int llSetContact = 0x7f0a011a;

  public static final int llSetNoti = 0x7f0a011b;

  public static final int llSetRing = 0x7f0a011c;

  public static final int media_view = 0x7f0a0137;

  public static final int middle = 0x7f0a0139;

  public static final int my_templatecustom = 0x7f0a015a;

  public static final int my_templatemedium = 0x7f0a015b;

  public static final int my_templatesmall = 0x7f0a015c;

  public static final int native_ad_container = 0x7f0a015d;

  public static final int native_ad_view = 0x7f0a015e;

  /**
   * A view ID, distinct from the color R$color.primary despite the shared name.
   */
  public static final int primary = 0x7f0a0194;

  public static final int progressBar = 0x7f0a0195;

  public static final int rating_bar = 0x7f0a0199;

  public static final int recyclerView = 0x7f0a019c;

  public static final int relDrawer = 0x7f0a019d;

  public static final int relPlayPauseController = 0x7f0a019e;

  public static final int relativeLayout = 0x7f0a019f;

  public static final int row_two = 0x7f0a01a8;

  public static final int sb_favorite = 0x7f0a01ac;

  public static final int search = 0x7f0a01b4;

  public static final int secondary = 0x7f0a01bf;

  public static final int splashportrait = 0x7f0a01d4;

  public static final int tabLayout = 0x7f0a01ea;

  public static final int textViewName = 0x7f0a0200;

  public static final int toolbar = 0x7f0a020f;

  public static final int toolbarTitle = 0x7f0a0210;

  public static final int tvTitle = 0x7f0a021c;

  public static final int tvVersion = 0x7f0a021d;

  public static final int tv_ringtoneName = 0x7f0a021e;

  public static final int txt_msg = 0x7f0a021f;

  public static final int txt_title = 0x7f0a0220;

  public static final int viewPager = 0x7f0a0227;

  public static final int vline = 0x7f0a0230;
}
