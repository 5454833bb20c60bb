/*
 * Maps the view IDs used in layouts to integer constants that code passes to view lookups to find
 * a particular widget. Every field is public static int without final, so none is a compile-time
 * constant: a value here cannot be a switch case label, and each read fetches the field's current
 * value at run time. Names are in character order, with uppercase letters sorting before '_' and
 * '_' before lowercase, and IDs rise along that order with gaps.
 */
package pro.clean.greatful.cleaner;

public final class R$id {
  /**
   * The four ad_ IDs are not consecutive: 2131361864, 2131361866, 2131361871 and 2131361873.
   */
  public static int ad_banner_container = 2131361864;
  
  public static int ad_container = 2131361866;
  
  public static int ad_layer = 2131361871;
  
  public static int ad_native_container = 2131361873;
  
  public static int address_txt = 2131361878;
  
  public static int agree_layout = 2131361881;
  
  /**
   * The IDs jump 576 here, from agree_layout (2131361881) to average_temperature_number_text
   * (2131362457).
   */
  public static int average_temperature_number_text = 2131362457;
  
  public static int average_temperature_txt = 2131362458;
  
  public static int average_txt = 2131362459;
  
  public static int back = 2131362460;
  
  public static int batter_rel = 2131362467;
  
  public static int battery = 2131362468;
  
  public static int battery_btn = 2131362469;
  
  public static int battery_cons = 2131362470;
  
  /**
   * battery_icon here is a view ID, 2131362471, while R$mipmap.battery_icon (2131755018) names an
   * image, so the two are not interchangeable.
   */
  public static int battery_icon = 2131362471;
  
  public static int battery_line = 2131362472;
  
  public static int bell = 2131362475;
  
  public static int bg = 2131362476;
  
  public static int big_clean = 2131362477;
  
  public static int btn = 2131362487;
  
  public static int by_txt = 2131362493;
  
  public static int calendar_img = 2131362494;
  
  public static int calendar_txt = 2131362495;
  
  public static int cancel_button = 2131362496;
  
  public static int cancel_tn = 2131362497;
  
  public static int center = 2131362498;
  
  public static int check_view = 2131362505;
  
  public static int clean_btn = 2131362510;
  
  public static int clean_total = 2131362511;
  
  public static int clean_txt = 2131362512;
  
  public static int click_area = 2131362514;
  
  public static int complete_img = 2131362519;
  
  /**
   * compress_strength is both this view ID (2131362521) and R$layout.compress_strength
   * (2131558655); inflating a layout takes the R$layout value, a view lookup takes this one.
   */
  public static int compress_strength = 2131362521;
  
  public static int confirm_btn = 2131362522;
  
  public static int cons = 2131362524;
  
  public static int cons1 = 2131362525;
  
  public static int cons_current = 2131362526;
  
  public static int content_img = 2131362530;
  
  public static int content_txt = 2131362531;
  
  public static int current_chart = 2131362537;
  
  public static int current_line = 2131362538;
  
  public static int current_number_txt = 2131362539;
  
  public static int delete_txt = 2131362550;
  
  public static int drawer_layout = 2131362571;
  
  public static int edit_cons = 2131362577;
  
  public static int electric_txt = 2131362581;
  
  public static int end = 2131362584;
  
  public static int end_txt = 2131362586;
  
  public static int equipment_txt = 2131362589;
  
  public static int estimated = 2131362591;
  
  /**
   * estimatedTime (2131362592) lands between estimated and estimated_power_txt because uppercase
   * 'T' sorts before '_'.
   */
  public static int estimatedTime = 2131362592;
  
  public static int estimated_power_txt = 2131362593;
  
  public static int file_name_txt = 2131362605;
  
  public static int file_path = 2131362606;
  
  public static int file_path_txt = 2131362607;
  
  public static int file_size_txt = 2131362608;
  
  public static int file_time_txt = 2131362609;
  
  public static int four_txt = 2131362626;
  
  public static int hz_txt = 2131362643;
  
  public static int ic_model_clean = 2131362644;
  
  public static int icon = 2131362645;
  
  public static int img = 2131362654;
  
  public static int img1 = 2131362655;
  
  public static int img2 = 2131362656;
  
  public static int img3 = 2131362657;
  
  public static int img4 = 2131362658;
  
  public static int include_complete = 2131362659;
  
  public static int included_layout = 2131362660;
  
  public static int ipAddress = 2131362667;
  
  public static int labelLayout = 2131362673;
  
  public static int lay = 2131362675;
  
  /**
   * lay1 to lay4 take 2131362676 through 2131362679, one apart, directly after lay (2131362675).
   */
  public static int lay1 = 2131362676;
  
  public static int lay2 = 2131362677;
  
  public static int lay3 = 2131362678;
  
  public static int lay4 = 2131362679;
  
  public static int lay_hint = 2131362680;
  
  public static int line = 2131362686;
  
  public static int line1 = 2131362687;
  
  public static int line2 = 2131362688;
  
  /**
   * line_chart, line_chart_electric and line_chart_temperature take 2131362690 to 2131362692;
   * line_chart comes first because it is a prefix of the other two.
   */
  public static int line_chart = 2131362690;
  
  public static int line_chart_electric = 2131362691;
  
  public static int line_chart_temperature = 2131362692;
  
  public static int ll_frameLayout = 2131362697;
  
  public static int loading = 2131362702;
  
  public static int logo_img = 2131362705;
  
  public static int ma_number_text = 2131362707;
  
  public static int mah_rel = 2131362708;
  
  public static int manage_your = 2131362709;
  
  /**
   * Another jump of 247: manage_your is 2131362709 and mv_rel is 2131362956.
   */
  public static int mv_rel = 2131362956;
  
  public static int name = 2131362957;
  
  /**
   * name_txt here (2131362958) finds a view, while R$string.name_txt (2131952376) fetches text
   * under the same name.
   */
  public static int name_txt = 2131362958;
  
  public static int nav_gallery = 2131362978;
  
  public static int nav_home = 2131362979;
  
  public static int nav_slideshow = 2131362980;
  
  public static int nav_view = 2131362981;
  
  public static int navigation_home = 2131362989;
  
  public static int navigation_my = 2131362990;
  
  public static int navigation_photo = 2131362991;
  
  public static int network_rec = 2131362992;
  
  public static int network_txt = 2131362993;
  
  public static int one_txt = 2131363010;
  
  public static int path_txt = 2131363036;
  
  public static int pb_loading = 2131363037;
  
  public static int percent_liner = 2131363040;
  
  public static int poly_rel = 2131363042;
  
  /**
   * progress_bar here (2131363047) is a view ID; R$drawable.progress_bar (2131231691) shares the
   * name but belongs to a drawable.
   */
  public static int progress_bar = 2131363047;
  
  public static int qr_collect_btn = 2131363050;
  
  public static int qr_history_btn = 2131363051;
  
  public static int qr_text_edit = 2131363052;
  
  public static int question_img = 2131363053;
  
  public static int real_current = 2131363056;
  
  /**
   * real_temperature_txt here (2131363057) shares its name with R$string.real_temperature_txt
   * (2131952419); one finds a view, the other fetches text.
   */
  public static int real_temperature_txt = 2131363057;
  
  public static int real_txt = 2131363058;
  
  public static int recent_rel = 2131363059;
  
  public static int recycler = 2131363061;
  
  public static int rel1 = 2131363062;
  
  public static int repeat_rel = 2131363063;
  
  public static int rom_cons = 2131363076;
  
  public static int safe_txt = 2131363079;
  
  public static int scan_txt = 2131363084;
  
  public static int scann_cons = 2131363085;
  
  public static int screen_rel = 2131363087;
  
  public static int scrollView = 2131363091;
  
  public static int search_img = 2131363099;
  
  public static int select = 2131363104;
  
  public static int select_number = 2131363106;
  
  public static int send_txt = 2131363109;
  
  public static int similar_rel = 2131363116;
  
  public static int size = 2131363118;
  
  public static int size_spinner = 2131363119;
  
  public static int size_txt = 2131363120;
  
  public static int solve_btn = 2131363127;
  
  public static int speaker_btn = 2131363129;
  
  public static int start = 2131363141;
  
  public static int start_or_time = 2131363145;
  
  public static int start_txt = 2131363146;
  
  public static int state_rel = 2131363147;
  
  public static int stop_btn = 2131363152;
  
  public static int storage = 2131363153;
  
  public static int storage_rel = 2131363154;
  
  public static int storage_txt = 2131363155;
  
  public static int swipe = 2131363160;
  
  /**
   * tabLayout (2131363161) precedes tab_linear (2131363163) since 'L' sorts before '_'.
   */
  public static int tabLayout = 2131363161;
  
  public static int tab_linear = 2131363163;
  
  public static int temperature_txt = 2131363177;
  
  public static int text = 2131363178;
  
  public static int text2 = 2131363179;
  
  /**
   * textView2 (2131363186) comes before text_view_spinner (2131363191) for the same reason, 'V'
   * before '_'.
   */
  public static int textView2 = 2131363186;
  
  public static int text_view_spinner = 2131363191;
  
  public static int three_txt = 2131363199;
  
  public static int time_lay = 2131363201;
  
  public static int time_progress = 2131363202;
  
  public static int time_spinner = 2131363203;
  
  public static int time_txt = 2131363204;
  
  public static int title = 2131363205;
  
  public static int toolbar = 2131363210;
  
  public static int total_memory = 2131363213;
  
  public static int total_txt = 2131363214;
  
  /**
   * tv_progess (2131363229) and tv_progress (2131363230) are two separate IDs; a view tagged with
   * one is not found through the other.
   */
  public static int tv_progess = 2131363229;
  
  public static int tv_progress = 2131363230;
  
  public static int twe_txt = 2131363232;
  
  public static int txt = 2131363233;
  
  public static int txt1 = 2131363234;
  
  public static int type_spinner = 2131363235;
  
  public static int type_txt = 2131363236;
  
  public static int used_percent = 2131363242;
  
  public static int using_lay = 2131363243;
  
  public static int using_memory = 2131363244;
  
  public static int version = 2131363245;
  
  public static int view1 = 2131363248;
  
  public static int view2 = 2131363249;
  
  /**
   * viewGithub is 2131363250 here and 2131952609 in R$string; only this value refers to a view.
   */
  public static int viewGithub = 2131363250;
  
  /**
   * viewPager (2131363251) comes before view_line (2131363252) because 'P' sorts before '_'.
   */
  public static int viewPager = 2131363251;
  
  public static int view_line = 2131363252;
  
  public static int virus_btn = 2131363259;
  
  public static int warn_img = 2131363262;
  
  public static int wave = 2131363263;
  
  public static int webView = 2131363264;
  
  public static int widgets = 2131363267;
  
  public static int wifi_scan = 2131363268;
  
  /**
   * wran_txt holds the highest view ID in this class, 2131363272.
   */
  public static int wran_txt = 2131363272;
}
