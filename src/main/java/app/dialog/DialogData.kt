package app.dialog

/**
 * What the common hint layout (dialog_common_hint) hands its clicks to: the dialog, whose listener
 * hears confirm and cancel before the dialog is dismissed.
 */
class DialogData(@JvmField val window: ChoiceDialog)
