package com.prinerex.stringtones;

/**
 * Int ID for one attribute; R$styleable.TemplateView holds the same value.
 */
public final class R$attr {
  public static final int gnt_template_type = 0x7f04022c;
}
