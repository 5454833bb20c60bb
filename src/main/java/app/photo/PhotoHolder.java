package app.photo;

/**
 * Keeps a PhotoFragment reference under the field name viewModel.
 */
public final class PhotoHolder {
    public final PhotoFragment viewModel;

    public PhotoHolder(PhotoFragment photoFragment) {
        this.viewModel = photoFragment;
    }
}
