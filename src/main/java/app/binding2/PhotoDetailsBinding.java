/*
 * Abstract binding that only stores views and collaborators: six final view fields set once in the
 * constructor and four public fields for the adapter, view model, grid layout manager and
 * listener, with no setters or binding logic of its own.
 */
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
 * Photo details screen with compress and delete buttons, a grid, and the select/cancel, selected
 * count and list title texts. The adapter, view model, layout manager and listener are held for
 * the subclass.
 */
public abstract class PhotoDetailsBinding extends ViewDataBinding {

/**
 * These are plain public fields, not bindable variables, so writing them triggers no rebind here.
 */
public PicturesDetailsAdapter adapter;
public PhotoAcViewModel viewModel;
public GridLayoutManager layoutManager;
public PhotoDetailsListener listener;

    @NonNull
    public final AppCompatButton compressButton;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView infoText;

    public PhotoDetailsBinding(Object bindingComponent, View root,
        AppCompatButton compressButton, AppCompatButton deleteButton,
        RecyclerView recyclerView, TextView titleText, TextView countText,
        TextView infoText) {
        // Eleven local observable slots are reserved, so a subclass can register observables with
        // ids 0 to 10.
        super(bindingComponent, root, 11);
        this.compressButton = compressButton;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.infoText = infoText;
    }
}
