/*
 * Binds a main screen layout to a MainViewModel, a HomeActions handler, and a grid layout manager
 * and adapter for its RecyclerView. setVariable and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The progress value drives the percent text, the progress
 * bar and four ranged sets of backgrounds, while status and detail text go to their own TextViews.
 * Clicks reach onClick through three ClickListener objects built in init, which read actions at
 * click time rather than at bind time.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import app.callback.ClickListener
import app.home.HomeActions
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.adapter.FunctionAdapter
import pro.clean.greatful.cleaner.ui.main.MainViewModel

class MainScreenBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _bindings: Array<Any?>
) : MultiLayoutBinding(_bindingComponent, _root, (_bindings[8] as Button), (_bindings[10] as View), (_bindings[11] as View), (_bindings[2] as LinearLayout), (_bindings[6] as TextView), (_bindings[7] as ProgressBar), (_bindings[5] as TextView)),
    ClickHandler {

  /**
   * Maps the 12 views of the inflated layout into an array. The indices the super call reads,
   * including the views tagged line1 and line2 that sViewsWithIds places at 10 and 11, must agree
   * with that layout.
   */
  public constructor(_root: View, _bindingComponent: DataBindingComponent?) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds))

  /**
   * Bits 0x1 to 0x4 mark the status, progress and detail fields, bits 0x8 to 0x40 the four
   * variables, and 0x80 a full rebind. Starting at -1 sets every bit, so the first executeBindings
   * updates everything.
   */
  private var mDirtyFlags: Long = -1

  private var viewModel: MainViewModel? = null

  private var actions: HomeActions? = null

  private var layoutManager: GridLayoutManager? = null

  private var adapter: FunctionAdapter? = null

  private val button: Button get() = iconView as Button

  private val detailsLayout: View get() = contentView

  private val mboundView1: ConstraintLayout

  private val mboundView3: LinearLayout

  private val mboundView4: TextView

  private val mboundView9: RecyclerView

  private val mCallback5: ClickListener

  private val mCallback6: ClickListener

  private val mCallback7: ClickListener

  public override fun onClick(args0: Int): Unit {
    // Ids come from the listeners made in init: 1 is detailsLayout, 2 the progress bar and 3 the
    // button. A click before actions is set does nothing, and id 1 also needs actions.viewModel to
    // hold a value, or the !! throws.
    when (args0) {
      1-> {
        val viewModelD: HomeActions? = this.actions as HomeActions?
        if (viewModelD != null) {
          viewModelD.viewModel.get()!!.showDetails.set(true)
        }
      }
      2-> {
        val viewModelD: HomeActions? = this.actions as HomeActions?
        if (viewModelD != null) {
          viewModelD.onAction()
        }
      }
      3-> {
        val viewModelD: HomeActions? = this.actions as HomeActions?
        if (viewModelD != null) {
          viewModelD.onAction()
        }
      }
    }
  }

  public override fun executeBindings(): Unit {
    // Copy and clear the flags under the lock, so a change that arrives while views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    val dirtyFlags: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val viewModel = this.viewModel
    val layoutManager = this.layoutManager
    val adapter = this.adapter
    var statusValue: String? = null
    var percentText: String? = null
    var nameValue: String? = null
    var percentHigh = false
    var percent = 0
    // 0x8f is any field bit, the viewModel bit or the full-rebind bit. Each inner mask adds 0x8
    // and 0x80 to one field bit, so a new viewModel rereads all three fields.
    if ((dirtyFlags and 0x8fL) != 0L) {
      if ((dirtyFlags and 0x89L) != 0L) {
        val field: ObservableField<*>? = viewModel?.statusText
        // Registers this field as local field 0, so its changes come back through onFieldChange
        // with that id. With a null viewModel the read values stay null.
        updateRegistration(0, field)
        statusValue = field?.get() as String?
      }
      if ((dirtyFlags and 0x8aL) != 0L) {
        val field: ObservableField<*>? = viewModel?.progress
        updateRegistration(1, field)
        val percentValue = field?.get() as Int?
        percentText = percentValue?.toString()
        // A null progress unboxes to 0, which picks the lowest range and leaves the percent text
        // null. For example, 45 gives the 41 drawables with the button unselected.
        percent = ViewDataBinding.safeUnbox(percentValue)
        percentHigh = percent >= 50
      }
      if ((dirtyFlags and 0x8cL) != 0L) {
        val field: ObservableField<*>? = viewModel?.detailText
        updateRegistration(2, field)
        nameValue = field?.get() as String?
      }
    }
    // These masks combine the layout manager bit 0x20 and the adapter bit 0x40 with the
    // full-rebind bit.
    val layoutManagerDirty = dirtyFlags and 0xa0L
    val adapterDirty = dirtyFlags and 0xc0L
    if ((dirtyFlags and 0x8aL) != 0L) {
      // Backgrounds and progress style follow the percent range
      when (percent) {
        in 0..25 -> button.setBackgroundResource(R.drawable.btn_bg_rom_15)
        in 26..40 -> button.setBackgroundResource(R.drawable.btn_bg_rom_26)
        in 41..60 -> button.setBackgroundResource(R.drawable.btn_bg_rom_41)
        in 61..100 -> button.setBackgroundResource(R.drawable.btn_bg_rom_61)
      }
      // Selection switches at 50, inside the 41 to 60 range. So 45 and 55 share every background,
      // but only 55 marks the button selected.
      button.isSelected = percentHigh
      when (percent) {
        in 0..25 -> mboundView1.setBackgroundResource(R.drawable.btn_bg_gradmient_rom_15)
        in 26..40 -> mboundView1.setBackgroundResource(R.drawable.btn_bg_gradmient_rom_26)
        in 41..60 -> mboundView1.setBackgroundResource(R.drawable.btn_bg_gradmient_rom_41)
        in 61..100 -> mboundView1.setBackgroundResource(R.drawable.btn_bg_gradmient_rom_61)
      }
      when (percent) {
        in 0..25 -> mboundView3.setBackgroundResource(R.drawable.bg_oval_bg_15)
        in 26..40 -> mboundView3.setBackgroundResource(R.drawable.bg_oval_bg_26)
        in 41..60 -> mboundView3.setBackgroundResource(R.drawable.bg_oval_bg_40)
        in 61..100 -> mboundView3.setBackgroundResource(R.drawable.bg_oval_bg_61)
      }
      TextViewBindingAdapter.setText(mboundView4, percentText)
      val progressBar = this.progressBar as ProgressBar
      // A percent outside 0 to 100 still sets the progress but matches no range, so each
      // background keeps its previous drawable.
      progressBar.progress = percent
      when (percent) {
        in 0..25 -> progressBar.setProgressDrawableTiled(progressBar.context.getDrawable(R.drawable.progress_background_gradient_15))
        in 26..40 -> progressBar.setProgressDrawableTiled(progressBar.context.getDrawable(R.drawable.progress_background_gradient_26))
        in 41..60 -> progressBar.setProgressDrawableTiled(progressBar.context.getDrawable(R.drawable.progress_background_gradient_41))
        in 61..100 -> progressBar.setProgressDrawableTiled(progressBar.context.getDrawable(R.drawable.progress_background_gradient_61))
      }
    }
    // Only the full-rebind bit attaches listeners, so they are set once after invalidateAll. The
    // actions bit 0x10 is never tested, because onClick reads actions itself.
    if ((dirtyFlags and 0x80L) != 0L) {
      button.setOnClickListener(mCallback7)
      detailsLayout.setOnClickListener(mCallback5)
      (this.progressBar as ProgressBar).setOnClickListener(mCallback6)
    }
    if (adapterDirty != 0L) {
      mboundView9.adapter = adapter
    }
    if (layoutManagerDirty != 0L) {
      mboundView9.layoutManager = layoutManager
    }
    if ((dirtyFlags and 0x89L) != 0L) {
      TextViewBindingAdapter.setText(statusText, statusValue)
    }
    if ((dirtyFlags and 0x8cL) != 0L) {
      TextViewBindingAdapter.setText(nameText, nameValue)
    }
  }

  public override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

  public override fun invalidateAll(): Unit {
    // 0x80 alone is enough, because every mask in executeBindings includes it.
    synchronized(this) { mDirtyFlags = 128 }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    // localFieldId is the slot passed to updateRegistration. fieldId 0 is the whole-object change
    // that ObservableField reports from set. Any other id is ignored and returns false.
    when (localFieldId) {
      0 -> {
        `object` as ObservableField<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as ObservableField<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
          }
          return true
        }
        return false
      }
      2 -> {
        `object` as ObservableField<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
          }
          return true
        }
        return false
      }
      else -> return false
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    // Each accepted id stores the variable, sets its dirty bit, notifies observers of this binding
    // and schedules a rebind. An unknown id changes nothing and returns false.
    if (38 == variableId) {
      viewModel = variable as MainViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8
      }
      notifyPropertyChanged(38)
      super.requestRebind()
    } else if (8 == variableId) {
      actions = variable as HomeActions?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10
      }
      notifyPropertyChanged(8)
      super.requestRebind()
    } else if (28 == variableId) {
      layoutManager = variable as GridLayoutManager?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20
      }
      notifyPropertyChanged(28)
      super.requestRebind()
    } else if (1 == variableId) {
      adapter = variable as FunctionAdapter?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40
      }
      notifyPropertyChanged(1)
      super.requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  public companion object {
    /**
     * Maps ids of views that have no bound expressions to their slots in the array that
     * mapBindings fills.
     */
    internal val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.line1, 10)
      sViewsWithIds.put(R.id.line2, 11)
    }
  }

  /**
   * Clears layout tags on the bound views and tags the root. It then creates the three listeners
   * with the ids onClick expects, and calls invalidateAll so the first pass binds everything.
   */
  init {
    button.setTag(null)
    (_bindings[0] as ConstraintLayout).setTag(null)
    this.mboundView1 = _bindings[1] as ConstraintLayout
    this.mboundView1.setTag(null)
    this.mboundView3 = _bindings[3] as LinearLayout
    this.mboundView3.setTag(null)
    this.mboundView4 = _bindings[4] as TextView
    this.mboundView4.setTag(null)
    this.mboundView9 = _bindings[9] as RecyclerView
    this.mboundView9.setTag(null)
    detailsLayout.setTag(null)
    statusText.setTag(null)
    progressBar.setTag(null)
    nameText.setTag(null)
    setRootTag(_root)
    // listeners
    this.mCallback5 = ClickListener(this, 1)
    this.mCallback6 = ClickListener(this, 2)
    this.mCallback7 = ClickListener(this, 3)
    invalidateAll()
  }
}
