package com.prinerex.stringtones;

/**
 * Holds a single int ID for a dimension resource.
 */
public final class R$dimen {
  public static final int gnt_text_row_weight = 0x7f07032b;
}
