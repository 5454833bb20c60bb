/*
 * Abstract binding that embeds a ScanCardBindingBase and carries SimilarViewModel and
 * SimilarListState variables; the 4 given to super is its count of observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import similar.SimilarListState;

import pro.clean.greatful.cleaner.ui.similar.SimilarViewModel;

public abstract class ScanBaseBinding extends ViewDataBinding {

    public final ScanCardBindingBase scanBinding;

    public SimilarViewModel viewModel;

    public SimilarListState listState;

    public ScanBaseBinding(Object obj, View view, ScanCardBindingBase itemCardBinding) {
        super(obj, view, 4);
        this.scanBinding = itemCardBinding;
    }

}
