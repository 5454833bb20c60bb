/*
 * Holds the integer IDs of three menu resources, for menu inflation.
 */
package pro.clean.greatful.cleaner;

public final class R$menu {
  public static int activity_main_drawer = 2131689472;
  
  public static int bar = 2131689473;
  
  public static int bottom_nav_menu = 2131689474;
}
