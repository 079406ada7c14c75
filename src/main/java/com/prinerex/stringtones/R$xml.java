package com.prinerex.stringtones;

/**
 * Int IDs for three XML resources used for backup, data extraction and file paths.
 */
public final class R$xml {
  public static final int backup_rules = 0x7f150000;

  public static final int data_extraction_rules = 0x7f150001;

  public static final int file_paths = 0x7f150002;
}
