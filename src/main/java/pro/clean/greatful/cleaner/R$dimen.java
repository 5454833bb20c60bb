/*
 * Maps dimension resource names to the integer IDs that Android's resource lookup takes, one
 * public static int each. Each field holds an ID, never a size: dimen100_0 is 2131165639, and the
 * actual measure comes back only from the lookup. Fields are ordered by name in character order,
 * not by the number inside the name, and the IDs rise along that order.
 */
package pro.clean.greatful.cleaner;

public final class R$dimen {
  public static int dimen100_0 = 2131165639;
  
  public static int dimen101_0 = 2131165640;
  
  public static int dimen108_0 = 2131165641;
  
  /**
   * dimen10_0 (2131165642) comes right after dimen108_0 (2131165641) because digits sort before
   * '_', so "108_" precedes "10_"; the number in a name says nothing about its position.
   */
  public static int dimen10_0 = 2131165642;
  
  public static int dimen110_0 = 2131165643;
  
  public static int dimen112_0 = 2131165644;
  
  public static int dimen114_0 = 2131165645;
  
  public static int dimen11_0 = 2131165646;
  
  public static int dimen120_0 = 2131165647;
  
  public static int dimen125_0 = 2131165648;
  
  public static int dimen128_0 = 2131165649;
  
  public static int dimen12_0 = 2131165650;
  
  public static int dimen130_0 = 2131165651;
  
  public static int dimen132_0 = 2131165652;
  
  public static int dimen134_0 = 2131165653;
  
  public static int dimen139_0 = 2131165654;
  
  public static int dimen13_0 = 2131165655;
  
  public static int dimen145_0 = 2131165656;
  
  public static int dimen148_0 = 2131165657;
  
  public static int dimen14_0 = 2131165658;
  
  public static int dimen15_0 = 2131165659;
  
  public static int dimen160_0 = 2131165660;
  
  public static int dimen167_0 = 2131165661;
  
  public static int dimen168_0 = 2131165662;
  
  public static int dimen16_0 = 2131165663;
  
  public static int dimen17_0 = 2131165664;
  
  public static int dimen184_0 = 2131165665;
  
  public static int dimen188_0 = 2131165666;
  
  public static int dimen18_0 = 2131165667;
  
  public static int dimen190_0 = 2131165668;
  
  public static int dimen19_0 = 2131165669;
  
  /**
   * The same ordering places dimen1_0 (2131165670) after dimen19_0 (2131165669), not at the start
   * of the dimen1 names.
   */
  public static int dimen1_0 = 2131165670;
  
  public static int dimen200_0 = 2131165671;
  
  public static int dimen20_0 = 2131165672;
  
  public static int dimen210_0 = 2131165673;
  
  public static int dimen213_0 = 2131165674;
  
  public static int dimen21_0 = 2131165675;
  
  public static int dimen224_0 = 2131165676;
  
  public static int dimen225_0 = 2131165677;
  
  public static int dimen22_0 = 2131165678;
  
  public static int dimen240_0 = 2131165679;
  
  public static int dimen24_0 = 2131165680;
  
  public static int dimen250_0 = 2131165681;
  
  public static int dimen25_0 = 2131165682;
  
  public static int dimen268_0 = 2131165683;
  
  public static int dimen26_0 = 2131165684;
  
  public static int dimen270_0 = 2131165685;
  
  public static int dimen27_0 = 2131165686;
  
  public static int dimen280_0 = 2131165687;
  
  public static int dimen281_0 = 2131165688;
  
  public static int dimen283_0 = 2131165689;
  
  public static int dimen28_0 = 2131165690;
  
  public static int dimen290_0 = 2131165691;
  
  public static int dimen29_0 = 2131165692;
  
  /**
   * dimen2_0 follows dimen29_0 by the same rule, one ID higher at 2131165693.
   */
  public static int dimen2_0 = 2131165693;
  
  public static int dimen300_0 = 2131165694;
  
  public static int dimen30_0 = 2131165695;
  
  public static int dimen31_0 = 2131165696;
  
  public static int dimen32_0 = 2131165697;
  
  public static int dimen330_0 = 2131165698;
  
  public static int dimen34_0 = 2131165699;
  
  public static int dimen350_0 = 2131165700;
  
  public static int dimen35_0 = 2131165701;
  
  public static int dimen36_0 = 2131165702;
  
  public static int dimen384_0 = 2131165703;
  
  public static int dimen38_0 = 2131165704;
  
  /**
   * dimen3_0 (2131165705) likewise follows dimen38_0 (2131165704).
   */
  public static int dimen3_0 = 2131165705;
  
  public static int dimen40_0 = 2131165706;
  
  public static int dimen42_0 = 2131165707;
  
  public static int dimen43_0 = 2131165708;
  
  public static int dimen44_0 = 2131165709;
  
  public static int dimen45_0 = 2131165710;
  
  public static int dimen46_0 = 2131165711;
  
  public static int dimen47_0 = 2131165712;
  
  public static int dimen48_0 = 2131165713;
  
  public static int dimen4_0 = 2131165714;
  
  public static int dimen50_0 = 2131165715;
  
  public static int dimen52_0 = 2131165716;
  
  public static int dimen54_0 = 2131165717;
  
  public static int dimen56_0 = 2131165718;
  
  public static int dimen58_0 = 2131165719;
  
  public static int dimen5_0 = 2131165720;
  
  public static int dimen60_0 = 2131165721;
  
  public static int dimen64_0 = 2131165722;
  
  public static int dimen66_0 = 2131165723;
  
  public static int dimen68_0 = 2131165724;
  
  /**
   * dimen6_0 (2131165725) follows dimen68_0 (2131165724) for the same reason.
   */
  public static int dimen6_0 = 2131165725;
  
  public static int dimen70_0 = 2131165726;
  
  public static int dimen72_0 = 2131165727;
  
  public static int dimen74_0 = 2131165728;
  
  public static int dimen75_0 = 2131165729;
  
  public static int dimen76_0 = 2131165730;
  
  public static int dimen78_0 = 2131165731;
  
  public static int dimen7_0 = 2131165732;
  
  public static int dimen80_0 = 2131165733;
  
  public static int dimen85_0 = 2131165734;
  
  public static int dimen87_0 = 2131165735;
  
  public static int dimen88_0 = 2131165736;
  
  public static int dimen8_0 = 2131165737;
  
  public static int dimen90_0 = 2131165738;
  
  public static int dimen96_0 = 2131165739;
  
  public static int dimen9_0 = 2131165740;
  
  /**
   * dimen_view sorts after every dimen name with a digit because '_' comes after the digits, which
   * is why it closes the dimen group at 2131165741.
   */
  public static int dimen_view = 2131165741;
  
  /**
   * The text names start at 2131166410, 669 above dimen_view (2131165741), so the IDs in this
   * class cannot be walked as one contiguous range.
   */
  public static int text10_0 = 2131166410;
  
  public static int text11_0 = 2131166411;
  
  public static int text12_0 = 2131166412;
  
  public static int text13_0 = 2131166413;
  
  public static int text14_0 = 2131166414;
  
  public static int text15_0 = 2131166415;
  
  public static int text16_0 = 2131166416;
  
  public static int text17_0 = 2131166417;
  
  public static int text18_0 = 2131166418;
  
  public static int text20_0 = 2131166419;
  
  public static int text21_0 = 2131166420;
  
  public static int text22_0 = 2131166421;
  
  public static int text24_0 = 2131166422;
  
  public static int text25_0 = 2131166423;
  
  public static int text28_0 = 2131166424;
  
  public static int text32_0 = 2131166425;
  
  public static int text35_0 = 2131166426;
  
  public static int text36_0 = 2131166427;
  
  /**
   * text6_0 and text8_0 come after text36_0 for the same character-order reason, ending the class
   * at 2131166429.
   */
  public static int text6_0 = 2131166428;
  
  public static int text8_0 = 2131166429;
}
