package app.photo;

/**
 * Keeps a PhotoFragment reference for the header cards' clicks.
 */
public final class PhotoHolder {
    public final PhotoFragment fragment;

    public PhotoHolder(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }
}
