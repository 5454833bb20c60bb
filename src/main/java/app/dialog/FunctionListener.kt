package app.dialog

/** The exit dialog's buttons' presenter (binding variable of dialog_function). */
class FunctionListener(@JvmField val dialog: FunctionDialog)
