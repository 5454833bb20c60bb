/*
 * Maps color resource names to the integer IDs that a color lookup takes; the colors themselves
 * stay in the resources and are not stored here.
 */
package pro.clean.greatful.cleaner;

public final class R$color {
  public static int battery_tab_item_text_color = 2131099779;
  
  public static int bg_bar_blue = 2131099780;
  
  public static int bg_black_blue_color = 2131099781;
  
  public static int bg_gray_blue_color = 2131099782;
  
  public static int bg_scan_or_done_color = 2131099783;
  
  public static int black = 2131099784;
  
  public static int bottom_select_color = 2131099785;
  
  /**
   * The IDs jump from 2131099785 to 2131099796 here, and dialog_transparent then jumps to
   * 2131099854, so the values are not contiguous.
   */
  public static int btn_stop_item_text_color = 2131099796;
  
  public static int dialog_transparent = 2131099854;
  
  public static int purple_200 = 2131100587;
  
  public static int purple_500 = 2131100588;
  
  public static int purple_700 = 2131100589;
  
  public static int teal_200 = 2131100602;
  
  public static int teal_700 = 2131100603;
  
  public static int theme_bg = 2131100604;
  
  public static int txt_color_blue = 2131100622;
  
  public static int txt_color_gray = 2131100623;
  
  public static int white = 2131100624;
}
