/*
 * Abstract binding for a photo list screen with back and sort layouts, two empty-state layouts, a
 * TabLayout and a RecyclerView. Five public fields hold the attach-state listener, the
 * PhotoHolder, the adapter, the tab listener and the view model for a subclass to use, and no
 * setters are declared.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.photo.PhotoHolder;
import app.photo.TabSelectedListener;
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesAdapter;
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel;

public abstract class PhotoActivityBinding extends ViewDataBinding {

public View.OnAttachStateChangeListener mAttachListener;
public PhotoHolder mListener;
public PicturesAdapter mAdapter;
public TabSelectedListener mTabListener;
public PhotoViewModel mViewModel;

    @NonNull
    public final LinearLayout back;
    @NonNull
    public final LinearLayout sort;
    @NonNull
    public final LinearLayout emptyImage;
    @NonNull
    public final LinearLayout emptyPictures;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView picturesList;

    public PhotoActivityBinding(Object bindingComponent, View root,
        LinearLayout back, LinearLayout sort, LinearLayout emptyImage,
        LinearLayout emptyPictures, TabLayout tabLayout,
        RecyclerView picturesList) {
        // Four local observable slots, ids 0 to 3, are reserved for updateRegistration calls in a
        // subclass.
        super(bindingComponent, root, 4);
        this.back = back;
        this.sort = sort;
        this.emptyImage = emptyImage;
        this.emptyPictures = emptyPictures;
        this.tabLayout = tabLayout;
        this.picturesList = picturesList;
    }
}
