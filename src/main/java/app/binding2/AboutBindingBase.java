/*
 * Holds the four views the about screen binds and three untyped variable slots (adapter,
 * presenter, view model) that a subclass casts and reads when it rebinds. Both constructors tell
 * ViewDataBinding to track one observable local field and only store what they are given.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBindingBase extends ViewDataBinding {

  @NonNull public final ImageView logoImg;

  @NonNull public final TextView nameTxt;

  @NonNull public final TextView typeTxt;

  @NonNull public final TextView versionTxt;

  /**
   * Set by the subclass's setVariable without marking any dirty bit, so changing it updates no
   * view.
   */
  public Object mAdapter;

  public Object mPresenter;

  public Object mViewModel;

  public AboutBindingBase(Object _bindingComponent, View _root,
      ImageView logoImg, TextView nameTxt, TextView typeTxt, TextView versionTxt, TextView viewModel) {
    super(_bindingComponent, _root, 1);
    this.logoImg = logoImg;
    this.nameTxt = nameTxt;
    this.typeTxt = typeTxt;
    this.versionTxt = versionTxt;
    this.mViewModel = viewModel;
  }

  public AboutBindingBase(Object _bindingComponent, View _root,
      ImageView logoImg, TextView nameTxt, TextView typeTxt, TextView versionTxt) {
    super(_bindingComponent, _root, 1);
    this.logoImg = logoImg;
    this.nameTxt = nameTxt;
    this.typeTxt = typeTxt;
    this.versionTxt = versionTxt;
  }
}
