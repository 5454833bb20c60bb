/*
 * Maps image resource names to integer IDs that Android's drawable lookup takes to load each
 * image. Names follow character order, so '_' sorts ahead of lowercase letters, and the IDs rise
 * with them from 2131755008 to 2131755123 with a few skipped values. Several names repeat names in
 * R$drawable, R$id or R$string, and the class chosen decides which resource a lookup gets.
 */
package pro.clean.greatful.cleaner;

public final class R$mipmap {
  /**
   * _no_star comes first, at 2131755008, because '_' sorts before every lowercase letter.
   */
  public static int _no_star = 2131755008;
  
  public static int about_us_icon = 2131755009;
  
  public static int add_icon = 2131755010;
  
  public static int ai_photo = 2131755011;
  
  public static int ai_photo_no_select = 2131755012;
  
  public static int antivitus_icon = 2131755013;
  
  public static int arrow_right_ic = 2131755014;
  
  public static int back_icon = 2131755015;
  
  public static int battery_big_icon = 2131755016;
  
  public static int battery_charge_icon = 2131755017;
  
  /**
   * battery_icon here (2131755018) is an image ID; R$id.battery_icon (2131362471) names a view.
   */
  public static int battery_icon = 2131755018;
  
  public static int battery_mah_icon = 2131755019;
  
  public static int battery_mv_icon = 2131755020;
  
  public static int battery_no_healthy_icon = 2131755021;
  
  public static int battery_poly_icon = 2131755022;
  
  public static int battery_state_icon = 2131755023;
  
  public static int battery_top_icon = 2131755024;
  
  public static int battery_widget_icon = 2131755025;
  
  public static int bell_close_icon = 2131755026;
  
  /**
   * The IDs skip one before this entry (2131755026 to 2131755028), and this image differs from
   * R$drawable.bg_compression_complete (2131231331).
   */
  public static int bg_compression_complete = 2131755028;
  
  public static int big_file_icon = 2131755029;
  
  public static int calendar_icon = 2131755030;
  
  public static int check_false_icon = 2131755031;
  
  public static int check_item_false_icon = 2131755032;
  
  public static int check_item_select_icon = 2131755033;
  
  public static int check_no_select_white = 2131755034;
  
  public static int check_select_icon = 2131755035;
  
  public static int check_select_white = 2131755036;
  
  public static int chevron_left = 2131755037;
  
  public static int chevron_right = 2131755038;
  
  public static int chevron_white_left = 2131755039;
  
  public static int close_icon = 2131755040;
  
  public static int cloud_download = 2131755041;
  
  public static int cloud_upload = 2131755042;
  
  public static int complete_icon = 2131755043;
  
  public static int compression_complete_icon = 2131755044;
  
  public static int current_widget_icon = 2131755045;
  
  public static int current_widgt_info_icon = 2131755046;
  
  public static int delete_icon = 2131755047;
  
  public static int down_blue_icon = 2131755048;
  
  public static int down_icon = 2131755049;
  
  public static int empty_folder_icon = 2131755050;
  
  public static int error_icon = 2131755051;
  
  public static int excitation_icon = 2131755052;
  
  public static int file_question_icon = 2131755053;
  
  /**
   * Each star level has two entries, such as five_star (2131755054) and five_star_no (2131755055);
   * in every pair here the _no name sorts right after its base name.
   */
  public static int five_star = 2131755054;
  
  public static int five_star_no = 2131755055;
  
  public static int four_star = 2131755056;
  
  public static int four_star_no = 2131755057;
  
  public static int greatful_cleaner_logo = 2131755058;
  
  public static int greatful_cleaner_round = 2131755059;
  
  public static int hint_icon = 2131755060;
  
  public static int home_icon = 2131755061;
  
  public static int home_no_select = 2131755062;
  
  /**
   * ic_launcher and its three variants take consecutive IDs 2131755063 through 2131755066.
   */
  public static int ic_launcher = 2131755063;
  
  public static int ic_launcher_background = 2131755064;
  
  public static int ic_launcher_foreground = 2131755065;
  
  public static int ic_launcher_round = 2131755066;
  
  public static int img_empty = 2131755067;
  
  public static int item_checkbox_no_select = 2131755068;
  
  public static int junk_clean_icon = 2131755069;
  
  public static int kill_virus_warn_icon = 2131755070;
  
  public static int large_file_scan_icon = 2131755071;
  
  public static int my_clean_top_icon = 2131755072;
  
  public static int my_icon = 2131755073;
  
  public static int my_select_icon = 2131755074;
  
  public static int network_bg_icon = 2131755075;
  
  public static int network_space = 2131755076;
  
  public static int notify_battery_icon = 2131755077;
  
  public static int notify_dialog = 2131755078;
  
  public static int notify_hint_bg = 2131755079;
  
  /**
   * IDs skip here: notify_hint_bg is 2131755079, notify_large_file_icon 2131755081 and
   * notify_virus_icon 2131755084.
   */
  public static int notify_large_file_icon = 2131755081;
  
  public static int notify_virus_icon = 2131755084;
  
  public static int notify_wifi_icon = 2131755085;
  
  public static int one_star = 2131755086;
  
  public static int one_star_no = 2131755087;
  
  public static int phone_frame_icon = 2131755088;
  
  public static int phone_icon = 2131755089;
  
  public static int privacy_policy_icon = 2131755090;
  
  public static int rate_us_icon = 2131755091;
  
  public static int recent_pictures_icon = 2131755092;
  
  public static int repeat_pictures = 2131755093;
  
  /**
   * The six retention_ images run consecutively from 2131755094 to 2131755099.
   */
  public static int retention_battery_icon = 2131755094;
  
  public static int retention_junk_file_icon = 2131755095;
  
  public static int retention_large_file_icon = 2131755096;
  
  public static int retention_similar_icon = 2131755097;
  
  public static int retention_virus_icon = 2131755098;
  
  public static int retention_wifi_icon = 2131755099;
  
  public static int right_icon = 2131755100;
  
  public static int scan_complete_safety_icon = 2131755101;
  
  public static int screenshoot_icon = 2131755102;
  
  public static int search_icon = 2131755103;
  
  public static int similar_file_scan_icon = 2131755104;
  
  public static int similar_icon = 2131755105;
  
  public static int similar_pictures = 2131755106;
  
  /**
   * speaker_clean_txt here is an image (2131755107); R$string.speaker_clean_txt (2131952453) is
   * text with the same name.
   */
  public static int speaker_clean_txt = 2131755107;
  
  /**
   * square_icon_no_select precedes square_icon_select because 'n' sorts before 's'.
   */
  public static int square_icon_no_select = 2131755108;
  
  public static int square_icon_select = 2131755109;
  
  /**
   * tab_select_widget (2131755110) comes before tab_widget (2131755111) since 's' sorts before
   * 'w'.
   */
  public static int tab_select_widget = 2131755110;
  
  public static int tab_widget = 2131755111;
  
  public static int three_line_icon = 2131755112;
  
  public static int three_star = 2131755113;
  
  /**
   * three_star_no and twe_star are separated by toolbar_left_icon (2131755115), so the star IDs do
   * not form one run.
   */
  public static int three_star_no = 2131755114;
  
  public static int toolbar_left_icon = 2131755115;
  
  public static int twe_star = 2131755116;
  
  public static int twe_star_no = 2131755117;
  
  public static int virus_error_icon = 2131755118;
  
  public static int vuesax_bulk_like = 2131755119;
  
  public static int widget_style_rom = 2131755120;
  
  public static int wifi_icon = 2131755121;
  
  public static int wifi_scan_icon = 2131755122;
  
  /**
   * yangshengqi_icon holds the highest image ID, 2131755123.
   */
  public static int yangshengqi_icon = 2131755123;
}
