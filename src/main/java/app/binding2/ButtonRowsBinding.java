/*
 * Abstract binding for a row with a button, an icon and three linear layouts. It holds the views
 * that a subclass is given and declares setters for a count, a timestamp, a PhotoListener item and
 * a ratio, whose values sit in the public m-prefixed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import scan.PhotoListener;

public abstract class ButtonRowsBinding extends ViewDataBinding {

public Long mCount;
public PhotoListener mItem;
public Long mTimestamp;
public Double mRatio;

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout pathName;
    @NonNull
    public final LinearLayout tipsText;
    @NonNull
    public final LinearLayout nameText;

    public ButtonRowsBinding(Object bindingComponent, View root,
        AppCompatButton button, ImageView icon, LinearLayout pathName,
        LinearLayout tipsText, LinearLayout nameText) {
        // A local field count of 0 means this binding watches no observable objects, so its views
        // can change only through the setters.
        super(bindingComponent, root, 0);
        this.button = button;
        this.icon = icon;
        this.pathName = pathName;
        this.tipsText = tipsText;
        this.nameText = nameText;
    }

    public abstract void setCount(@Nullable Long Count);

    public abstract void setTimestamp(@Nullable Long Timestamp);

    public abstract void setItem(@Nullable PhotoListener Item);

    public abstract void setRatio(@Nullable Double Ratio);
}
