/*
 * Declares the integer IDs of custom view attributes, and the two arrays in R$styleable repeat
 * these same values so each attribute can be read back by its position. Names follow character
 * order and the values rise with them.
 */
package pro.clean.greatful.cleaner;

public final class R$attr {
  public static int arrowDrawable = 2130968677;
  
  public static int arrowTint = 2130968680;
  
  /**
   * backgroundSelector (2130968699) and pwBackgroundSelector (2130969506) are distinct attributes
   * with distinct IDs, and NiceSpinner lists both.
   */
  public static int backgroundSelector = 2130968699;
  
  public static int decimalPointLength = 2130968972;
  
  public static int defaultPadding = 2130968975;
  
  public static int disableAngle = 2130968985;
  
  public static int dropDownListPaddingBottom = 2130969012;
  
  public static int duration = 2130969015;
  
  public static int entries = 2130969037;
  
  public static int hideArrow = 2130969144;
  
  public static int hideLineView = 2130969145;
  
  public static int isClockwise = 2130969181;
  
  public static int isDecimal = 2130969182;
  
  public static int isRound = 2130969187;
  
  public static int isShowPercentText = 2130969188;
  
  public static int maxProgress = 2130969380;
  
  public static int neiYuanColor = 2130969449;
  
  public static int popupTextAlignment = 2130969495;
  
  public static int progress = 2130969503;
  
  public static int pwBackgroundSelector = 2130969506;
  
  public static int pwTextTint = 2130969507;
  
  public static int ringColor = 2130969523;
  
  public static int ringProgressColor = 2130969524;
  
  public static int ringRadius = 2130969525;
  
  public static int ringWidth = 2130969526;
  
  public static int startAngle = 2130969589;
  
  public static int textColor = 2130969701;
  
  public static int textSize = 2130969714;
  
  /**
   * textStyle (2130969716) appears in neither R$styleable array, so no index there reads it.
   */
  public static int textStyle = 2130969716;
  
  public static int textTint = 2130969717;
  
  public static int useAnimation = 2130969798;
}
