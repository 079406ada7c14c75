package com.prinerex.stringtones;

/**
 * Holds a single int ID for an array resource.
 */
public final class R$array {
  public static final int navigation_drawer_items_array = 0x7f030000;
}
