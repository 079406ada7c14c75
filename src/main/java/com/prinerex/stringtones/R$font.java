package com.prinerex.stringtones;

/**
 * Holds a single int ID for a font resource.
 */
public final class R$font {
  public static final int bengo = 0x7f090000;
}
