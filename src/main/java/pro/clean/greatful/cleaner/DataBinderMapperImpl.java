/*
 * Maps Android layout resource ids and view tags to data-binding objects for 63 layouts. A static
 * SparseIntArray turns each of those R.layout ids into a local number from 1 to 63. The
 * single-view getDataBinder looks up that number, checks the root view's tag against the one
 * string accepted for that layout, and builds the matching class from app.binding2, or throws when
 * the tag differs. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutIds.layouts, and convertBrIdToString resolves variable ids through BR.keys.
 * collectDependencies returns one further mapper that is consulted alongside this one.
 */
package pro.clean.greatful.cleaner;

/**
 * Callers reach this class through the DataBinderMapper contract. A null result from either
 * getDataBinder means the layout id is not in this table. An exception means the layout is known
 * but its view's tag does not match. All state is static and is filled once when the class loads,
 * so instances hold nothing of their own.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids run densely from 1 to 63, one per layout, and are used only inside this class, as
   * switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean unknown layout. A
   * new layout needs a fresh unused positive number, a put in the static block and a matching case
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPDETAILS = 2;

  private static final int LAYOUT_ACTIVITYBASESPLASH = 3;

  private static final int LAYOUT_ACTIVITYBATTERY = 4;

  private static final int LAYOUT_ACTIVITYBIGDOCUMENT = 5;

  private static final int LAYOUT_ACTIVITYCLEAN = 6;

  private static final int LAYOUT_ACTIVITYCOMPLETE = 7;

  private static final int LAYOUT_ACTIVITYIMG = 8;

  private static final int LAYOUT_ACTIVITYLOADAD = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNETWORK = 11;

  private static final int LAYOUT_ACTIVITYPHOTODETAILS = 12;

  private static final int LAYOUT_ACTIVITYSIMILARFILE = 13;

  private static final int LAYOUT_ACTIVITYSPEAKER = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYVIRUS = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYWIFI = 18;

  private static final int LAYOUT_APPGROUPITEM = 19;

  private static final int LAYOUT_BIGFILEGROUPITEM = 20;

  private static final int LAYOUT_BIGFILEITEM = 21;

  private static final int LAYOUT_CLEANFILEGROUPITEM = 22;

  private static final int LAYOUT_CLEANFILEITEM = 23;

  private static final int LAYOUT_COMPRESSCOMPLETE = 24;

  private static final int LAYOUT_COMPRESSSTRENGTH = 25;

  private static final int LAYOUT_DIALOGCOMMONHINT = 26;

  private static final int LAYOUT_DIALOGDELETE = 27;

  private static final int LAYOUT_DIALOGFILEDETAILS = 28;

  private static final int LAYOUT_DIALOGFUNCTION = 29;

  private static final int LAYOUT_DIALOGNOTIFYHINT = 30;

  private static final int LAYOUT_DIALOGPERMISSIONS = 31;

  private static final int LAYOUT_DIALOGRATE = 32;

  private static final int LAYOUT_DIALOGTIME = 33;

  private static final int LAYOUT_DIALOGVIRUSHINT = 34;

  private static final int LAYOUT_DIALOGWATCH = 35;

  private static final int LAYOUT_EMPTYCONTENT = 36;

  private static final int LAYOUT_FRAGMENTMY = 37;

  private static final int LAYOUT_FRAGMENTWIDGET = 38;

  private static final int LAYOUT_FRGAMENTHOME = 39;

  private static final int LAYOUT_FRGAMENTPHOTO = 40;

  private static final int LAYOUT_FUNCTIONCOMPLETENATIVEITEM = 41;

  private static final int LAYOUT_FUNCTIONGROUPITEM = 42;

  private static final int LAYOUT_FUNCTIONITEM = 43;

  private static final int LAYOUT_FUNCTIONNATIVEITEM = 44;

  private static final int LAYOUT_GROUPFLOOTITEM = 45;

  private static final int LAYOUT_INCLUDEVIRUSCOMPLETE = 46;

  private static final int LAYOUT_INCLUDEVIRUSWARN = 47;

  private static final int LAYOUT_KINDTIPSDIALOG = 48;

  private static final int LAYOUT_LOADINGANIM = 49;

  private static final int LAYOUT_PRICTURESDETAILSDATAITEM = 50;

  private static final int LAYOUT_PRICTURESDETAILSITEM = 51;

  private static final int LAYOUT_PRICTURESSCALEITEM = 52;

  private static final int LAYOUT_PRICTURESTIMEITEM = 53;

  private static final int LAYOUT_RATEITEM = 54;

  private static final int LAYOUT_SCANNER_ = 55;

  private static final int LAYOUT_SCANNERLOAD = 56;

  private static final int LAYOUT_SCANNERVIRUS = 57;

  private static final int LAYOUT_SIMILARFILEGROUPITEM = 58;

  private static final int LAYOUT_SIMILARFILEITEM = 59;

  private static final int LAYOUT_VIRUSFILEGROUPITEM = 60;

  private static final int LAYOUT_VIRUSWARNITEM = 61;

  private static final int LAYOUT_WIFIDEVICEITEM = 62;

  /**
   * The highest local id, 63, equals both the number of puts below and the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP, so the array starts large enough for the whole table without
   * growing.
   */
  private static final int LAYOUT_WIFINETWORKITEM = 63;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 63 is only
   * a starting size: adding more entries still works, and the array simply grows. Lookups with get
   * are a binary search over the sorted keys, so the order of the puts has no effect on results.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(63);

  static {
    // The static initializer runs once when the class is loaded, before any instance can exist, so
    // getDataBinder always sees the full table. If two puts used the same resource id, the later
    // one would overwrite the earlier and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_app_details, LAYOUT_ACTIVITYAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_base_splash, LAYOUT_ACTIVITYBASESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_big_document, LAYOUT_ACTIVITYBIGDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_clean, LAYOUT_ACTIVITYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_img, LAYOUT_ACTIVITYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_load_ad, LAYOUT_ACTIVITYLOADAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_network, LAYOUT_ACTIVITYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_photo_details, LAYOUT_ACTIVITYPHOTODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_similar_file, LAYOUT_ACTIVITYSIMILARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_speaker, LAYOUT_ACTIVITYSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_virus, LAYOUT_ACTIVITYVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.activity_wifi, LAYOUT_ACTIVITYWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.app_group_item, LAYOUT_APPGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.big_file_group_item, LAYOUT_BIGFILEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.big_file_item, LAYOUT_BIGFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.clean_file_group_item, LAYOUT_CLEANFILEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.clean_file_item, LAYOUT_CLEANFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.compress_complete, LAYOUT_COMPRESSCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.compress_strength, LAYOUT_COMPRESSSTRENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_common_hint, LAYOUT_DIALOGCOMMONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_file_details, LAYOUT_DIALOGFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_function, LAYOUT_DIALOGFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_notify_hint, LAYOUT_DIALOGNOTIFYHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_permissions, LAYOUT_DIALOGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_virus_hint, LAYOUT_DIALOGVIRUSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.dialog_watch, LAYOUT_DIALOGWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.empty_content, LAYOUT_EMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.fragment_widget, LAYOUT_FRAGMENTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.frgament_home, LAYOUT_FRGAMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.frgament_photo, LAYOUT_FRGAMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.function_complete_native_item, LAYOUT_FUNCTIONCOMPLETENATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.function_group_item, LAYOUT_FUNCTIONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.function_item, LAYOUT_FUNCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.function_native_item, LAYOUT_FUNCTIONNATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.group_floot_item, LAYOUT_GROUPFLOOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.include_virus_complete, LAYOUT_INCLUDEVIRUSCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.include_virus_warn, LAYOUT_INCLUDEVIRUSWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.kind_tips_dialog, LAYOUT_KINDTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.loading_anim, LAYOUT_LOADINGANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.prictures_details_data_item, LAYOUT_PRICTURESDETAILSDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.prictures_details_item, LAYOUT_PRICTURESDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.prictures_scale_item, LAYOUT_PRICTURESSCALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.prictures_time_item, LAYOUT_PRICTURESTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.rate_item, LAYOUT_RATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.scanner_, LAYOUT_SCANNER_);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.scanner_load, LAYOUT_SCANNERLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.scanner_virus, LAYOUT_SCANNERVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.similar_file_group_item, LAYOUT_SIMILARFILEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.similar_file_item, LAYOUT_SIMILARFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.virus_file_group_item, LAYOUT_VIRUSFILEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.virus_warn_item, LAYOUT_VIRUSWARNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.wifi_device_item, LAYOUT_WIFIDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pro.clean.greatful.cleaner.R.layout.wifi_network_item, LAYOUT_WIFINETWORKITEM);
  }

  /**
   * Single-root lookup. The layout id is mapped to a local id, the root view's tag is required and
   * checked, and the case for that local id builds the binding from the view and the component. A
   * layout id outside the table gives null. A known id with its exact tag gives a new binding. A
   * known id with no tag throws RuntimeException, and any other tag throws
   * IllegalArgumentException. A new object is created on each call and nothing is cached.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // An id missing from the table yields 0, which fails the check below and leads straight to the
    // final return null. For example, R.layout.activity_battery yields 4 and reaches the
    // LAYOUT_ACTIVITYBATTERY case, while a layout id never put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this table, so views from other layouts
      // never need a tag here. The view itself must not be null, as getTag is called on it
      // directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to any case. It therefore
        // fails here with a RuntimeException, before the switch, instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The 63 cases cover local ids 1 through 63 with no gaps. Each one ends in either a return
      // or a throw, so control never falls from one case into the next, or out of the switch, for
      // a known id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Each case accepts one exact tag: the text layout/, then the layout name, then _0. The
          // literal is the receiver of equals, so a tag of another type, such as an Integer,
          // compares false and leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new app.binding2.AboutBindingImpl(view, component);
          }
          // The message appends the received tag by string concatenation, which calls its
          // toString. For example, a tag of layout/activity_about_1 gives The tag for
          // activity_about is invalid. Received: layout/activity_about_1.
          throw new java.lang.IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDETAILS: {
          if ("layout/activity_app_details_0".equals(tag)) {
            // AppDetailsBinding, like several classes here, has no Impl suffix. The switch treats
            // both kinds alike and passes the view first and the component second.
            return new app.binding2.AppDetailsBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESPLASH: {
          if ("layout/activity_base_splash_0".equals(tag)) {
            return new app.binding2.BaseSplashBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_base_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERY: {
          if ("layout/activity_battery_0".equals(tag)) {
            // Worked case: R.layout.activity_battery maps to local id 4. With tag
            // layout/activity_battery_0 the result is a new BatteryDetailBinding on that view.
            // With any other tag, for example layout/activity_battery_1, the throw below runs.
            return new app.binding2.BatteryDetailBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGDOCUMENT: {
          if ("layout/activity_big_document_0".equals(tag)) {
            return new app.binding2.BigDocumentBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_big_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEAN: {
          if ("layout/activity_clean_0".equals(tag)) {
            return new app.binding2.CleanLayoutBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETE: {
          if ("layout/activity_complete_0".equals(tag)) {
            // Only this switch fixes which class serves each layout, and the class name does not
            // follow the layout name: here activity_complete yields a FunctionListBinding. When a
            // layout's binding class changes, this case has to change with it.
            return new app.binding2.FunctionListBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMG: {
          if ("layout/activity_img_0".equals(tag)) {
            return new app.binding2.ImageActivityBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADAD: {
          if ("layout/activity_load_ad_0".equals(tag)) {
            return new app.binding2.LoadingBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_load_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new app.binding2.MainDrawerBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORK: {
          if ("layout/activity_network_0".equals(tag)) {
            return new app.binding2.NetworkActivityBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTODETAILS: {
          if ("layout/activity_photo_details_0".equals(tag)) {
            return new app.binding2.PhotoDetailsBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_photo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMILARFILE: {
          if ("layout/activity_similar_file_0".equals(tag)) {
            return new app.binding2.SimilarFragmentBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_similar_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKER: {
          if ("layout/activity_speaker_0".equals(tag)) {
            return new app.binding2.SpeakerActivityBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new app.binding2.SplashBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRUS: {
          if ("layout/activity_virus_0".equals(tag)) {
            return new app.binding2.VirusBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new app.binding2.WebViewBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFI: {
          if ("layout/activity_wifi_0".equals(tag)) {
            return new app.binding2.WifiFragmentBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_APPGROUPITEM: {
          if ("layout/app_group_item_0".equals(tag)) {
            return new app.binding2.AppUsageItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for app_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BIGFILEGROUPITEM: {
          if ("layout/big_file_group_item_0".equals(tag)) {
            return new app.binding2.DocumentNameBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for big_file_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BIGFILEITEM: {
          if ("layout/big_file_item_0".equals(tag)) {
            return new app.binding2.DocumentCheckBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for big_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANFILEGROUPITEM: {
          if ("layout/clean_file_group_item_0".equals(tag)) {
            return new app.binding2.CleanFileTrashItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for clean_file_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANFILEITEM: {
          if ("layout/clean_file_item_0".equals(tag)) {
            return new app.binding2.CleanFileItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for clean_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPRESSCOMPLETE: {
          if ("layout/compress_complete_0".equals(tag)) {
            return new app.binding2.PhotoAcBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for compress_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPRESSSTRENGTH: {
          if ("layout/compress_strength_0".equals(tag)) {
            return new app.binding2.StatsItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for compress_strength is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONHINT: {
          if ("layout/dialog_common_hint_0".equals(tag)) {
            return new app.binding2.DialogTextBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_common_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new app.binding2.ConstraintBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEDETAILS: {
          if ("layout/dialog_file_details_0".equals(tag)) {
            return new app.binding2.FileItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_file_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFUNCTION: {
          if ("layout/dialog_function_0".equals(tag)) {
            return new app.binding2.RetentionDialogBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFYHINT: {
          if ("layout/dialog_notify_hint_0".equals(tag)) {
            return new app.binding2.ConfirmDialogBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_notify_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONS: {
          if ("layout/dialog_permissions_0".equals(tag)) {
            return new app.binding2.DialogInfoBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATE: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new app.binding2.RateFeedbackBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIME: {
          if ("layout/dialog_time_0".equals(tag)) {
            return new app.binding2.DateOptionsBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIRUSHINT: {
          if ("layout/dialog_virus_hint_0".equals(tag)) {
            return new app.binding2.PrivacyDialogBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_virus_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATCH: {
          if ("layout/dialog_watch_0".equals(tag)) {
            return new app.binding2.DialogActionBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYCONTENT: {
          if ("layout/empty_content_0".equals(tag)) {
            return new app.binding2.ImageResourceBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for empty_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new app.binding2.RateCardBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGET: {
          if ("layout/fragment_widget_0".equals(tag)) {
            return new app.binding2.HomeBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGAMENTHOME: {
          if ("layout/frgament_home_0".equals(tag)) {
            return new app.binding2.MainScreenBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for frgament_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGAMENTPHOTO: {
          if ("layout/frgament_photo_0".equals(tag)) {
            return new app.binding2.PhotoTabsBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for frgament_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONCOMPLETENATIVEITEM: {
          if ("layout/function_complete_native_item_0".equals(tag)) {
            // Unlike most cases, CardBindingImpl takes the component first and the view second.
            // ItemCardBindingImpl and ImageBindingImpl are called in the same order, so a change
            // to those constructors must be mirrored in these calls.
            return new app.binding2.CardBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for function_complete_native_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONGROUPITEM: {
          if ("layout/function_group_item_0".equals(tag)) {
            // This case and the next one, for function_item, both build FunctionItemBindingImpl,
            // so a change to that constructor touches both cases.
            return new app.binding2.FunctionItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for function_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONITEM: {
          if ("layout/function_item_0".equals(tag)) {
            // This case reaches the same class as function_group_item, but through local id 43 and
            // with its own tag, layout/function_item_0.
            return new app.binding2.FunctionItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for function_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONNATIVEITEM: {
          if ("layout/function_native_item_0".equals(tag)) {
            return new app.binding2.ItemCardBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for function_native_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPFLOOTITEM: {
          if ("layout/group_floot_item_0".equals(tag)) {
            return new app.binding2.SimpleContainerBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for group_floot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIRUSCOMPLETE: {
          if ("layout/include_virus_complete_0".equals(tag)) {
            return new app.binding2.ScanResultBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_virus_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIRUSWARN: {
          if ("layout/include_virus_warn_0".equals(tag)) {
            return new app.binding2.KillVirusBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_virus_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_KINDTIPSDIALOG: {
          if ("layout/kind_tips_dialog_0".equals(tag)) {
            return new app.binding2.ContentTextBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for kind_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGANIM: {
          if ("layout/loading_anim_0".equals(tag)) {
            return new app.binding2.PhotoItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for loading_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICTURESDETAILSDATAITEM: {
          if ("layout/prictures_details_data_item_0".equals(tag)) {
            return new app.binding2.DocumentThumbBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for prictures_details_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICTURESDETAILSITEM: {
          if ("layout/prictures_details_item_0".equals(tag)) {
            return new app.binding2.DocumentTextBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for prictures_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICTURESSCALEITEM: {
          if ("layout/prictures_scale_item_0".equals(tag)) {
            return new app.binding2.GroupedPhotosBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for prictures_scale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICTURESTIMEITEM: {
          if ("layout/prictures_time_item_0".equals(tag)) {
            return new app.binding2.GroupItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for prictures_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEITEM: {
          if ("layout/rate_item_0".equals(tag)) {
            return new app.binding2.ImageBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for rate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNER_: {
          // The expected tag has two underscores because the layout name scanner_ already ends in
          // one before the _0 suffix is added.
          if ("layout/scanner__0".equals(tag)) {
            return new app.binding2.ScanCardBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for scanner_ is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNERLOAD: {
          if ("layout/scanner_load_0".equals(tag)) {
            return new app.binding2.ScanProgressCardBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for scanner_load is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANNERVIRUS: {
          if ("layout/scanner_virus_0".equals(tag)) {
            return new app.binding2.ScannerVirusBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for scanner_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMILARFILEGROUPITEM: {
          if ("layout/similar_file_group_item_0".equals(tag)) {
            return new app.binding2.DocumentItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for similar_file_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMILARFILEITEM: {
          if ("layout/similar_file_item_0".equals(tag)) {
            return new app.binding2.SimilarFileItemBindingImpl(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for similar_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRUSFILEGROUPITEM: {
          if ("layout/virus_file_group_item_0".equals(tag)) {
            return new app.binding2.VirusInfoBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for virus_file_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRUSWARNITEM: {
          if ("layout/virus_warn_item_0".equals(tag)) {
            return new app.binding2.VirusDetailBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for virus_warn_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIDEVICEITEM: {
          if ("layout/wifi_device_item_0".equals(tag)) {
            return new app.binding2.DeviceInfoDetailBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for wifi_device_item is invalid. Received: " + tag);
        }
        // Local id 63 is the last one. A layout added later would take 64 and need its own case
        // here, keeping the cases, the constants and the puts in step.
        case  LAYOUT_WIFINETWORKITEM: {
          if ("layout/wifi_network_item_0".equals(tag)) {
            return new app.binding2.WifiNetworkItemBinding(view, component);
          }
          throw new java.lang.IllegalArgumentException("The tag for wifi_network_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each known local id returns or throws inside
    // the switch. A null here tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant, taking the root views of one inflated layout as an array. For an id in the
   * table it requires the first view to carry a tag. No case follows that check, so a call that
   * does not throw ends in null for any layout.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is touched. Touching it would otherwise
    // throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // The same table applies as in the single-view method, and absent ids again give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; later views in the array are not read. That first
      // element must be non-null, since getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout id and a known id whose first view has a tag end here with null.
    return null;
  }

  /**
   * Reverse direction: takes a tag string and returns the layout id stored for it in
   * LayoutIds.layouts, or 0 when there is none. Returning 0 keeps the same no-layout sentinel the
   * local table uses, because Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(java.lang.String tag) {
    // A null tag returns 0 at once, without consulting the map, so the lookup below never receives
    // a null key.
    if (tag == null) {
      return 0;
    }
    // A tag not present in LayoutIds.layouts gives null. Unboxing that null straight into the int
    // return would throw NullPointerException, so it becomes 0 below.
    Integer tmpVal = (Integer) app.binding.LayoutIds.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by a lookup in BR.keys. The result is cast to String
   * without a check and returned unchanged, so whatever that lookup yields for an unknown id,
   * including null, reaches the caller as is.
   */
  @Override
  public java.lang.String convertBrIdToString(int localId) {
    java.lang.String tmpVal = (java.lang.String) BR.keys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that serve layouts and variable ids alongside this one. The list
   * holds one mapper, taken from the data binding base adapters library.
   */
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added below (BaseRecyclerViewAdapterHelper 3.0.14 ships
    // none). Any further dependency should be added here and the capacity raised with it.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    // A fresh mapper and a fresh list are built on each call, so a caller that changes the
    // returned list does not affect later results.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
