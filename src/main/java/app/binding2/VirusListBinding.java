/*
 * Abstract binding base for the virus list screen: a count text view plus adapter and state
 * variables, whose setters subclasses implement.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.ui.adapter.virus.VirusAdapter;
import scan.ScanState;

public abstract class VirusListBinding extends ViewDataBinding {
    public VirusAdapter adapter;
    public ScanState state;
    public final TextView countText;

    public VirusListBinding(View root, TextView countText, Object var) {
        super(var, root, 0);
        this.countText = countText;
    }

    public abstract void setAdapter(VirusAdapter adapter);

    public abstract void setState(ScanState state);
}
