/*
 * Maps drawable resource names to the integer IDs that Android's drawable lookup takes. Names run
 * in character order and the IDs rise with them, but with gaps, so no ID can be derived from a
 * neighbour. Several names also appear in other resource classes with different values, so the
 * class, not only the name, decides which resource a lookup gets.
 */
package pro.clean.greatful.cleaner;

public final class R$drawable {
  public static int arrow = 2131231322;
  
  public static int base_gradient_bg = 2131231325;
  
  public static int base_progress_load = 2131231326;
  
  public static int battery_tab_bg = 2131231327;
  
  public static int battery_tab_item_bg_1 = 2131231328;
  
  public static int battery_tab_item_bg_2 = 2131231329;
  
  public static int battery_tab_item_bg_3 = 2131231330;
  
  /**
   * bg_compression_complete here is 2131231331, while R$mipmap.bg_compression_complete is
   * 2131755028; the two name distinct resources with different IDs.
   */
  public static int bg_compression_complete = 2131231331;
  
  public static int bg_gradient = 2131231332;
  
  public static int bg_gray_round_25 = 2131231333;
  
  public static int bg_gray_round_8 = 2131231334;
  
  public static int bg_orange_round_8 = 2131231335;
  
  public static int bg_oval_bg_15 = 2131231336;
  
  public static int bg_oval_bg_26 = 2131231337;
  
  public static int bg_oval_bg_40 = 2131231338;
  
  public static int bg_oval_bg_61 = 2131231339;
  
  public static int bg_oval_bg_line = 2131231340;
  
  public static int bg_radius_10_main = 2131231341;
  
  public static int bg_radius_2_main = 2131231342;
  
  public static int bg_radius_white_10 = 2131231343;
  
  /**
   * The IDs skip from 2131231343 to 2131231346 here, and again after btn_bg_gradient_round_56
   * (2131231348) to 2131231350.
   */
  public static int btn_bg_gradient_red_round = 2131231346;
  
  public static int btn_bg_gradient_round = 2131231347;
  
  public static int btn_bg_gradient_round_56 = 2131231348;
  
  public static int btn_bg_gradmient_rom_15 = 2131231350;
  
  public static int btn_bg_gradmient_rom_26 = 2131231351;
  
  public static int btn_bg_gradmient_rom_41 = 2131231352;
  
  public static int btn_bg_gradmient_rom_61 = 2131231353;
  
  public static int btn_bg_green_round_8 = 2131231354;
  
  public static int btn_bg_rom_15 = 2131231355;
  
  public static int btn_bg_rom_26 = 2131231356;
  
  public static int btn_bg_rom_41 = 2131231357;
  
  public static int btn_bg_rom_61 = 2131231358;
  
  public static int btn_blue_gradient_round_8 = 2131231359;
  
  /**
   * btn_clean sits five above btn_blue_gradient_round_8, moving from 2131231359 to 2131231364.
   */
  public static int btn_clean = 2131231364;
  
  public static int btn_enabled_item_bg = 2131231365;
  
  public static int btn_stop_item_bg = 2131231371;
  
  public static int card_clean_category_all = 2131231372;
  
  public static int check_item_selector = 2131231373;
  
  public static int check_selector = 2131231374;
  
  public static int check_square_selector = 2131231375;
  
  public static int check_white_selector = 2131231376;
  
  /**
   * compress_anim sits 20 above check_white_selector, moving from 2131231376 to 2131231396.
   */
  public static int compress_anim = 2131231396;
  
  public static int custom_tab_indicator = 2131231397;
  
  public static int delete_anim = 2131231398;
  
  public static int dialog_bg = 2131231404;
  
  public static int ic_notification = 2131231429;
  
  /**
   * oval_seekbar_thumb (2131231677) is 248 above ic_notification (2131231429), the widest jump
   * between neighbours in this class.
   */
  public static int oval_seekbar_thumb = 2131231677;
  
  public static int pictures_item_selector = 2131231678;
  
  public static int progress_background_battery_widget = 2131231679;
  
  public static int progress_background_fradient = 2131231680;
  
  public static int progress_background_gradient = 2131231681;
  
  public static int progress_background_gradient_15 = 2131231682;
  
  public static int progress_background_gradient_26 = 2131231683;
  
  public static int progress_background_gradient_41 = 2131231684;
  
  public static int progress_background_gradient_61 = 2131231685;
  
  public static int progress_background_gradient_red = 2131231686;
  
  public static int progress_background_horizantal = 2131231687;
  
  public static int progress_background_network = 2131231688;
  
  public static int progress_background_splash = 2131231689;
  
  public static int progress_background_widget_rom = 2131231690;
  
  /**
   * progress_bar here (2131231691) differs from R$id.progress_bar (2131363047); a view lookup
   * takes the R$id value and a drawable lookup takes this one.
   */
  public static int progress_bar = 2131231691;
  
  public static int progress_battery_background_horizantal = 2131231692;
  
  public static int progress_battery_widgetl = 2131231693;
  
  public static int progress_load = 2131231694;
  
  /**
   * rate_start_1 to rate_start_5 hold consecutive IDs, 2131231695 through 2131231699, but the gaps
   * elsewhere in this class show that neighbouring names do not in general have neighbouring
   * values.
   */
  public static int rate_start_1 = 2131231695;
  
  public static int rate_start_2 = 2131231696;
  
  public static int rate_start_3 = 2131231697;
  
  public static int rate_start_4 = 2131231698;
  
  public static int rate_start_5 = 2131231699;
  
  public static int round_battery_12 = 2131231700;
  
  public static int round_blue_8 = 2131231701;
  
  public static int round_blue_gradient_12 = 2131231702;
  
  public static int round_gray_25 = 2131231703;
  
  public static int round_junk_12 = 2131231704;
  
  public static int round_large_12 = 2131231705;
  
  public static int round_similar_12 = 2131231706;
  
  public static int round_theme_bg_8 = 2131231707;
  
  public static int round_virus_12 = 2131231708;
  
  public static int round_white = 2131231709;
  
  public static int round_white_12 = 2131231710;
  
  public static int round_white_12_green = 2131231711;
  
  public static int round_white_25 = 2131231712;
  
  public static int round_white_8 = 2131231713;
  
  public static int round_white_bottom = 2131231714;
  
  public static int round_white_left_right = 2131231715;
  
  public static int round_white_right = 2131231716;
  
  public static int round_wifi_12 = 2131231717;
  
  public static int selector_battery_healthy_icon = 2131231718;
  
  public static int selector_left_frame_bg = 2131231719;
  
  public static int selector_spinner_bg = 2131231720;
  
  public static int selector_virus_error_icon = 2131231721;
  
  public static int tab_home_select = 2131231722;
  
  public static int tab_my_select = 2131231723;
  
  public static int tab_photo_select = 2131231724;
  
  public static int tab_widget_select = 2131231725;
  
  public static int text_line = 2131231727;
  
  /**
   * virus_dynamic (2131231821) comes 94 above text_line (2131231727), another jump in the
   * sequence.
   */
  public static int virus_dynamic = 2131231821;
  
  public static int wifi_scan_complete = 2131231822;
}
