/*
 * Holds the integer IDs of six XML resources; the values skip from 2132148228 to 2132148233 before
 * rom_widget_info.
 */
package pro.clean.greatful.cleaner;

public final class R$xml {
  public static int backup_rules = 2132148224;
  
  public static int battery_big_widget_info = 2132148225;
  
  public static int battery_widget_info = 2132148226;
  
  public static int current_widget_info = 2132148227;
  
  public static int data_extraction_rules = 2132148228;
  
  public static int rom_widget_info = 2132148233;
}
