/*
 * Abstract data-binding base for a trash-file row. It holds the row's check box, its progress bar
 * and the bound CleanFileTrashInfo, and leaves setTrashInfo for subclasses to implement.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo;

public abstract class CleanFileTrashBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ProgressBar progressBar;
    public CleanFileTrashInfo trashInfo;

    public CleanFileTrashBaseBinding(Object bindingComponent, View view, CheckBox checkBox, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.progressBar = progressBar;
    }

    public abstract void setTrashInfo(CleanFileTrashInfo TrashInfo);
}
