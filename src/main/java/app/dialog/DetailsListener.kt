package app.dialog

/**
 * What the file details layout (dialog_file_details) hands its clicks to: the dialog they dismiss.
 */
class DetailsListener(@JvmField val dialog: FileDetailsDialog)
