package com.prinerex.stringtones;

/**
 * Int IDs for raw resources, one per stored sound file, of the kind passed to
 * Resources.openRawResource or MediaPlayer.create(Context, int) to play or copy the audio. Field
 * names follow the resource naming rule of lowercase letters, digits and underscores, so names
 * that begin with a digit cannot occur. Each field has its own value, and the values rise in the
 * same order as the names. As compile-time constants, these values are copied into calling code
 * when it is compiled, so any change means rebuilding the classes that use them.
 */
public final class R$raw {
  /**
   * Like every field here, this holds only an ID; the audio bytes come from the resource at
   * runtime, not from this class.
   */
  public static final int aa = 0x7f110000;

  public static final int ab = 0x7f110001;

  public static final int action_music = 0x7f110002;

  public static final int assimilate = 0x7f110003;

  public static final int auto_destruct = 0x7f110004;

  public static final int beam_me_aboard = 0x7f110005;

  public static final int bell_ringing = 0x7f110006;

  public static final int big_galaxy_uhura = 0x7f110007;

  public static final int black_alert = 0x7f110008;

  public static final int blue_shimmering_plant_from_the_cage = 0x7f110009;

  public static final int borg_have_prevailed = 0x7f11000a;

  public static final int borg_queen_i_am_the_borg = 0x7f11000b;

  public static final int bridge = 0x7f11000c;

  public static final int cant_answer = 0x7f11000d;

  public static final int captain_kirk = 0x7f11000e;

  public static final int captains_log = 0x7f11000f;

  public static final int chekov_in_pain = 0x7f110010;

  public static final int classic_voice_over = 0x7f110011;

  public static final int coffee_nebula = 0x7f110012;

  public static final int communicator = 0x7f110013;

  public static final int computer_on = 0x7f110014;

  public static final int console_beeps_1 = 0x7f110015;

  public static final int console_beeps_2 = 0x7f110016;

  public static final int console_beeps_3 = 0x7f110017;

  public static final int console_beeps_4 = 0x7f110018;

  public static final int console_beeps_5 = 0x7f110019;

  public static final int console_beeps_9 = 0x7f11001a;

  public static final int discovery = 0x7f11001b;

  public static final int dont_you_understand_benjamin_sisko = 0x7f11001c;

  public static final int doorbell = 0x7f11001d;

  public static final int doorbell_2 = 0x7f11001e;

  public static final int electrical_short_circuit = 0x7f11001f;

  public static final int enterprise = 0x7f110020;

  public static final int enterprise_doors = 0x7f110021;

  public static final int explosion = 0x7f110022;

  public static final int fan1 = 0x7f110023;

  public static final int freedom_fighters = 0x7f110025;

  public static final int hail = 0x7f110026;

  public static final int high_pitched_heart_monitor_in_sickbay = 0x7f110027;

  public static final int high_pitched_whistling_sound = 0x7f110028;

  public static final int im_34 = 0x7f110029;

  public static final int incoming_message = 0x7f11002a;

  public static final int incoming_subspace = 0x7f11002b;

  public static final int intercom = 0x7f11002c;

  public static final int interface_complete = 0x7f11002d;

  public static final int intruder_alert = 0x7f11002e;

  public static final int keep = 0x7f11002f;

  public static final int khan = 0x7f110030;

  public static final int live_long_and_prosper = 0x7f110031;

  public static final int locutus_of_borg = 0x7f110032;

  public static final int massive_organization_bio = 0x7f110033;

  public static final int message = 0x7f110034;

  public static final int message_re = 0x7f110035;

  public static final int next_gen = 0x7f110036;

  public static final int ominous_music = 0x7f110037;

  public static final int one_minute_to_auto = 0x7f110038;

  public static final int op_1966 = 0x7f110039;

  public static final int phaser_blast_with_impact = 0x7f11003a;

  public static final int pings_then_food_slot_opening = 0x7f11003b;

  public static final int pings_then_food_slot_opening_2 = 0x7f11003c;

  public static final int priority_1_broadband_distress_signal_powerslave = 0x7f11003d;

  public static final int priority_1_message_from_starfleet_powerslave = 0x7f11003e;

  public static final int priority_1_msg_from_klnsecofficer_powerslave = 0x7f11003f;

  public static final int program_loaded = 0x7f110040;

  public static final int pulsating_sound = 0x7f110041;

  public static final int pulsating_sound2 = 0x7f110042;

  public static final int pulsating_sound3 = 0x7f110043;

  public static final int pulsating_sound4 = 0x7f110044;

  public static final int reactor_control_room_alarm = 0x7f110045;

  public static final int red_alert = 0x7f110046;

  public static final int red_alert_short = 0x7f110047;

  public static final int resistance_is_futile = 0x7f110048;

  public static final int retina_scan = 0x7f110049;

  public static final int saving_the_future = 0x7f11004a;

  public static final int several_phaser_blasts = 0x7f11004b;

  public static final int sisko_i_created_it = 0x7f11004c;

  public static final int soft_wind_chime_sound = 0x7f11004d;

  public static final int sonar = 0x7f11004e;

  public static final int timelines = 0x7f11004f;

  public static final int tng_alert = 0x7f110050;

  public static final int tng_warp = 0x7f110051;

  public static final int tos_intro = 0x7f110052;

  public static final int transporter = 0x7f110053;

  public static final int transporter_10 = 0x7f110054;

  public static final int transporter_beam_2 = 0x7f110055;

  public static final int transporter_room_report = 0x7f110056;

  public static final int transporter_sfx = 0x7f110057;

  public static final int tricorder_sound = 0x7f110058;

  public static final int vamoose = 0x7f110059;

  public static final int voyager = 0x7f11005a;

  public static final int vulcan_mind_probe = 0x7f11005b;

  public static final int warp_core = 0x7f11005c;

  public static final int will_destroy = 0x7f11005d;

  public static final int you_will_become_one = 0x7f11005e;

  public static final int zeallist = 0x7f11005f;
}
