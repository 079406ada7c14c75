/*
 * Int IDs for four animation resources; as static final constants, their values are copied into
 * calling code when it is compiled.
 */
package com.prinerex.stringtones;

public final class R$anim {
  public static final int jump_from_down = 0x7f010023;

  public static final int jump_to_down = 0x7f010024;

  public static final int slide_out_down = 0x7f010034;

  public static final int slide_up_dialog = 0x7f010035;
}
