package ui.my

/**
 * The my tab's click variable: the rows reach the fragment (context, activity) through it.
 */
class FragmentHolder(val fragment: MyFragment)
