/*
 * Maps string resource names to the integer IDs passed to Android's string lookup, which returns
 * the text for the current locale. Only IDs live here; no text appears in this class, so changing
 * a message means changing the string resource, not this field. Names follow character order, with
 * '_' and uppercase letters sorting ahead of lowercase, and IDs rise along that order with gaps.
 */
package pro.clean.greatful.cleaner;

public final class R$string {
  /**
   * _app_txt and _file_txt come first, at 2131951617 and 2131951618, because '_' sorts before 'a'.
   */
  public static int _app_txt = 2131951617;
  
  public static int _file_txt = 2131951618;
  
  public static int after_txt = 2131951646;
  
  public static int agree_txt = 2131951647;
  
  /**
   * The IDs jump 427 here, from agree_txt (2131951647) to app_name (2131952074).
   */
  public static int app_name = 2131952074;
  
  public static int app_not_installed = 2131952075;
  
  public static int asset_statements = 2131952088;
  
  /**
   * average_temperature_txt also exists in R$id (2131362458); this value (2131952089) fetches text
   * and the other finds a view.
   */
  public static int average_temperature_txt = 2131952089;
  
  public static int average_txt = 2131952090;
  
  public static int back_home_txt = 2131952091;
  
  public static int battery_information = 2131952092;
  
  public static int battery_information_txt = 2131952093;
  
  public static int battery_management_body = 2131952094;
  
  public static int battery_temperature_txt = 2131952095;
  
  public static int battery_txt = 2131952096;
  
  public static int big_document_manage_txt = 2131952097;
  
  public static int btn_start_txt = 2131952108;
  
  public static int cache_permissions_remind = 2131952109;
  
  public static int cancel_txt = 2131952120;
  
  /**
   * capacity_or_realCapacity keeps its mixed case, and code must name the field exactly, case
   * included, as with any Java identifier.
   */
  public static int capacity_or_realCapacity = 2131952121;
  
  public static int cell_phones_txt = 2131952122;
  
  public static int check_txt = 2131952126;
  
  /**
   * The five clean_category_ strings have consecutive IDs, 2131952127 through 2131952131.
   */
  public static int clean_category_big_file = 2131952127;
  
  public static int clean_category_cache_trash = 2131952128;
  
  public static int clean_category_log_file = 2131952129;
  
  public static int clean_category_temp_file = 2131952130;
  
  public static int clean_category_unuseful_apk = 2131952131;
  
  public static int clean_toast_healthy = 2131952132;
  
  public static int clean_txt = 2131952133;
  
  public static int clean_up = 2131952134;
  
  public static int clean_up_txt = 2131952135;
  
  public static int cleanable_txt = 2131952136;
  
  public static int cleaning_completed_txt = 2131952137;
  
  /**
   * clear_cache_files_body sits at 2131952138 and the next entry at 2131952140, skipping one
   * value.
   */
  public static int clear_cache_files_body = 2131952138;
  
  /**
   * This field, like the google_ and gcm_ entries below, holds only an ID; the string content it
   * points to is not part of this class.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2131952140;
  
  public static int compress_hint_txt = 2131952159;
  
  public static int compression_complete_txt = 2131952160;
  
  public static int compression_reward_hint = 2131952161;
  
  public static int compression_txt = 2131952162;
  
  public static int confirm_txt = 2131952163;
  
  public static int current_hz_txt = 2131952165;
  
  public static int current_number_txt = 2131952166;
  
  public static int current_temperature_txt = 2131952167;
  
  public static int data_usage_txt = 2131952168;
  
  public static int delete_hint_txt = 2131952170;
  
  public static int delete_reward_hint = 2131952171;
  
  public static int delete_similar_photos_body = 2131952172;
  
  public static int delete_txt = 2131952173;
  
  public static int dialog_btn_allow = 2131952174;
  
  public static int dialog_btn_reject = 2131952175;
  
  public static int disagree_txt = 2131952176;
  
  public static int done_txt = 2131952177;
  
  public static int electric_current_txt = 2131952195;
  
  public static int end_time_txt = 2131952196;
  
  public static int enter_content_txt = 2131952197;
  
  /**
   * equipment_txt shares its name with R$id.equipment_txt (2131362589), which names a view.
   */
  public static int equipment_txt = 2131952198;
  
  public static int estimated_full_charge = 2131952201;
  
  public static int estimated_power_txt = 2131952202;
  
  public static int free_compression_txt = 2131952210;
  
  public static int free_delete_txt = 2131952211;
  
  public static int garbage_removal_txt = 2131952212;
  
  public static int gcm_defaultSenderId = 2131952213;
  
  public static int go_click_txt = 2131952214;
  
  public static int good_txt = 2131952215;
  
  public static int google_api_key = 2131952216;
  
  public static int google_app_id = 2131952217;
  
  public static int google_crash_reporting_api_key = 2131952218;
  
  public static int google_storage_bucket = 2131952219;
  
  public static int h_or_m_txt = 2131952220;
  
  public static int hour_or_min_txt = 2131952222;
  
  public static int i_got_it_txt = 2131952223;
  
  public static int img_total_txt = 2131952225;
  
  public static int incomplete_functions = 2131952226;
  
  public static int kill_virus = 2131952228;
  
  public static int kind_tips_hint_txt = 2131952229;
  
  public static int kind_tips_txt = 2131952230;
  
  public static int large_file_scan = 2131952231;
  
  /**
   * large_pictures, massive_pictures, medium_pictures and small_pictures are four separate
   * strings; medium_pictures (2131952312) is 49 above massive_pictures (2131952263).
   */
  public static int large_pictures = 2131952232;
  
  public static int last_time_one_hour = 2131952233;
  
  public static int length_txt = 2131952234;
  
  public static int loading_clean_txt = 2131952235;
  
  public static int loading_compression_txt = 2131952236;
  
  public static int loading_txt = 2131952237;
  
  public static int manager_txt = 2131952260;
  
  public static int many_ads_txt = 2131952261;
  
  public static int many_bug_txt = 2131952262;
  
  public static int massive_pictures = 2131952263;
  
  public static int medium_pictures = 2131952312;
  
  public static int min_txt = 2131952313;
  
  /**
   * name_txt here (2131952376) fetches text; R$id.name_txt (2131362958) finds a view.
   */
  public static int name_txt = 2131952376;
  
  /**
   * network_a_txt through network_e_txt take consecutive IDs, 2131952380 to 2131952384.
   */
  public static int network_a_txt = 2131952380;
  
  public static int network_b_txt = 2131952381;
  
  public static int network_c_txt = 2131952382;
  
  public static int network_d_txt = 2131952383;
  
  public static int network_e_txt = 2131952384;
  
  public static int network_security_txt = 2131952385;
  
  public static int network_speed_test_body = 2131952386;
  
  public static int network_test_txt = 2131952387;
  
  public static int no_results_txt = 2131952388;
  
  public static int nor_yet_txt = 2131952389;
  
  public static int notify_allow_txt = 2131952393;
  
  public static int notify_permissions_txt = 2131952394;
  
  public static int off_txt = 2131952395;
  
  public static int old_files_not_cleaned_body = 2131952404;
  
  public static int one_click_txt = 2131952405;
  
  public static int other_txt = 2131952406;
  
  /**
   * phone_not_safe_txt, phone_safe_txt and phone_virus_error_txt are consecutive at 2131952412 to
   * 2131952414, ordered by 'n' before 's' before 'v'.
   */
  public static int phone_not_safe_txt = 2131952412;
  
  public static int phone_safe_txt = 2131952413;
  
  public static int phone_virus_error_txt = 2131952414;
  
  public static int pictures_selected_number = 2131952415;
  
  public static int pictures_txt = 2131952416;
  
  public static int please_confirm_txt = 2131952417;
  
  public static int project_id = 2131952418;
  
  public static int real_temperature_txt = 2131952419;
  
  public static int real_time_txt = 2131952420;
  
  /**
   * recent_Picture (2131952421) sorts before recent_apps_txt (2131952422) because uppercase 'P'
   * comes before lowercase 'a'; repeat_Pictures follows the same rule.
   */
  public static int recent_Picture = 2131952421;
  
  public static int recent_apps_txt = 2131952422;
  
  public static int recently_used_applications_txt = 2131952423;
  
  public static int remind_me_next = 2131952424;
  
  public static int repeat_Pictures = 2131952425;
  
  public static int request_permissions_txt = 2131952426;
  
  public static int rescan_txt = 2131952427;
  
  public static int risk_detection_body = 2131952428;
  
  public static int scan_information_txt = 2131952436;
  
  /**
   * scann_txt (2131952437) sorts after scan_information_txt because '_' comes before 'n'.
   */
  public static int scann_txt = 2131952437;
  
  public static int scanning_time_txt = 2131952438;
  
  public static int screenshots = 2131952439;
  
  public static int select_txt = 2131952444;
  
  public static int send_mail_txt = 2131952445;
  
  public static int setting_title_about = 2131952446;
  
  public static int similar_document_manage_txt = 2131952449;
  
  public static int similar_file = 2131952450;
  
  public static int small_pictures = 2131952451;
  
  public static int solve_txt = 2131952452;
  
  public static int speaker_clean_txt = 2131952453;
  
  public static int speaker_cleanup_body = 2131952454;
  
  public static int start_time_txt = 2131952455;
  
  public static int start_txt = 2131952456;
  
  public static int stop_txt = 2131952458;
  
  /**
   * storage_txt (2131952459) and R$id.storage_txt (2131363155) share a name but not a value.
   */
  public static int storage_txt = 2131952459;
  
  public static int storage_usage_body = 2131952460;
  
  public static int sync_content_authority = 2131952461;
  
  public static int test_txt = 2131952462;
  
  public static int threat_warn_txt = 2131952463;
  
  public static int today_txt = 2131952464;
  
  public static int total_memory_txt = 2131952465;
  
  public static int try_now_txt = 2131952466;
  
  /**
   * Another jump of 124, from try_now_txt (2131952466) to txt_about_us (2131952590).
   */
  public static int txt_about_us = 2131952590;
  
  /**
   * txt_agree (2131952591) and agree_txt (2131951647) are two different strings with different
   * IDs.
   */
  public static int txt_agree = 2131952591;
  
  public static int txt_be_scanning = 2131952592;
  
  public static int txt_clean_up_phone = 2131952593;
  
  public static int txt_come_into = 2131952594;
  
  public static int txt_introduce = 2131952595;
  
  public static int txt_need_cleaning = 2131952596;
  
  /**
   * txt_one_day, txt_one_hour and txt_one_min run consecutively from 2131952597 to 2131952599.
   */
  public static int txt_one_day = 2131952597;
  
  public static int txt_one_hour = 2131952598;
  
  public static int txt_one_min = 2131952599;
  
  public static int txt_our_privacy = 2131952600;
  
  public static int txt_privacy = 2131952601;
  
  public static int txt_privacy_information = 2131952602;
  
  public static int txt_rate_us = 2131952603;
  
  public static int txt_scan_app = 2131952604;
  
  public static int txt_wifi_scan = 2131952605;
  
  public static int un_healthy_txt = 2131952606;
  
  public static int version_txt = 2131952607;
  
  public static int video_management_body = 2131952608;
  
  /**
   * viewGithub here (2131952609) is the text ID; the view of the same name uses R$id.viewGithub
   * (2131363250).
   */
  public static int viewGithub = 2131952609;
  
  public static int virus_complete_txt = 2131952610;
  
  public static int virus_hint_txt = 2131952611;
  
  public static int voltage_txt = 2131952612;
  
  public static int watch_compress_txt = 2131952613;
  
  public static int watch_delete_txt = 2131952614;
  
  public static int watch_txt = 2131952615;
  
  /**
   * week_txt (2131952617) is two above watch_txt (2131952615), skipping one value.
   */
  public static int week_txt = 2131952617;
  
  public static int widgets_manage_txt = 2131952618;
  
  public static int widgets_txt = 2131952619;
  
  public static int wifi_health_check_body = 2131952620;
  
  public static int wifi_scanner = 2131952621;
  
  /**
   * yesterday_txt holds the highest string ID in this class, 2131952622.
   */
  public static int yesterday_txt = 2131952622;
}
