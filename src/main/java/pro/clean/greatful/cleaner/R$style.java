/*
 * Maps theme and style names to the integer IDs used when a theme or style is applied by ID.
 * Uppercase names come first because uppercase letters sort before lowercase, so common_btn
 * (2132018386) follows TranslationTheme (2132017956).
 */
package pro.clean.greatful.cleaner;

public final class R$style {
  public static int AppTheme = 2132017198;
  
  public static int AppTheme_AppWidgetContainer = 2132017199;
  
  public static int AppTheme_AppWidgetContainerParent = 2132017200;
  
  /**
   * The IDs jump from 2132017200 to 2132017477 here, so styles cannot be reached by counting from
   * AppTheme.
   */
  public static int BottomNavigationViewTextStyleActive = 2132017477;
  
  public static int BottomNavigationViewTextStyleInactive = 2132017478;
  
  public static int CircularShapeAppearance = 2132017482;
  
  public static int ConstraintCenter = 2132017483;
  
  public static int ConstraintHorizontalCenter = 2132017484;
  
  public static int ConstraintVerticalCenter = 2132017485;
  
  public static int CustomDatePickerDialog = 2132017486;
  
  public static int CustomTabLayout = 2132017487;
  
  public static int HomeTheme = 2132017488;
  
  public static int MainTheme = 2132017491;
  
  public static int NoActionBarTheme = 2132017512;
  
  public static int NoBarTheme = 2132017513;
  
  public static int SplashTmeme = 2132017608;
  
  public static int TabLayoutTextStyle = 2132017609;
  
  public static int Theme_GreatfulCleaner = 2132017758;
  
  public static int ToolbarTheme = 2132017955;
  
  public static int TranslationTheme = 2132017956;
  
  public static int common_btn = 2132018386;
  
  public static int dialog = 2132018387;
  
  /**
   * dialog_anim_bottom and its siblings are style IDs; the animations with similar names live in
   * R$anim under different values.
   */
  public static int dialog_anim_bottom = 2132018388;
  
  public static int dialog_anim_left = 2132018389;
  
  public static int dialog_anim_right = 2132018390;
  
  public static int dialog_anim_top = 2132018391;
  
  public static int dialog_zoom = 2132018392;
}
