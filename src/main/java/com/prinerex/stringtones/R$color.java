package com.prinerex.stringtones;

/**
 * Int IDs for color resources, copied into calling code when it is compiled as compile-time
 * constants.
 */
public final class R$color {
  public static final int colorAccent = 0x7f060031;

  public static final int colorPrimary = 0x7f060032;

  public static final int colorPrimaryLight = 0x7f060033;

  public static final int gnt_bg = 0x7f06006d;

  public static final int gnt_gray = 0x7f06006e;

  public static final int gnt_test_background_color = 0x7f06006f;

  public static final int gnt_text_primary = 0x7f060070;

  public static final int gnt_text_secondary = 0x7f060071;

  public static final int gnt_text_tertiary = 0x7f060072;

  public static final int gnt_white = 0x7f060073;

  /**
   * Same name as the field in R$drawable but a different value, so only the ID from the class
   * matching the resource kind is valid for it.
   */
  public static final int ic_launcher_background = 0x7f060076;

  /**
   * R$id also has a field named primary with another value; the two are not interchangeable.
   */
  public static final int primary = 0x7f060304;

  public static final int white = 0x7f06031b;
}
