/*
 * Abstract binding for the main screen: a DrawerLayout, a CardView for bottom navigation, a
 * FrameLayout and five ImageViews, plus public fields for a MainActivityHandler and a
 * MainViewModel. It declares no setters and no binding logic, so how these two values reach the
 * views is left to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView bottomNavigation;
    @NonNull
    public final android.widget.ImageView leftDrawer;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout mainDrawer;
    @NonNull
    public final android.widget.ImageView pageTitle;
    @NonNull
    public final android.widget.ImageView photoList;
    @NonNull
    public final android.widget.ImageView rightDrawer;
    @NonNull
    public final android.widget.ImageView scanAnim;
    @NonNull
    public final android.widget.FrameLayout scanRound;
    /**
     * These two fields have no abstract setters; they hold whatever was last stored in them.
     */
    public ui.main.callbacks.MainActivityHandler mNavigator;
    public pro.clean.greatful.cleaner.ui.main.MainViewModel mViewModel;

    public MainActivityBinding(@Nullable Object bindingComponent, @Nullable View root, androidx.cardview.widget.CardView bottomNavigation
                                  , android.widget.ImageView leftDrawer
                                  , androidx.drawerlayout.widget.DrawerLayout mainDrawer
                                  , android.widget.ImageView pageTitle
                                  , android.widget.ImageView photoList
                                  , android.widget.ImageView rightDrawer
                                  , android.widget.ImageView scanAnim
                                  , android.widget.FrameLayout scanRound) {
        // Four local observable slots are reserved, so a subclass can watch up to four observables
        // with updateRegistration ids 0 to 3.
        super(bindingComponent, root, 4);
        this.bottomNavigation = bottomNavigation;
        this.leftDrawer = leftDrawer;
        this.mainDrawer = mainDrawer;
        this.pageTitle = pageTitle;
        this.photoList = photoList;
        this.rightDrawer = rightDrawer;
        this.scanAnim = scanAnim;
        this.scanRound = scanRound;
    }

}
