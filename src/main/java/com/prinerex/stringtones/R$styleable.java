package com.prinerex.stringtones;

/**
 * TemplateView lists one attribute ID, and TemplateView_gnt_template_type is its index.
 */
public final class R$styleable {
  public static final int[] TemplateView = new int[] {
    0x7f04022c
  };

  public static final int TemplateView_gnt_template_type = 0;
}
