package widget

/**
 * The widget tab's click variable: the cards reach the fragment's context through it.
 */
class WidgetHost(@JvmField val fragment: WidgetFragment)
