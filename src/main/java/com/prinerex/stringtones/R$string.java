package com.prinerex.stringtones;

/**
 * Int IDs for string resources, holding only IDs and none of the text, which
 * Context.getString(int) resolves at runtime. As compile-time constants, they are copied into
 * calling code when it is compiled.
 */
public final class R$string {
  public static final int admob_app_id = 0x7f12001b;

  public static final int admob_app_open_id = 0x7f12001c;

  public static final int admob_banner = 0x7f12001d;

  public static final int admob_interstitial = 0x7f12001e;

  public static final int admob_interstitial2 = 0x7f12001f;

  public static final int admob_native = 0x7f120020;

  public static final int admob_reward = 0x7f120021;

  public static final int app_name = 0x7f120023;

  public static final int default_notification_channel_id = 0x7f120042;

  public static final int default_web_client_id = 0x7f120043;

  public static final int firebase_database_url = 0x7f12004d;

  public static final int gcm_defaultSenderId = 0x7f12004e;

  public static final int google_api_key = 0x7f12004f;

  public static final int google_app_id = 0x7f120050;

  public static final int google_crash_reporting_api_key = 0x7f120051;

  public static final int google_storage_bucket = 0x7f120052;

  public static final int project_id = 0x7f1200cc;

  public static final int splashscreen = 0x7f1200da;
}
