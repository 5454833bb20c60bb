package app.dialog

/** The notification prompt's presenter (dialog_notify_hint): the prompt it belongs to. */
class DialogItem(@JvmField val dialog: PromptDialog)
