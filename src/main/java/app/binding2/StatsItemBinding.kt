/*
 * Binds a list item for a PhotoListener to a ratio, a count and a timestamp, plus five click
 * targets. Each setter stores its value in a superclass field, sets one dirty bit and requests a
 * rebind. executeBindings then clears the bits under the lock and updates only the views tied to
 * them. The ratio selects one of three view groups by exact match with 0.8, 0.5 or 0.2. Count and
 * timestamp are both formatted with formatBytes. Clicks are forwarded to the item, which is read
 * only when a click happens.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickHandler
import app.callback.ClickListener
import app.clean.helpers.FileUtils
import app.compat.formatBytes
import pro.clean.greatful.cleaner.R
import scan.PhotoListener

class StatsItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _bindings: Array<Any?>
) : ButtonRowsBinding(_bindingComponent, _root, (_bindings[13] as AppCompatButton), (_bindings[1] as ImageView), (_bindings[2] as LinearLayout), (_bindings[5] as LinearLayout), (_bindings[8] as LinearLayout)),
    ClickHandler {

  /**
   * Maps all 17 views of the layout. title, cons1 and lay4 land in slots 14 to 16 through
   * sViewsWithIds, and the indices passed to the superclass must match the layout.
   */
  public constructor(_root: View, _bindingComponent: DataBindingComponent?) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 17, null, sViewsWithIds))

  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark ratio, count, item and timestamp, and 0x10 marks a full
   * rebind. Starting at -1 sets every bit.
   */
  private var mDirtyFlags: Long = -1

  private val mboundView10: TextView

  private val mboundView11: TextView

  private val mboundView12: TextView

  private val mboundView3: TextView

  private val mboundView4: TextView

  private val mboundView6: TextView

  private val mboundView7: TextView

  private val mboundView9: TextView

  private val mCallback2: ClickListener

  private val mCallback3: ClickListener

  private val mCallback4: ClickListener

  private val mCallback5: ClickListener

  private val mCallback6: ClickListener

  /**
   * Stores the ratio and marks bit 0x1. Like the other three setters, it touches no view directly
   * and only queues work for executeBindings.
   */
  public override fun setRatio(Ratio: Double?): Unit {
    mRatio = Ratio
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  public override fun setCount(Count: Long?): Unit {
    mCount = Count
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2
    }
    notifyPropertyChanged(3)
    super.requestRebind()
  }

  /**
   * Bit 0x4 appears in no mask in executeBindings, so a new item changes no view. onClick picks it
   * up on the next click.
   */
  public override fun setItem(Item: PhotoListener?): Unit {
    mItem = Item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  public override fun setTimestamp(Timestamp: Long?): Unit {
    mTimestamp = Timestamp
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8
    }
    notifyPropertyChanged(4)
    super.requestRebind()
  }

  /**
   * The ids follow the init wiring: icon is 1 (close), pathName is 2 (0.8), tipsText is 3 (0.5),
   * nameText is 4 (0.2) and button is 5 (compress). A click with no item set does nothing.
   */
  public override fun onClick(args0: Int): Unit {
    when (args0) {
      1-> {
        val itemMutable: PhotoListener = mItem ?: return
        itemMutable.onStopped()
      }
      2-> {
        val itemMutable: PhotoListener = mItem ?: return
        // These progress values are the same three that executeBindings compares the ratio
        // against.
        itemMutable.onProgress(0.8)
      }
      3-> {
        val itemMutable: PhotoListener = mItem ?: return
        itemMutable.onProgress(0.5)
      }
      4-> {
        val itemMutable: PhotoListener = mItem ?: return
        itemMutable.onProgress(0.2)
      }
      5-> {
        val itemMutable: PhotoListener = mItem ?: return
        itemMutable.onComplete()
      }
    }
  }

  public override fun executeBindings(): Unit {
    // Take and reset the flags atomically, so a setter racing this pass leaves its bit for the
    // next one.
    val dirtyFlags: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val ratio: Double? = this.mRatio
    val count: Long? = this.mCount
    val timestamp: Long? = this.mTimestamp
    // Each mask pairs one value bit with 0x10, so invalidateAll refreshes all three values.
    val ratioDirty = dirtyFlags and 0x11L
    var ratioHighSelected = false
    var ratioMiddleSelected = false
    var ratioLowSelected = false
    if (ratioDirty != 0L) {
      // A null ratio unboxes to 0.0 and matches nothing, leaving every group unselected. The
      // comparisons are exact, so 0.49 also selects none, while 0.5 selects only the middle group.
      val ratioValue: Double = ViewDataBinding.safeUnbox(ratio)
      ratioMiddleSelected = ratioValue == 0.5
      ratioHighSelected = ratioValue == 0.8
      ratioLowSelected = ratioValue == 0.2
    }
    val countDirty = dirtyFlags and 0x12L
    // A null count is shown as formatBytes(0), not left blank. The same holds for a null timestamp
    // below.
    val countText: String? = if (countDirty != 0L) formatBytes(ViewDataBinding.safeUnbox(count)) else null
    val timestampDirty = dirtyFlags and 0x18L
    var timestampText: String? = null
    if (timestampDirty != 0L) {
      timestampText = formatBytes(ViewDataBinding.safeUnbox(timestamp))
    }
    // Listeners are attached only on a full rebind. The mapping from view to click id is fixed in
    // init.
    if ((dirtyFlags and 0x10L) != 0L) {
      button.setOnClickListener(mCallback3)
      icon.setOnClickListener(mCallback2)
      pathName.setOnClickListener(mCallback5)
      tipsText.setOnClickListener(mCallback4)
      nameText.setOnClickListener(mCallback6)
    }
    // pathName and views 3 and 4 show 0.8, tipsText and views 6 and 7 show 0.5, and nameText and
    // views 9 and 10 show 0.2. At most one group is selected.
    if (ratioDirty != 0L) {
      pathName.isSelected = ratioHighSelected
      tipsText.isSelected = ratioMiddleSelected
      nameText.isSelected = ratioLowSelected
      FileUtils.setSelectedState(mboundView10, ratioLowSelected)
      FileUtils.setSelectedState(mboundView3, ratioHighSelected)
      FileUtils.setSelectedState(mboundView4, ratioHighSelected)
      FileUtils.setSelectedState(mboundView6, ratioMiddleSelected)
      FileUtils.setSelectedState(mboundView7, ratioMiddleSelected)
      FileUtils.setSelectedState(mboundView9, ratioLowSelected)
    }
    if (timestampDirty != 0L) {
      TextViewBindingAdapter.setText(mboundView11, timestampText)
    }
    if (countDirty != 0L) {
      TextViewBindingAdapter.setText(mboundView12, countText)
    }
  }

  public override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

  public override fun invalidateAll(): Unit {
    // 16 is the full-rebind bit 0x10, which every mask in executeBindings includes.
    synchronized(this) { mDirtyFlags = 16 }
    requestRebind()
  }

  /**
   * No observable fields are registered here, so no field change can mark anything dirty.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean = false

  /**
   * Each known id goes through its public setter, so the dirty bit and notification match a direct
   * call. Other ids return false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (34 == variableId) {
      setRatio(variable as Double?)
    } else if (3 == variableId) {
      setCount(variable as Long?)
    } else if (7 == variableId) {
      setItem(variable as PhotoListener?)
    } else if (4 == variableId) {
      setTimestamp(variable as Long?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  public companion object {
    /**
     * Maps ids of views without bound expressions to their slots in the array that mapBindings
     * fills.
     */
    internal val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.title, 14)
      sViewsWithIds.put(R.id.cons1, 15)
      sViewsWithIds.put(R.id.lay4, 16)
    }
  }

  /**
   * Clears tags on the bound views and tags the root. It then builds five listeners with the ids
   * onClick expects, and forces a first full bind through invalidateAll.
   */
  init {
    button.setTag(null)
    icon.setTag(null)
    pathName.setTag(null)
    tipsText.setTag(null)
    nameText.setTag(null)
    (_bindings[0] as CardView).setTag(null)
    this.mboundView10 = _bindings[10] as TextView
    this.mboundView10.setTag(null)
    this.mboundView11 = _bindings[11] as TextView
    this.mboundView11.setTag(null)
    this.mboundView12 = _bindings[12] as TextView
    this.mboundView12.setTag(null)
    this.mboundView3 = _bindings[3] as TextView
    this.mboundView3.setTag(null)
    this.mboundView4 = _bindings[4] as TextView
    this.mboundView4.setTag(null)
    this.mboundView6 = _bindings[6] as TextView
    this.mboundView6.setTag(null)
    this.mboundView7 = _bindings[7] as TextView
    this.mboundView7.setTag(null)
    this.mboundView9 = _bindings[9] as TextView
    this.mboundView9.setTag(null)
    setRootTag(_root)
    // listeners
    this.mCallback2 = ClickListener(this, 1)
    this.mCallback3 = ClickListener(this, 5)
    this.mCallback4 = ClickListener(this, 3)
    this.mCallback5 = ClickListener(this, 2)
    this.mCallback6 = ClickListener(this, 4)
    invalidateAll()
  }
}
