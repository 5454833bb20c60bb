/*
 * Builds a static lookup from layout tag strings to their layout resource ids, filled once when
 * the class is first initialized. Each key is "layout/" plus the resource name plus "_0", and each
 * value is the matching R.layout constant. A caller holding a tag string can therefore turn it
 * into an id with one get call, and a tag absent from the table yields null.
 */
package app.binding;

import java.util.HashMap;

import pro.clean.greatful.cleaner.R;

/**
 * Declared abstract and holding only static members, so the table is reached through the class
 * itself and never through an instance.
 */
public abstract class LayoutIds {
    /**
     * Raw-typed map of 63 entries, one per put below. With a requested capacity of 63 and the
     * default load factor of 0.75, the table starts at 64 slots with a threshold of 48, so it
     * grows once during the static block. Keys are compared exactly, so case and suffix must
     * match.
     */
    public static final HashMap layouts = new HashMap<>(63);

    static {
        // Entries are put in alphabetical order of resource name, with activity layouts first. For
        // example, get("layout/activity_about_0") returns R.layout.activity_about, while
        // get("layout/activity_about") returns null because the "_0" suffix is missing.
        layouts.put("layout/activity_about_0", R.layout.activity_about);
        layouts.put("layout/activity_app_details_0", R.layout.activity_app_details);
        layouts.put("layout/activity_base_splash_0", R.layout.activity_base_splash);
        layouts.put("layout/activity_battery_0", R.layout.activity_battery);
        layouts.put("layout/activity_big_document_0", R.layout.activity_big_document);
        layouts.put("layout/activity_clean_0", R.layout.activity_clean);
        layouts.put("layout/activity_complete_0", R.layout.activity_complete);
        layouts.put("layout/activity_img_0", R.layout.activity_img);
        layouts.put("layout/activity_load_ad_0", R.layout.activity_load_ad);
        layouts.put("layout/activity_main_0", R.layout.activity_main);
        layouts.put("layout/activity_network_0", R.layout.activity_network);
        layouts.put("layout/activity_photo_details_0", R.layout.activity_photo_details);
        layouts.put("layout/activity_similar_file_0", R.layout.activity_similar_file);
        layouts.put("layout/activity_speaker_0", R.layout.activity_speaker);
        layouts.put("layout/activity_splash_0", R.layout.activity_splash);
        layouts.put("layout/activity_virus_0", R.layout.activity_virus);
        layouts.put("layout/activity_webview_0", R.layout.activity_webview);
        layouts.put("layout/activity_wifi_0", R.layout.activity_wifi);
        // List item layouts sit among the others by name rather than by role, and insertion order
        // carries no meaning once the entries are in a HashMap.
        layouts.put("layout/app_group_item_0", R.layout.app_group_item);
        layouts.put("layout/big_file_group_item_0", R.layout.big_file_group_item);
        layouts.put("layout/big_file_item_0", R.layout.big_file_item);
        layouts.put("layout/clean_file_group_item_0", R.layout.clean_file_group_item);
        layouts.put("layout/clean_file_item_0", R.layout.clean_file_item);
        layouts.put("layout/compress_complete_0", R.layout.compress_complete);
        layouts.put("layout/compress_strength_0", R.layout.compress_strength);
        // Dialog layouts follow the same key pattern, for example "layout/dialog_rate_0" for
        // R.layout.dialog_rate.
        layouts.put("layout/dialog_common_hint_0", R.layout.dialog_common_hint);
        layouts.put("layout/dialog_delete_0", R.layout.dialog_delete);
        layouts.put("layout/dialog_file_details_0", R.layout.dialog_file_details);
        layouts.put("layout/dialog_function_0", R.layout.dialog_function);
        layouts.put("layout/dialog_notify_hint_0", R.layout.dialog_notify_hint);
        layouts.put("layout/dialog_permissions_0", R.layout.dialog_permissions);
        layouts.put("layout/dialog_rate_0", R.layout.dialog_rate);
        layouts.put("layout/dialog_time_0", R.layout.dialog_time);
        layouts.put("layout/dialog_virus_hint_0", R.layout.dialog_virus_hint);
        layouts.put("layout/dialog_watch_0", R.layout.dialog_watch);
        layouts.put("layout/empty_content_0", R.layout.empty_content);
        layouts.put("layout/fragment_my_0", R.layout.fragment_my);
        layouts.put("layout/fragment_widget_0", R.layout.fragment_widget);
        layouts.put("layout/frgament_home_0", R.layout.frgament_home);
        layouts.put("layout/frgament_photo_0", R.layout.frgament_photo);
        layouts.put("layout/function_complete_native_item_0", R.layout.function_complete_native_item);
        layouts.put("layout/function_group_item_0", R.layout.function_group_item);
        layouts.put("layout/function_item_0", R.layout.function_item);
        layouts.put("layout/function_native_item_0", R.layout.function_native_item);
        layouts.put("layout/group_floot_item_0", R.layout.group_floot_item);
        layouts.put("layout/include_virus_complete_0", R.layout.include_virus_complete);
        layouts.put("layout/include_virus_warn_0", R.layout.include_virus_warn);
        layouts.put("layout/kind_tips_dialog_0", R.layout.kind_tips_dialog);
        layouts.put("layout/loading_anim_0", R.layout.loading_anim);
        layouts.put("layout/prictures_details_data_item_0", R.layout.prictures_details_data_item);
        layouts.put("layout/prictures_details_item_0", R.layout.prictures_details_item);
        layouts.put("layout/prictures_scale_item_0", R.layout.prictures_scale_item);
        layouts.put("layout/prictures_time_item_0", R.layout.prictures_time_item);
        layouts.put("layout/rate_item_0", R.layout.rate_item);
        // This resource name already ends in an underscore, so appending "_0" gives the double
        // underscore in "layout/scanner__0". A tag written with a single underscore finds nothing.
        layouts.put("layout/scanner__0", R.layout.scanner_);
        layouts.put("layout/scanner_load_0", R.layout.scanner_load);
        layouts.put("layout/scanner_virus_0", R.layout.scanner_virus);
        layouts.put("layout/similar_file_group_item_0", R.layout.similar_file_group_item);
        layouts.put("layout/similar_file_item_0", R.layout.similar_file_item);
        layouts.put("layout/virus_file_group_item_0", R.layout.virus_file_group_item);
        layouts.put("layout/virus_warn_item_0", R.layout.virus_warn_item);
        layouts.put("layout/wifi_device_item_0", R.layout.wifi_device_item);
        layouts.put("layout/wifi_network_item_0", R.layout.wifi_network_item);
    }
}
