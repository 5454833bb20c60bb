package app.dialog

/** The storage prompt's presenter (dialog_permissions): the prompt it belongs to. */
class DialogRef(@JvmField val dialog: PromptDialog)
