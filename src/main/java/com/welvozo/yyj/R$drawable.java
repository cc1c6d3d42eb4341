/*
 * Gives each drawable resource name in the app package a fixed integer ID, which the Android
 * resource lookup calls take in place of the name. The class holds only compile-time constants and
 * one private constructor, so it has no methods, no mutable state and no order in which calls must
 * be made. In the order listed, names run in ascending text order and each value's entry part is
 * one more than the one before. The entries therefore run without a gap from 6 up to 425, giving
 * 420 fields. A value carries no meaning beyond identifying its resource, so code should use the
 * field name and never a copied number.
 */
package com.welvozo.yyj;

/**
 * Binary name of the nested class drawable inside R, so Java source refers to it as R.drawable.
 * Each field is the integer ID of one drawable resource in the app package com.welvozo.yyj. Every
 * value follows the Android 0xPPTTEEEE layout: package byte 0x7f (the app's own resources), type
 * byte 0x07 (drawables in this table), and a 16-bit entry index. Worked example: 0x7f0700a0 splits
 * into package 0x7f, type 0x07 and entry 0x00a0, which is 160. All the constants are public static
 * final int with literal values, so the compiler inlines them into every class that reads them. A
 * caller compiled against one value keeps that number even if this class later changes, so code
 * and this table have to be built together.
 */
public final class R$drawable {
  /**
   * The first entry shown is 0x0006, which is 6, so entries 0 through 5 of the drawable type have
   * no constant in this class. In decimal the full ID is 0x7f000000 (2130706432) plus 0x070000
   * (458752) plus 6, which gives 2131165190. Because the top byte 0x7f leaves the sign bit clear,
   * this and every later ID is a positive int. None of them is 0, the value Android uses for no
   * resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Entry 7 is one more than the field above, which shows the rule the whole table keeps:
   * consecutive fields in name order get consecutive entries, while the package and type bytes
   * stay fixed at 0x7f and 0x07.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * The digits at the end of this name and of the next one are just part of the name. This field
   * is entry 11 (0x0b) and the next, which ends in 015, is entry 12 (0x0c), so the numbers in the
   * names do not appear in the IDs.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * This field is entry 19 (0x13) and the one ending in 00012 is entry 20 (0x14). Two names that
   * differ only in trailing digits are still separate resources with separate IDs.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  /**
   * The three sizes 16dp, 36dp and 48dp map to entries 39, 40 and 41 (0x27 to 0x29). The size in
   * the name does not show up in the value, so the ID alone cannot tell which size a caller asked
   * for.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  /**
   * A long name still gives one 32-bit int, here entry 54 (0x36). Name length has no effect on the
   * ID, and the field is a compile-time constant that can serve as a switch case label.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * Entry 91 (0x5b) is the last of the 86 fields whose names begin with abc_, which fill entries 6
   * through 91 without a gap.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * Names starting with av sort right after those starting with ab, so this field continues the
   * count at entry 92 (0x5c). The show_password field that follows is entry 93.
   */
  public static final int avd_hide_password = 0x7f07005c;

  public static final int avd_show_password = 0x7f07005d;

  public static final int base_ic_back = 0x7f07005e;

  public static final int bg_login = 0x7f07005f;

  /**
   * Entry 96 (0x60). The two brvah_ fields sit between bg_login (95) and the btn_ fields (98 to
   * 105) purely because of text order.
   */
  public static final int brvah_sample_footer_loading = 0x7f070060;

  public static final int brvah_sample_footer_loading_progress = 0x7f070061;

  public static final int btn_checkbox_checked_mtrl = 0x7f070062;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070063;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070064;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070065;

  public static final int btn_radio_off_mtrl = 0x7f070066;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070067;

  public static final int btn_radio_on_mtrl = 0x7f070068;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070069;

  /**
   * The six design_ fields take entries 106 through 111 (0x6a to 0x6f), directly after
   * btn_radio_on_to_off_mtrl_animation at 105.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07006a;

  public static final int design_fab_background = 0x7f07006b;

  public static final int design_ic_visibility = 0x7f07006c;

  public static final int design_ic_visibility_off = 0x7f07006d;

  public static final int design_password_eye = 0x7f07006e;

  public static final int design_snackbar_background = 0x7f07006f;

  /**
   * Entry 112 (0x70) starts the 39 dkplayer_ fields, which run to entry 150 (0x96).
   */
  public static final int dkplayer_battery_level = 0x7f070070;

  public static final int dkplayer_ic_action_arrow_back = 0x7f070071;

  public static final int dkplayer_ic_action_autorenew = 0x7f070072;

  public static final int dkplayer_ic_action_battery = 0x7f070073;

  /**
   * The battery fields ending in 10 through 90 take entries 116 through 124 (0x74 to 0x7c). The
   * percentage in each name is unrelated to its entry; for example, battery_50 is entry 120.
   */
  public static final int dkplayer_ic_action_battery_10 = 0x7f070074;

  public static final int dkplayer_ic_action_battery_20 = 0x7f070075;

  public static final int dkplayer_ic_action_battery_30 = 0x7f070076;

  public static final int dkplayer_ic_action_battery_40 = 0x7f070077;

  public static final int dkplayer_ic_action_battery_50 = 0x7f070078;

  public static final int dkplayer_ic_action_battery_60 = 0x7f070079;

  public static final int dkplayer_ic_action_battery_70 = 0x7f07007a;

  public static final int dkplayer_ic_action_battery_80 = 0x7f07007b;

  public static final int dkplayer_ic_action_battery_90 = 0x7f07007c;

  public static final int dkplayer_ic_action_brightness = 0x7f07007d;

  public static final int dkplayer_ic_action_close = 0x7f07007e;

  public static final int dkplayer_ic_action_fast_forward = 0x7f07007f;

  public static final int dkplayer_ic_action_fast_rewind = 0x7f070080;

  public static final int dkplayer_ic_action_fullscreen = 0x7f070081;

  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f070082;

  public static final int dkplayer_ic_action_lock_close = 0x7f070083;

  public static final int dkplayer_ic_action_lock_open = 0x7f070084;

  public static final int dkplayer_ic_action_pause = 0x7f070085;

  public static final int dkplayer_ic_action_play_arrow = 0x7f070086;

  public static final int dkplayer_ic_action_replay = 0x7f070087;

  public static final int dkplayer_ic_action_volume_off = 0x7f070088;

  public static final int dkplayer_ic_action_volume_up = 0x7f070089;

  public static final int dkplayer_layer_progress_bar = 0x7f07008a;

  public static final int dkplayer_progress_loading = 0x7f07008b;

  public static final int dkplayer_seekbar_thumb = 0x7f07008c;

  public static final int dkplayer_seekbar_thumb_normal = 0x7f07008d;

  public static final int dkplayer_seekbar_thumb_pressed = 0x7f07008e;

  public static final int dkplayer_selector_full_screen_button = 0x7f07008f;

  public static final int dkplayer_selector_lock_button = 0x7f070090;

  public static final int dkplayer_selector_play_button = 0x7f070091;

  public static final int dkplayer_shape_back_bg = 0x7f070092;

  public static final int dkplayer_shape_play_bg = 0x7f070093;

  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f070094;

  /**
   * This field sorts after the standard_ field above because at the fourth letter of that word r
   * comes after n. It gets entry 149 (0x95), one more than the top_bg field at 148.
   */
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f070095;

  public static final int dkplayer_shape_status_view_btn = 0x7f070096;

  /**
   * Entry 151 (0x97) starts the 99 fields whose names begin with ic_, which run to entry 249
   * (0xf9).
   */
  public static final int ic_agent_bg = 0x7f070097;

  public static final int ic_ali_pay = 0x7f070098;

  public static final int ic_appointment = 0x7f070099;

  public static final int ic_arrow_right = 0x7f07009a;

  public static final int ic_arrow_right_blue = 0x7f07009b;

  public static final int ic_arrow_right_stroke_blue = 0x7f07009c;

  public static final int ic_back = 0x7f07009d;

  public static final int ic_bank = 0x7f07009e;

  public static final int ic_baoying = 0x7f07009f;

  public static final int ic_baseline_arrow_back_24 = 0x7f0700a0;

  public static final int ic_boxing_broken_image = 0x7f0700a1;

  public static final int ic_boxing_check_black = 0x7f0700a2;

  public static final int ic_boxing_checked = 0x7f0700a3;

  public static final int ic_calendar = 0x7f0700a4;

  public static final int ic_calendar_black_24dp = 0x7f0700a5;

  public static final int ic_camera = 0x7f0700a6;

  public static final int ic_canyin = 0x7f0700a7;

  public static final int ic_checked = 0x7f0700a8;

  public static final int ic_cheku = 0x7f0700a9;

  public static final int ic_clear_black_24dp = 0x7f0700aa;

  public static final int ic_close = 0x7f0700ab;

  /**
   * When one name is a prefix of another, the shorter one sorts first: ic_close is entry 171
   * (0xab) and ic_close_1 is entry 172 (0xac).
   */
  public static final int ic_close_1 = 0x7f0700ac;

  public static final int ic_close_stroke = 0x7f0700ad;

  public static final int ic_default_image = 0x7f0700ae;

  public static final int ic_desc = 0x7f0700af;

  public static final int ic_detail_fkjh = 0x7f0700b0;

  public static final int ic_dkjh = 0x7f0700b1;

  public static final int ic_dsf = 0x7f0700b2;

  public static final int ic_edit_black_24dp = 0x7f0700b3;

  public static final int ic_email = 0x7f0700b4;

  public static final int ic_eye = 0x7f0700b5;

  public static final int ic_gongjiao = 0x7f0700b6;

  public static final int ic_gou = 0x7f0700b7;

  public static final int ic_gouwu = 0x7f0700b8;

  public static final int ic_gzs = 0x7f0700b9;

  public static final int ic_head_default = 0x7f0700ba;

  public static final int ic_house_marker = 0x7f0700bb;

  public static final int ic_jz = 0x7f0700bc;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0700bd;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0700be;

  /**
   * In text order, digits come before letters, so ic_location_2 (entry 191, 0xbf) comes before
   * ic_location_b (entry 192, 0xc0).
   */
  public static final int ic_location_2 = 0x7f0700bf;

  public static final int ic_location_b = 0x7f0700c0;

  public static final int ic_location_green = 0x7f0700c1;

  public static final int ic_location_s = 0x7f0700c2;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0700c3;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0700c4;

  public static final int ic_mine_ad_1 = 0x7f0700c5;

  public static final int ic_mine_appoint = 0x7f0700c6;

  public static final int ic_mine_bg = 0x7f0700c7;

  public static final int ic_mine_bzfk = 0x7f0700c8;

  public static final int ic_mine_collect = 0x7f0700c9;

  public static final int ic_mine_dknl = 0x7f0700ca;

  public static final int ic_mine_fcgj = 0x7f0700cb;

  public static final int ic_mine_gfnl = 0x7f0700cc;

  public static final int ic_mine_kf = 0x7f0700cd;

  public static final int ic_mine_kfjl = 0x7f0700ce;

  public static final int ic_mine_vip_bg = 0x7f0700cf;

  public static final int ic_mine_wddd = 0x7f0700d0;

  public static final int ic_mine_wdfs = 0x7f0700d1;

  public static final int ic_mine_wdmd = 0x7f0700d2;

  public static final int ic_mine_wdsy = 0x7f0700d3;

  public static final int ic_mtrl_checked_circle = 0x7f0700d4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700d5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700d6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700d7;

  public static final int ic_phone = 0x7f0700d8;

  public static final int ic_poster_bg = 0x7f0700d9;

  public static final int ic_pwd = 0x7f0700da;

  public static final int ic_rate_solid = 0x7f0700db;

  public static final int ic_rate_stroke = 0x7f0700dc;

  public static final int ic_ryc = 0x7f0700dd;

  public static final int ic_shouyi_bg = 0x7f0700de;

  public static final int ic_splash = 0x7f0700df;

  public static final int ic_tab_1 = 0x7f0700e0;

  public static final int ic_tab_1_un = 0x7f0700e1;

  public static final int ic_tab_home = 0x7f0700e2;

  public static final int ic_tab_home_un = 0x7f0700e3;

  public static final int ic_tab_mine = 0x7f0700e4;

  public static final int ic_tab_mine_un = 0x7f0700e5;

  public static final int ic_tzpg = 0x7f0700e6;

  /**
   * This field follows ic_tzpg under the prefix rule: ic_tzpg is entry 230 (0xe6) and this one is
   * entry 231 (0xe7).
   */
  public static final int ic_tzpg1 = 0x7f0700e7;

  public static final int ic_unchecked = 0x7f0700e8;

  public static final int ic_video_bg = 0x7f0700e9;

  public static final int ic_video_like = 0x7f0700ea;

  public static final int ic_video_share = 0x7f0700eb;

  public static final int ic_video_unlike = 0x7f0700ec;

  public static final int ic_video_watch = 0x7f0700ed;

  public static final int ic_vip = 0x7f0700ee;

  public static final int ic_vip_bg = 0x7f0700ef;

  public static final int ic_watch = 0x7f0700f0;

  public static final int ic_wx = 0x7f0700f1;

  public static final int ic_wx_pay = 0x7f0700f2;

  public static final int ic_xf = 0x7f0700f3;

  public static final int ic_xqf = 0x7f0700f4;

  public static final int ic_xuexiao = 0x7f0700f5;

  public static final int ic_yiyuan = 0x7f0700f6;

  public static final int ic_yxhb = 0x7f0700f7;

  public static final int ic_yzm = 0x7f0700f8;

  public static final int ic_zfrl = 0x7f0700f9;

  /**
   * The icon_ fields come after every ic_ field because the underscore (0x5F) sorts before the
   * letter o (0x6F). This one is therefore entry 250 (0xfa), right after ic_zfrl at 249.
   */
  public static final int icon_gb_36 = 0x7f0700fa;

  public static final int icon_share = 0x7f0700fb;

  public static final int img_empty = 0x7f0700fc;

  public static final int jz_add_volume = 0x7f0700fd;

  public static final int jz_back_normal = 0x7f0700fe;

  /**
   * Entry 255 (0xff) is the largest value that fits in the low byte of the entry field.
   */
  public static final int jz_back_pressed = 0x7f0700ff;

  /**
   * The next entry is 256 (0x100), which carries into the high byte of the 16-bit entry field:
   * 0x7f0700ff is followed by 0x7f070100. The package byte 0x7f and type byte 0x07 stay unchanged.
   * The entry field can hold up to 65535 before it would reach the type byte.
   */
  public static final int jz_back_tiny_normal = 0x7f070100;

  public static final int jz_back_tiny_pressed = 0x7f070101;

  public static final int jz_backward_icon = 0x7f070102;

  /**
   * The battery_level fields follow text order, not numeric order. The field ending in 10 is entry
   * 259 (0x103), the one ending in 100 is 260 (0x104), and the one ending in 30 is 261 (0x105).
   * Code that steps through these IDs to pick a level would therefore visit 100 between 10 and 30.
   */
  public static final int jz_battery_level_10 = 0x7f070103;

  public static final int jz_battery_level_100 = 0x7f070104;

  public static final int jz_battery_level_30 = 0x7f070105;

  public static final int jz_battery_level_50 = 0x7f070106;

  public static final int jz_battery_level_70 = 0x7f070107;

  public static final int jz_battery_level_90 = 0x7f070108;

  public static final int jz_bottom_bg = 0x7f070109;

  public static final int jz_bottom_progress = 0x7f07010a;

  public static final int jz_bottom_seek_poster = 0x7f07010b;

  public static final int jz_bottom_seek_progress = 0x7f07010c;

  public static final int jz_brightness_video = 0x7f07010d;

  public static final int jz_clarity_popwindow_bg = 0x7f07010e;

  public static final int jz_click_back_selector = 0x7f07010f;

  public static final int jz_click_back_tiny_selector = 0x7f070110;

  public static final int jz_click_pause_selector = 0x7f070111;

  public static final int jz_click_play_selector = 0x7f070112;

  public static final int jz_click_replay_selector = 0x7f070113;

  public static final int jz_click_share_selector = 0x7f070114;

  public static final int jz_close_volume = 0x7f070115;

  public static final int jz_dialog_progress = 0x7f070116;

  public static final int jz_dialog_progress_bg = 0x7f070117;

  public static final int jz_enlarge = 0x7f070118;

  public static final int jz_forward_icon = 0x7f070119;

  public static final int jz_loading = 0x7f07011a;

  public static final int jz_loading_bg = 0x7f07011b;

  public static final int jz_pause_normal = 0x7f07011c;

  public static final int jz_pause_pressed = 0x7f07011d;

  public static final int jz_play_normal = 0x7f07011e;

  public static final int jz_play_pressed = 0x7f07011f;

  public static final int jz_restart_normal = 0x7f070120;

  public static final int jz_restart_pressed = 0x7f070121;

  public static final int jz_retry = 0x7f070122;

  public static final int jz_seek_poster_normal = 0x7f070123;

  public static final int jz_seek_poster_pressed = 0x7f070124;

  public static final int jz_share_normal = 0x7f070125;

  public static final int jz_share_pressed = 0x7f070126;

  public static final int jz_shrink = 0x7f070127;

  public static final int jz_title_bg = 0x7f070128;

  public static final int jz_volume_icon = 0x7f070129;

  public static final int jz_volume_progress_bg = 0x7f07012a;

  /**
   * Entry 299 (0x12b), directly after the 46 jz_ fields, which fill entries 253 through 298.
   */
  public static final int keyboard_delete = 0x7f07012b;

  public static final int line_gradient_bg_shape = 0x7f07012c;

  public static final int mn_icon_scan_close = 0x7f07012d;

  public static final int mn_icon_scan_flash_light_off = 0x7f07012e;

  public static final int mn_icon_scan_flash_light_on = 0x7f07012f;

  public static final int mn_icon_scan_photo = 0x7f070130;

  public static final int mn_scan_dialog_bg = 0x7f070131;

  public static final int mn_scan_icon_thumb = 0x7f070132;

  public static final int mn_scan_icon_zoom_in = 0x7f070133;

  public static final int mn_scan_icon_zoom_out = 0x7f070134;

  public static final int mn_scan_seekbar_thumb = 0x7f070135;

  public static final int mn_scan_seekbar_zoom = 0x7f070136;

  public static final int mn_scan_zoom_bg = 0x7f070137;

  /**
   * The mtrl_ fields come after the mn_ fields because n sorts before t. The mn_ fields take
   * entries 301 through 311, and this field starts the mtrl_ fields at entry 312 (0x138), which
   * run to 320.
   */
  public static final int mtrl_dialog_background = 0x7f070138;

  public static final int mtrl_dropdown_arrow = 0x7f070139;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07013a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07013b;

  public static final int mtrl_ic_cancel = 0x7f07013c;

  public static final int mtrl_ic_error = 0x7f07013d;

  public static final int mtrl_popupmenu_background = 0x7f07013e;

  public static final int mtrl_popupmenu_background_dark = 0x7f07013f;

  public static final int mtrl_tabs_default_indicator = 0x7f070140;

  /**
   * Entry 321 (0x141), the only field whose name begins with navigation_.
   */
  public static final int navigation_empty_icon = 0x7f070141;

  /**
   * The notification_ fields take entries 322 through 332 (0x142 to 0x14c). The notify_ field
   * comes after them at 333 because i sorts before y.
   */
  public static final int notification_action_background = 0x7f070142;

  public static final int notification_bg = 0x7f070143;

  public static final int notification_bg_low = 0x7f070144;

  public static final int notification_bg_low_normal = 0x7f070145;

  public static final int notification_bg_low_pressed = 0x7f070146;

  public static final int notification_bg_normal = 0x7f070147;

  public static final int notification_bg_normal_pressed = 0x7f070148;

  public static final int notification_icon_background = 0x7f070149;

  public static final int notification_template_icon_bg = 0x7f07014a;

  public static final int notification_template_icon_low_bg = 0x7f07014b;

  public static final int notification_tile_bg = 0x7f07014c;

  public static final int notify_panel_notification_icon_bg = 0x7f07014d;

  /**
   * Entry 334 (0x14e), followed by the progressbar_ field at 335.
   */
  public static final int permissionx_default_dialog_bg = 0x7f07014e;

  public static final int progressbar_horizontal = 0x7f07014f;

  /**
   * Entry 336 (0x150) starts the 33 qmui_ fields, which run to entry 368 (0x170).
   */
  public static final int qmui_divider = 0x7f070150;

  public static final int qmui_divider_bottom_bitmap = 0x7f070151;

  public static final int qmui_divider_top_bitmap = 0x7f070152;

  public static final int qmui_icon_checkbox_checked = 0x7f070153;

  public static final int qmui_icon_checkbox_normal = 0x7f070154;

  public static final int qmui_icon_checkmark = 0x7f070155;

  public static final int qmui_icon_chevron = 0x7f070156;

  public static final int qmui_icon_notify_done = 0x7f070157;

  public static final int qmui_icon_notify_error = 0x7f070158;

  public static final int qmui_icon_notify_info = 0x7f070159;

  public static final int qmui_icon_popup_close = 0x7f07015a;

  public static final int qmui_icon_popup_close_with_bg = 0x7f07015b;

  public static final int qmui_icon_pull_down = 0x7f07015c;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f07015d;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f07015e;

  public static final int qmui_icon_scroll_bar = 0x7f07015f;

  public static final int qmui_icon_switch_checked = 0x7f070160;

  public static final int qmui_icon_switch_normal = 0x7f070161;

  public static final int qmui_icon_tip_new = 0x7f070162;

  public static final int qmui_icon_topbar_back = 0x7f070163;

  public static final int qmui_popup_arrow_down = 0x7f070164;

  public static final int qmui_popup_bg = 0x7f070165;

  /**
   * Within the qmui_ fields, the s_ names come after popup_ names and before switch_ names only
   * because of text order. Here s_checkbox is entry 358 (0x166).
   */
  public static final int qmui_s_checkbox = 0x7f070166;

  public static final int qmui_s_icon_switch = 0x7f070167;

  public static final int qmui_s_list_item_bg_1 = 0x7f070168;

  public static final int qmui_s_list_item_bg_2 = 0x7f070169;

  public static final int qmui_s_switch_thumb = 0x7f07016a;

  public static final int qmui_s_switch_track = 0x7f07016b;

  public static final int qmui_switch_thumb = 0x7f07016c;

  public static final int qmui_switch_thumb_checked = 0x7f07016d;

  public static final int qmui_switch_track = 0x7f07016e;

  public static final int qmui_switch_track_checked = 0x7f07016f;

  public static final int qmui_tips_point = 0x7f070170;

  /**
   * Entry 369 (0x171), the only field whose name begins with rc_.
   */
  public static final int rc_cs_close = 0x7f070171;

  /**
   * Entry 370 (0x172). Any digits or letters inside a name are just part of the key, with no
   * effect on the value.
   */
  public static final int rectangle_ffffff_10dp = 0x7f070172;

  /**
   * The nine selector_ fields take entries 371 through 379 (0x173 to 0x17b).
   */
  public static final int selector_boxing_btn_solid = 0x7f070173;

  public static final int selector_check = 0x7f070174;

  public static final int selector_tab_education = 0x7f070175;

  public static final int selector_tab_home = 0x7f070176;

  public static final int selector_tab_house = 0x7f070177;

  public static final int selector_tab_mine = 0x7f070178;

  public static final int selector_tab_video = 0x7f070179;

  public static final int selector_video_label = 0x7f07017a;

  public static final int selector_video_like = 0x7f07017b;

  /**
   * The fifteen shape_ fields take entries 380 through 394 (0x17c to 0x18a).
   */
  public static final int shape_boxing_popup_background = 0x7f07017c;

  public static final int shape_boxing_unchecked = 0x7f07017d;

  public static final int shape_circle_blue = 0x7f07017e;

  public static final int shape_circle_green = 0x7f07017f;

  public static final int shape_circle_red = 0x7f070180;

  public static final int shape_divider = 0x7f070181;

  public static final int shape_float_window_background = 0x7f070182;

  public static final int shape_point_normal = 0x7f070183;

  public static final int shape_point_select = 0x7f070184;

  public static final int shape_rect_blue = 0x7f070185;

  public static final int shape_table_bg = 0x7f070186;

  public static final int shape_text_btm_line = 0x7f070187;

  public static final int shape_top_radiu_10 = 0x7f070188;

  public static final int shape_video_text_shadow_bottom = 0x7f070189;

  public static final int shape_video_text_shadow_top = 0x7f07018a;

  public static final int tab_video_select = 0x7f07018b;

  public static final int tab_video_unselect = 0x7f07018c;

  /**
   * Entry 397 (0x18d). It comes after the two tab_video_ fields at 395 and 396, and before the
   * tooltip_ fields at 398 and 399.
   */
  public static final int test_custom_background = 0x7f07018d;

  public static final int tooltip_frame_dark = 0x7f07018e;

  public static final int tooltip_frame_light = 0x7f07018f;

  /**
   * Entry 400 (0x190) starts the twelve ucrop_ fields, which run to entry 411 (0x19b).
   */
  public static final int ucrop_ic_angle = 0x7f070190;

  public static final int ucrop_ic_crop = 0x7f070191;

  public static final int ucrop_ic_cross = 0x7f070192;

  public static final int ucrop_ic_done = 0x7f070193;

  public static final int ucrop_ic_next = 0x7f070194;

  public static final int ucrop_ic_reset = 0x7f070195;

  public static final int ucrop_ic_rotate = 0x7f070196;

  public static final int ucrop_ic_scale = 0x7f070197;

  public static final int ucrop_shadow_upside = 0x7f070198;

  public static final int ucrop_vector_ic_crop = 0x7f070199;

  public static final int ucrop_vector_loader = 0x7f07019a;

  public static final int ucrop_vector_loader_animated = 0x7f07019b;

  /**
   * Entry 412 (0x19c) starts the fourteen umeng_socialize_ fields, which end the table at entry
   * 425.
   */
  public static final int umeng_socialize_back_icon = 0x7f07019c;

  public static final int umeng_socialize_btn_bg = 0x7f07019d;

  public static final int umeng_socialize_copy = 0x7f07019e;

  public static final int umeng_socialize_copyurl = 0x7f07019f;

  public static final int umeng_socialize_delete = 0x7f0701a0;

  public static final int umeng_socialize_edit_bg = 0x7f0701a1;

  public static final int umeng_socialize_fav = 0x7f0701a2;

  public static final int umeng_socialize_menu_default = 0x7f0701a3;

  public static final int umeng_socialize_more = 0x7f0701a4;

  public static final int umeng_socialize_share_music = 0x7f0701a5;

  public static final int umeng_socialize_share_video = 0x7f0701a6;

  public static final int umeng_socialize_share_web = 0x7f0701a7;

  public static final int umeng_socialize_wechat = 0x7f0701a8;

  /**
   * This is the last and highest entry, 425 (0x1a9). In decimal the full ID is 2130706432 plus
   * 458752 plus 425, which gives 2131165609. From entry 6 to entry 425 inclusive there are 420
   * values, one for each field in the class.
   */
  public static final int umeng_socialize_wxcircle = 0x7f0701a9;

  /**
   * Together with final on the class, the private constructor means no instance or subclass can
   * exist. Every use goes through the static constants, and each constant is already inlined at
   * compile time.
   */
  private R$drawable() {}
}
