/*
 * Maps each layout resource name to the integer ID that layout inflation takes. Names follow
 * character order and the IDs rise with them, though not one by one.
 */
package pro.clean.greatful.cleaner;

public final class R$layout {
  public static int activity_about = 2131558430;
  
  public static int activity_app_details = 2131558431;
  
  public static int activity_base_splash = 2131558432;
  
  public static int activity_battery = 2131558433;
  
  public static int activity_big_document = 2131558434;
  
  public static int activity_clean = 2131558435;
  
  public static int activity_complete = 2131558436;
  
  public static int activity_img = 2131558437;
  
  public static int activity_load_ad = 2131558438;
  
  public static int activity_main = 2131558439;
  
  public static int activity_network = 2131558440;
  
  public static int activity_photo_details = 2131558441;
  
  public static int activity_similar_file = 2131558442;
  
  public static int activity_speaker = 2131558443;
  
  public static int activity_splash = 2131558444;
  
  public static int activity_virus = 2131558445;
  
  public static int activity_webview = 2131558446;
  
  public static int activity_wifi = 2131558447;
  
  /**
   * The IDs jump 186 here, from activity_wifi (2131558447) to app_group_item (2131558633).
   */
  public static int app_group_item = 2131558633;
  
  public static int big_file_group_item = 2131558647;
  
  public static int big_file_item = 2131558648;
  
  public static int clean_file_group_item = 2131558652;
  
  public static int clean_file_item = 2131558653;
  
  public static int compress_complete = 2131558654;
  
  /**
   * This compress_strength (2131558655) is the layout; R$id.compress_strength (2131362521) is a
   * view ID with the same name, and the two are not interchangeable.
   */
  public static int compress_strength = 2131558655;
  
  /**
   * Another jump: compress_strength ends at 2131558655 and dialog_common_hint begins at
   * 2131558673.
   */
  public static int dialog_common_hint = 2131558673;
  
  public static int dialog_delete = 2131558674;
  
  public static int dialog_file_details = 2131558675;
  
  public static int dialog_function = 2131558676;
  
  public static int dialog_notify_hint = 2131558677;
  
  public static int dialog_permissions = 2131558678;
  
  public static int dialog_rate = 2131558679;
  
  public static int dialog_time = 2131558680;
  
  public static int dialog_virus_hint = 2131558681;
  
  public static int dialog_watch = 2131558682;
  
  public static int empty_content = 2131558683;
  
  public static int fragment_my = 2131558684;
  
  public static int fragment_widget = 2131558685;
  
  public static int frgament_home = 2131558686;
  
  public static int frgament_photo = 2131558687;
  
  public static int function_complete_native_item = 2131558688;
  
  public static int function_group_item = 2131558689;
  
  public static int function_item = 2131558690;
  
  public static int function_native_item = 2131558691;
  
  public static int group_floot_item = 2131558692;
  
  public static int include_virus_complete = 2131558695;
  
  public static int include_virus_warn = 2131558696;
  
  public static int kind_tips_dialog = 2131558697;
  
  public static int layout_empty = 2131558704;
  
  public static int loading_anim = 2131558706;
  
  /**
   * menu_about_us, menu_like_us and menu_privacy_policy are layouts with IDs 2131558792 to
   * 2131558794; they are not the entries of R$menu.
   */
  public static int menu_about_us = 2131558792;
  
  public static int menu_like_us = 2131558793;
  
  public static int menu_privacy_policy = 2131558794;
  
  /**
   * nav_header_main (2131558827) follows menu_privacy_policy (2131558794) after a jump of 33.
   */
  public static int nav_header_main = 2131558827;
  
  public static int notify_fast_entrance = 2131558835;
  
  /**
   * page1 and page2 are two separate layouts at 2131558837 and 2131558838.
   */
  public static int page1 = 2131558837;
  
  public static int page2 = 2131558838;
  
  public static int prictures_details_data_item = 2131558839;
  
  public static int prictures_details_item = 2131558840;
  
  public static int prictures_scale_item = 2131558841;
  
  public static int prictures_time_item = 2131558842;
  
  public static int progress_dialog = 2131558843;
  
  public static int rate_item = 2131558844;
  
  /**
   * scanner_ (2131558845) sorts before scanner_load because it is a prefix of that name.
   */
  public static int scanner_ = 2131558845;
  
  public static int scanner_load = 2131558846;
  
  public static int scanner_virus = 2131558847;
  
  /**
   * similar_file_group_item at 2131558851 is four above scanner_virus (2131558847).
   */
  public static int similar_file_group_item = 2131558851;
  
  public static int similar_file_item = 2131558852;
  
  public static int spinner_list_item = 2131558853;
  
  public static int virus_file_group_item = 2131558856;
  
  public static int virus_warn_item = 2131558857;
  
  /**
   * widget_battery through widget_rom take five consecutive IDs, 2131558859 to 2131558863.
   */
  public static int widget_battery = 2131558859;
  
  public static int widget_big_battery = 2131558860;
  
  public static int widget_chart = 2131558861;
  
  public static int widget_current = 2131558862;
  
  public static int widget_rom = 2131558863;
  
  public static int wifi_device_item = 2131558864;
  
  /**
   * wifi_network_item holds the highest layout ID, 2131558865.
   */
  public static int wifi_network_item = 2131558865;
}
