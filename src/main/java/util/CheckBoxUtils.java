package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import pro.clean.greatful.cleaner.R;

/**
 * Static binding adapters that the bindings call from executeBindings: images loaded from a file
 * path, image resources, and checked/selected states driven by selector drawables.
 */
public final class CheckBoxUtils {

    private CheckBoxUtils() {
    }

    /** Loads the picture at path into view; a null path clears it. */
    public static void loadImage(ImageView view, String path) {
        if (path == null) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(path).centerCrop().into(view);
        }
    }

    public static void loadIcon(ImageView view, String path) {
        loadImage(view, path);
    }

    public static void setIcon(ImageView view, String path) {
        loadImage(view, path);
    }

    /** 0 means no resource yet and leaves the view as it is. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void setImageRes(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    public static void setState(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    /** The view's drawable is a selector: checked shows its selected state. */
    public static void setChecked(ImageView view, boolean checked) {
        view.setSelected(checked);
    }

    public static void setWarning(ImageView view, boolean warning) {
        view.setImageResource(warning ? R.mipmap.error_icon : R.mipmap.right_icon);
    }
}
