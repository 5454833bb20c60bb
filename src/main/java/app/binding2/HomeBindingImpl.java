/*
 * Binds the home screen layout to a MainViewModel and turns four card clicks into requests to add
 * home-screen widgets. The constructor maps the inflated views, clears their binding tags and
 * calls invalidateAll. That marks everything dirty and asks for a rebind. executeBindings reads
 * six ObservableFields from the view model, registers a listener on each in slots 0 to 5, and
 * writes their values into texts, progress bars and charts. A later change in one field sets only
 * that field's bit through onFieldChange, so the next pass updates only the views that field
 * feeds.
 */
package app.binding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ads.AdManager;
import com.github.mikephil.charting.charts.LineChart;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo;
import pro.clean.greatful.cleaner.ui.main.MainViewModel;
import pro.clean.greatful.cleaner.ui.widget.BatteryBigWidget;
import pro.clean.greatful.cleaner.ui.widget.BatteryWidget;
import pro.clean.greatful.cleaner.ui.widget.CurrentWidget;
import pro.clean.greatful.cleaner.ui.widget.RomWidget;
import widget.WidgetFragment;
import widget.WidgetHost;

public final class HomeBindingImpl extends BaseHomeBinding implements ClickHandler {

    public static final SparseIntArray SPARSE_VIEWS;
    /**
     * Dirty bits: 0x1 battery info, 0x2 message text, 0x4 status text, 0x8 progress, 0x10 battery
     * current and 0x20 detail text, matching registration slots 0 to 5. Then 0x40 is the view
     * model variable, 0x80 the widget host variable, and 0x100 a full rebind from invalidateAll.
     * Every read and write of these bits takes the lock on this binding.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout adChain;
    public final TextView estimateText;
    public final ConstraintLayout cleanCard;
    public final TextView actualEstimateText;
    public final TextView actualHoursText;
    /**
     * Each listener is built once with an int that matches a case in onClick: mCallback4 is 1
     * (RomWidget), mCallback1 is 2 (BatteryBigWidget), mCallback2 is 3 (BatteryWidget) and
     * mCallback5 is 4 (CurrentWidget).
     */
    public final ClickListener mCallback5;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public HomeBindingImpl(@NonNull final View view, @NonNull final DataBindingComponent dataBindingComponent) {
        // mapBindings fills a 27-slot array. Tagged views go to their tag's index and the ids in
        // SPARSE_VIEWS go to slots 18 to 26. The constructor below reads indexes 0 to 17.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 27, null, SPARSE_VIEWS));
    }

    private HomeBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // The base class gets twelve views by fixed index. Each index must match the layout's
        // binding order, or the casts fail or the wrong view is stored.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[5], (LineChart) bindings[16], (TextView) bindings[10], (TextView) bindings[13], (LineChart) bindings[9], (TextView) bindings[17], (ConstraintLayout) bindings[1], (ProgressBar) bindings[12], (TextView) bindings[3], (ProgressBar) bindings[4], (ProgressBar) bindings[8], (TextView) bindings[2]);
        // This value is replaced by invalidateAll at the end of the constructor, which leaves only
        // bit 0x100.
        mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.storageChart.setTag(null);
        this.currentText.setTag(null);
        this.storageText.setTag(null);
        this.batteryChart.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        adChain = (ConstraintLayout) bindings[11];
        adChain.setTag(null);
        estimateText = (TextView) bindings[14];
        estimateText.setTag(null);
        cleanCard = (ConstraintLayout) bindings[15];
        cleanCard.setTag(null);
        actualEstimateText = (TextView) bindings[6];
        actualEstimateText.setTag(null);
        actualHoursText = (TextView) bindings[7];
        actualHoursText.setTag(null);
        this.currentValueText.setTag(null);
        this.batteryCard.setTag(null);
        this.storageBar.setTag(null);
        this.storageValueText.setTag(null);
        this.cleanBar.setTag(null);
        this.batteryBar.setTag(null);
        this.batteryValueText.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(view);
        mCallback5 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 3);
        // This call must come last: it schedules the first executeBindings, which needs every view
        // field and callback above to be assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. executeBindings clears the bits when it
            // starts, so this returns false again until a new change arrives.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The 0x100 bit alone is enough. Every update mask in executeBindings includes it, and
            // it is the only bit that attaches the click listeners and runs the chart setup.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Id 38 carries the MainViewModel. Its bit 0x40 is in every field mask, so a new view
        // model makes the next pass re-read and re-register all six fields.
        if (38 == n) {
            super.viewModel = (MainViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(38);
            super.requestRebind();
        } else {
            // Id 8 carries the WidgetHost. Its bit 0x80 is in none of the masks in
            // executeBindings, so setting it changes no view; only onClick reads it.
            if (8 != n) {
                return false;
            }
            super.widgetHost = (WidgetHost) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        }
        // Both handled ids return true, and unknown ids have already returned false above.
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a field change arriving while views are being
            // written sets a new bit and gets its own pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel viewModel = super.viewModel;
        double current = 0.0;
        String estimateString;
        String memorySize;
        String currentValueString;
        String batteryHealth;
        String actualEstimateString;
        int batteryLevel;
        String currentString;
        String cleanPath;
        int cleanProgress;
        // 0x17F covers every bit except the widget host. Each field's mask is its own bit plus
        // 0x40 and 0x100; for battery info that is 0x141. For example, a change in the battery
        // current alone leaves 0x10, so only the 0x150 block runs, and the other five fields are
        // neither read nor written.
        if ((mDirtyFlags & 0x17FL) != 0x0L) {
            final long batteryDirty = mDirtyFlags & 0x141L;
            if (batteryDirty != 0x0L) {
                ObservableField<BatteryInfo> batteryStatus;
                if (viewModel != null) {
                    batteryStatus = viewModel.getBatteryInfo();
                } else {
                    batteryStatus = null;
                }
                // Slot 0 listens to the battery info field. Passing null when there is no view
                // model drops any listener left from an earlier view model.
                this.updateRegistration(0, batteryStatus);
                BatteryInfo value;
                if (batteryStatus != null) {
                    value = batteryStatus.get();
                } else {
                    value = null;
                }
                boolean charging;
                // With no view model or no battery value, the level is 0 and the not-charging text
                // estimated_power_txt is chosen.
                if (value != null) {
                    charging = value.isCharging();
                    batteryLevel = value.getPowerPercentage();
                } else {
                    charging = false;
                    batteryLevel = 0;
                }
                if (batteryDirty != 0x0L) {
                    mDirtyFlags |= charging ? 5120L : 2560L;
                }
                // Both estimate texts get the same string: estimated_full_charge while charging,
                // estimated_power_txt otherwise.
                estimateString = this.estimateText.getResources().getString(charging ? R.string.estimated_full_charge : R.string.estimated_power_txt);
                actualEstimateString = this.actualEstimateText.getResources().getString(charging ? R.string.estimated_full_charge : R.string.estimated_power_txt);
            } else {
                estimateString = null;
                actualEstimateString = null;
                batteryLevel = 0;
            }
            if ((mDirtyFlags & 0x142L) != 0x0L) {
                ObservableField<String> memorySizeField;
                if (viewModel != null) {
                    memorySizeField = viewModel.getMessageText();
                } else {
                    memorySizeField = null;
                }
                // Slot 1 listens to the message text, which feeds storageText and actualHoursText.
                this.updateRegistration(1, memorySizeField);
                if (memorySizeField != null) {
                    memorySize = memorySizeField.get();
                } else {
                    memorySize = null;
                }
            } else {
                memorySize = null;
            }
            if ((mDirtyFlags & 0x144L) != 0x0L) {
                ObservableField<String> batteryHealthField;
                if (viewModel != null) {
                    batteryHealthField = viewModel.getStatusText();
                } else {
                    batteryHealthField = null;
                }
                // Slot 2 listens to the status text, which feeds batteryValueText.
                this.updateRegistration(2, batteryHealthField);
                if (batteryHealthField != null) {
                    batteryHealth = batteryHealthField.get();
                } else {
                    batteryHealth = null;
                }
            } else {
                batteryHealth = null;
            }
            if ((mDirtyFlags & 0x148L) != 0x0L) {
                ObservableField<Integer> cleanProgressField;
                if (viewModel != null) {
                    cleanProgressField = viewModel.getProgress();
                } else {
                    cleanProgressField = null;
                }
                this.updateRegistration(3, cleanProgressField);
                // Slot 3 listens to the progress field. safeUnbox turns a missing field or a null
                // value into 0, so the clean bar drops to 0 instead of throwing.
                cleanProgress = ViewDataBinding.safeUnbox(cleanProgressField != null ? cleanProgressField.get() : null);
            } else {
                cleanProgress = 0;
            }
            if ((mDirtyFlags & 0x150L) != 0x0L) {
                ObservableField<Double> currentField;
                if (viewModel != null) {
                    currentField = viewModel.getBatteryCurrent();
                } else {
                    currentField = null;
                }
                // Slot 4 listens to the battery current.
                this.updateRegistration(4, currentField);
                Double value;
                if (currentField != null) {
                    value = currentField.get();
                } else {
                    value = null;
                }
                // current keeps the unboxed value for the charts, with null becoming 0.0. The two
                // format calls below get the boxed Double, null included.
                current = ViewDataBinding.safeUnbox(value);
                currentString = this.currentText.getResources().getString(R.string.current_number_txt, value);
                currentValueString = this.currentValueText.getResources().getString(R.string.current_number_txt, value);
            } else {
                currentString = null;
                currentValueString = null;
            }
            if ((mDirtyFlags & 0x160L) != 0x0L) {
                ObservableField<String> cleanPathField;
                if (viewModel != null) {
                    cleanPathField = viewModel.getDetailText();
                } else {
                    cleanPathField = null;
                }
                // Slot 5 listens to the detail text, which feeds storageValueText.
                this.updateRegistration(5, cleanPathField);
                if (cleanPathField != null) {
                    cleanPath = cleanPathField.get();
                } else {
                    cleanPath = null;
                }
            } else {
                cleanPath = null;
            }
        } else {
            // When no mask matches, as when only the widget host changed, every value keeps its
            // default and none of the view blocks below except 0x100 can run.
            current = 0.0;
            cleanProgress = 0;
            estimateString = null;
            batteryLevel = 0;
            currentString = null;
            memorySize = null;
            actualEstimateString = null;
            cleanPath = null;
            currentValueString = null;
            batteryHealth = null;
        }
        // Only a full rebind attaches the four click listeners and passes both charts to
        // AdManager.setupChart. Root layout gets id 2, adChain id 3, cleanCard id 4 and
        // batteryCard id 1. Later passes leave them in place.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
            AdManager.setupChart(this.storageChart);
            AdManager.setupChart(this.batteryChart);
            this.adChain.setOnClickListener(this.mCallback2);
            this.cleanCard.setOnClickListener(this.mCallback5);
            this.batteryCard.setOnClickListener(this.mCallback4);
        }
        if ((mDirtyFlags & 0x150L) != 0x0L) {
            // Each pass with the 0x150 mask appends the current value to both charts. Because 0x40
            // and 0x100 are in that mask, a new view model or a full rebind also adds an entry,
            // for example 0.0 when there is no view model.
            AdManager.addChartEntry(this.storageChart, current);
            TextViewBindingAdapter.setText(this.currentText, currentString);
            AdManager.addChartEntry(this.batteryChart, current);
            TextViewBindingAdapter.setText(this.currentValueText, currentValueString);
        }
        if ((mDirtyFlags & 0x142L) != 0x0L) {
            // The same message text goes into two text views.
            TextViewBindingAdapter.setText(this.storageText, memorySize);
            TextViewBindingAdapter.setText(this.actualHoursText, memorySize);
        }
        if ((mDirtyFlags & 0x141L) != 0x0L) {
            TextViewBindingAdapter.setText(this.estimateText, estimateString);
            TextViewBindingAdapter.setText(this.actualEstimateText, actualEstimateString);
            // The power percentage from battery info sets both storageBar and batteryBar, with 0
            // when no value is present.
            this.storageBar.setProgress(batteryLevel);
            this.batteryBar.setProgress(batteryLevel);
        }
        if ((mDirtyFlags & 0x160L) != 0x0L) {
            // The detail text fills storageValueText.
            TextViewBindingAdapter.setText(this.storageValueText, cleanPath);
        }
        if ((mDirtyFlags & 0x148L) != 0x0L) {
            // The progress field fills cleanBar.
            this.cleanBar.setProgress(cleanProgress);
        }
        if ((mDirtyFlags & 0x144L) != 0x0L) {
            // The status text fills batteryValueText.
            TextViewBindingAdapter.setText(this.batteryValueText, batteryHealth);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match the updateRegistration calls in executeBindings, and each case sets
        // its own field's bit. Only n2 == 0 counts, which is the id ObservableField reports when
        // its value is set. Returning true makes the data binding library request a rebind.
        switch (n) {
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                // No other slot is registered, so any other slot number is ignored.
                return false;
            }
        }
    }

    @Override
    public final void onClick(final int n) {
        // each card adds its widget to the home screen
        switch (n) {
            // Id 1 comes from batteryCard and asks WidgetFragment to add a RomWidget.
            case 1: {
                final WidgetHost widgetHost = super.widgetHost;
                // Nothing happens when no widget host has been set or its fragment returns a null
                // context. The same holds in every case below.
                if (widgetHost != null) {
                    final Context context = widgetHost.fragment.getContext();
                    if (context != null) {
                        WidgetFragment.addWidget(context, RomWidget.class);
                    }
                }
                break;
            }
            // Id 2 comes from rootLayout and adds a BatteryBigWidget.
            case 2: {
                final WidgetHost widgetHost2 = super.widgetHost;
                if (widgetHost2 != null) {
                    final Context context2 = widgetHost2.fragment.getContext();
                    if (context2 != null) {
                        WidgetFragment.addWidget(context2, BatteryBigWidget.class);
                    }
                }
                break;
            }
            // Id 3 comes from adChain and adds a BatteryWidget.
            case 3: {
                final WidgetHost widgetHost3 = super.widgetHost;
                if (widgetHost3 != null) {
                    final Context context3 = widgetHost3.fragment.getContext();
                    if (context3 != null) {
                        WidgetFragment.addWidget(context3, BatteryWidget.class);
                    }
                }
                break;
            }
            // Id 4 comes from cleanCard and adds a CurrentWidget.
            case 4: {
                final WidgetHost widgetHost4 = super.widgetHost;
                if (widgetHost4 != null) {
                    final Context context4 = widgetHost4.fragment.getContext();
                    if (context4 != null) {
                        WidgetFragment.addWidget(context4, CurrentWidget.class);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    static {
        (SPARSE_VIEWS = new SparseIntArray()).put(R.id.widgets, 18);
        // These ids have no binding expression but still need slots. With widgets at 18, they take
        // 19 to 26 of the 27-slot array.
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.manage_your, 19);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.storage, 20);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.storage_txt, 21);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.clean_txt, 22);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.battery, 23);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.battery_line, 24);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.current_line, 25);
        HomeBindingImpl.SPARSE_VIEWS.put(R.id.real_txt, 26);
    }
}
