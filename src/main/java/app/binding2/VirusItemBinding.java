/*
 * Abstract binding for a single text view bound to one VirusInfo, which an implementation sets
 * through setVirus.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo;

public abstract class VirusItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public VirusInfo virus;

    public VirusItemBinding(Object component, View rootView, TextView nameTextView) {
        // No observable local fields are tracked.
        super(component, rootView, 0);
        this.nameText = nameTextView;
    }

    public abstract void setVirus(VirusInfo virusInfo);
}
