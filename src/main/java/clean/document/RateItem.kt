package clean.document

/**
 * One star of the rate dialog: its icon (filled or empty) and whether it is part of the rating.
 */
class RateItem {
    @JvmField
    var iconRes: Int = 0

    var isSelected: Boolean = false
}
