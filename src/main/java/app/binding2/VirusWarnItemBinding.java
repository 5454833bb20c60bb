/*
 * Abstract binding base holding a VirusInfo variable and an action button; VirusDetailBinding
 * extends it, implementing setVirusInfo and adding the path text.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo;

public abstract class VirusWarnItemBinding extends ViewDataBinding {
    public VirusInfo virusInfo;
    public final Button actionButton;

    public VirusWarnItemBinding(Object component, View root, Button actionButton) {
        super(component, root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setVirusInfo(VirusInfo info);
}
