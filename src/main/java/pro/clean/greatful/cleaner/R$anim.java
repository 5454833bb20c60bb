/*
 * Maps animation resource names to the integer IDs that Android's animation lookup takes, with IDs
 * rising in the order of the names.
 */
package pro.clean.greatful.cleaner;

public final class R$anim {
  public static int activitu_scale_in = 2130771980;
  
  public static int activity_scale_out = 2130771981;
  
  /**
   * The values skip from 2130771981 to 2130772003 here, so one animation's ID cannot be found by
   * adding an offset to another's.
   */
  public static int dialog_bottom_in = 2130772003;
  
  public static int dialog_bottom_out = 2130772004;
  
  public static int dialog_left_in = 2130772005;
  
  public static int dialog_left_out = 2130772006;
  
  public static int dialog_right_in = 2130772007;
  
  public static int dialog_right_out = 2130772008;
  
  public static int dialog_scale_in = 2130772009;
  
  public static int dialog_scale_out = 2130772010;
  
  public static int dialog_top_in = 2130772011;
  
  public static int dialog_top_out = 2130772012;
  
  public static int rotate_progress_bar = 2130772031;
  
  public static int scale_down = 2130772032;
  
  public static int scale_up = 2130772033;
}
