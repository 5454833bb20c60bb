/*
 * Holds the integer IDs of eight array resources, which Android's resource lookup takes to return
 * each list; the values skip one after function_txt.
 */
package pro.clean.greatful.cleaner;

public final class R$array {
  public static int file_size_list = 2130903043;
  
  public static int file_time_list = 2130903044;
  
  public static int file_type_list = 2130903045;
  
  public static int function_hint_list = 2130903046;
  
  public static int function_txt = 2130903047;
  
  public static int rate_report_list = 2130903049;
  
  public static int report_function_list = 2130903050;
  
  public static int retention_dialog_list = 2130903051;
}
