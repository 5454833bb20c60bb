package app.dialog

/** The virus-hint prompt's presenter (dialog_virus_hint): the prompt it belongs to. */
class OptionItem(@JvmField val dialog: PromptDialog)
