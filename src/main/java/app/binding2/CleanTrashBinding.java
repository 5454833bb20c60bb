/*
 * Abstract binding holding one name TextView and a nullable trash-info record that subclasses set
 * through setTrashInfo.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo;

public abstract class CleanTrashBinding extends ViewDataBinding {

    @Nullable
    public CleanFileTrashInfo trashInfo;

    @NonNull
    public final TextView nameText;

    public CleanTrashBinding(Object _bindingComponent, View _root, TextView nameText) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
    }

    public abstract void setTrashInfo(@Nullable CleanFileTrashInfo trashInfo);
}
