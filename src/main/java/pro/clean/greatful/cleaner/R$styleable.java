/*
 * Pairs two arrays of attribute IDs with index constants that name slots in them. Each
 * CircleProgress_ or NiceSpinner_ value is a position, not an ID: CircleProgress_progress is 9,
 * and CircleProgress[9] is 2130969503, the value of R$attr.progress. Both arrays list their IDs in
 * ascending order, so adding an attribute in the middle shifts the index of every later one.
 */
package pro.clean.greatful.cleaner;

public final class R$styleable {
  public static int CircleProgress_decimalPointLength = 0;
  
  public static int CircleProgress_disableAngle = 1;
  
  public static int CircleProgress_duration = 2;
  
  public static int CircleProgress_isClockwise = 3;
  
  public static int CircleProgress_isDecimal = 4;
  
  public static int CircleProgress_isRound = 5;
  
  public static int CircleProgress_isShowPercentText = 6;
  
  public static int CircleProgress_maxProgress = 7;
  
  public static int CircleProgress_neiYuanColor = 8;
  
  public static int CircleProgress_progress = 9;
  
  public static int CircleProgress_ringColor = 10;
  
  public static int CircleProgress_ringProgressColor = 11;
  
  public static int CircleProgress_ringRadius = 12;
  
  public static int CircleProgress_ringWidth = 13;
  
  public static int CircleProgress_startAngle = 14;
  
  public static int CircleProgress_textColor = 15;
  
  public static int CircleProgress_textSize = 16;
  
  public static int CircleProgress_useAnimation = 17;
  
  /**
   * NiceSpinner indexes restart at 0 and apply only to the NiceSpinner array; NiceSpinner_textTint
   * is 11, the last of its 12 slots.
   */
  public static int NiceSpinner_arrowDrawable = 0;
  
  public static int NiceSpinner_arrowTint = 1;
  
  public static int NiceSpinner_backgroundSelector = 2;
  
  public static int NiceSpinner_defaultPadding = 3;
  
  public static int NiceSpinner_dropDownListPaddingBottom = 4;
  
  public static int NiceSpinner_entries = 5;
  
  public static int NiceSpinner_hideArrow = 6;
  
  public static int NiceSpinner_hideLineView = 7;
  
  public static int NiceSpinner_popupTextAlignment = 8;
  
  public static int NiceSpinner_pwBackgroundSelector = 9;
  
  public static int NiceSpinner_pwTextTint = 10;
  
  public static int NiceSpinner_textTint = 11;
  
  /**
   * 18 IDs, matching indexes 0 through 17 above; each is an R$attr value.
   */
  public static int[] CircleProgress = new int[] { 
      2130968972, 2130968985, 2130969015, 2130969181, 2130969182, 2130969187, 2130969188, 2130969380, 
      2130969449, 2130969503, 2130969523, 2130969524, 2130969525, 2130969526, 2130969589, 2130969701, 
      2130969714, 2130969798 };
  
  public static int[] NiceSpinner = new int[] { 
      2130968677, 2130968680, 2130968699, 2130968975, 2130969012, 2130969037, 2130969144, 2130969145, 
      2130969495, 2130969506, 2130969507, 2130969717 };
}
