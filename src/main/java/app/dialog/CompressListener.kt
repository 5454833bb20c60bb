package app.dialog

/**
 * What the watch layout (dialog_watch) hands its clicks to: the dialog, whose listener hears the
 * confirm before the dialog is dismissed.
 */
class CompressListener(@JvmField val dialog: CompressDialog)
