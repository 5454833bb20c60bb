/*
 * Declares the virus screen binding, which holds the view model, the adapter and the item action
 * listener as plain fields, plus two included bindings: one for the header result cards and one
 * for the scan list. The base class is told to track seven observable local fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.ui.adapter.virus.VirusAdapter;
import pro.clean.greatful.cleaner.ui.virus.VirusModel;
import virus.scan.VirusScanActionListener;

public abstract class VirusBinding extends ViewDataBinding {
  public VirusModel viewModel;
  public VirusAdapter adapter;
  public VirusScanActionListener adapterItem;

  public VirusBinding(@Nullable Object bindingComponent, @NonNull View root,
      ResultCardsBinding headerBinding, ScanCardBindingBase listBinding) {
    super(bindingComponent, root, 7);
    this.headerBinding = headerBinding;
    this.listBinding = listBinding;
  }

  @NonNull
  public final ResultCardsBinding headerBinding;
  @NonNull
  public final ScanCardBindingBase listBinding;
}
