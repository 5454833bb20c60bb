/*
 * Holds the integer IDs of three font resources.
 */
package pro.clean.greatful.cleaner;

public final class R$font {
  public static int poppins_medium = 2131296256;
  
  public static int poppins_regular = 2131296257;
  
  public static int poppins_semi_bold = 2131296258;
}
