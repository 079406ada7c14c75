package com.prinerex.stringtones;

/**
 * Int IDs for style and theme resources used by activities, dialogs and widgets.
 */
public final class R$style {
  public static final int AppTheme = 0x7f13000b;

  public static final int CustomProgressBarHorizontal = 0x7f130123;

  public static final int DialogAnimation = 0x7f130125;

  public static final int DialogSlideAnim = 0x7f130126;

  public static final int MenuButtonsStyle = 0x7f13013b;

  public static final int NoActionBar = 0x7f13013c;
}
