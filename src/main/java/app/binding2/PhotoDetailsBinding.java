package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.PhotoDetailsListener;
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesDetailsAdapter;
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel;

/**
 * Photo details screen with back and delete buttons, a grid, and path and select-all texts. The
 * adapter, view model, layout manager and listener are held for the subclass.
 */
public abstract class PhotoDetailsBinding extends ViewDataBinding {

public PicturesDetailsAdapter mAdapter;
public PhotoAcViewModel mViewModel;
public GridLayoutManager mLayoutManager;
public PhotoDetailsListener mListener;

    @NonNull
    public final AppCompatButton back;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final RecyclerView gridData;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final TextView photoZapTxt;
    @NonNull
    public final TextView selectAll;

    public PhotoDetailsBinding(Object bindingComponent, View root,
        AppCompatButton back, AppCompatButton deleteButton,
        RecyclerView gridData, TextView pathText, TextView photoZapTxt,
        TextView selectAll) {
        // Eleven observable slots, so updateRegistration can use indices 0 to 10.
        super(bindingComponent, root, 11);
        this.back = back;
        this.deleteButton = deleteButton;
        this.gridData = gridData;
        this.pathText = pathText;
        this.photoZapTxt = photoZapTxt;
        this.selectAll = selectAll;
    }
}
