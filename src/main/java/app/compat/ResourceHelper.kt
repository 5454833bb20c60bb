package app.compat

import startup.BaseApplication
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.cache.DiskCache

/**
 * Returns a [Drawable] for the given resource, using [AppCompatResources] if possible.
 *
 * @param context The context whose package is compared with the one of [compatResources]
 * @param compatResources The [Context] to load the resource from
 * @param id The resource identifier
 * @param theme The theme used to style the drawable attributes, may be null
 * @return Drawable or null
 */
@SuppressLint("RestrictedApi")
fun loadDrawable(
    context: Context,
    compatResources: Context,
    @DrawableRes id: Int,
    theme: Resources.Theme?
): Drawable? {
    // AppCompat is tried first. Each failure returns a drawable, rethrows, or falls through to
    // ResourcesCompat below.
    try {
        if (useAppCompat) {
            // Apply the given theme, if any, to the context the drawable is loaded from.
            val wrappedCompatResources = if (theme != null) {
                ContextThemeWrapper(compatResources, theme)
            } else {
                compatResources
            }

            return AppCompatResources.getDrawable(wrappedCompatResources, id)
        }
    } catch (e: NoClassDefFoundError) {
        // AppCompat is not available, stop using it.
        useAppCompat = false
    } catch (e: IllegalStateException) {
        // The error is rethrown for a resource of the caller's own package. For another package,
        // ContextCompat loads it without the theme wrapper.
        if (context.packageName == compatResources.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(compatResources, id)
    } catch (e: Resources.NotFoundException) {
        // Fall through to ResourcesCompat.
    }
    // AppCompatResources failed, fall back to ResourcesCompat.
    val resources = compatResources.resources
    // With no theme given, the source context's own theme styles the drawable.
    val compatTheme = theme ?: compatResources.theme
    return ResourcesCompat.getDrawable(resources, id, compatTheme)
}

// Whether AppCompatResources is used; cleared once AppCompat turns out to be missing.
@Volatile
@JvmField
var useAppCompat = true
@JvmField
var iconSize=10
@JvmField
var thumbSize=10
    @JvmField
    var padding=10
    @JvmField
    var spacing=10
@JvmField
var cache: DiskCache? = null
/**
 * Swaps a localized unit name for GB, MB or KB. Checks run from GB down, and only the first match
 * is replaced.
 */
fun formatBytes(value: Long): String {
    val app = BaseApplication.instance!!
    var value_txt_str =  android.text.format.Formatter.formatFileSize(app,value).toString()
    if (value_txt_str.contains("吉字节")) {
        value_txt_str = value_txt_str.replace("吉字节", "GB")
        } else if (value_txt_str.contains("兆字节")) {
        value_txt_str = value_txt_str.replace("兆字节", "MB")
        } else if (value_txt_str.contains("千字节")) {
        value_txt_str = value_txt_str.replace("千字节", "KB")
        }
return value_txt_str

}
