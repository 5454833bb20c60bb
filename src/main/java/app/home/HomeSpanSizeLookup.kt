package app.home

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Ad rows (types 2 and 3) take the whole row of the grid; every other entry takes one column.
 */
class HomeSpanSizeLookup(
    private val fragment: HomeFragment,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter.getItemViewType(position)) {
            2, 3 -> layoutManager.spanCount
            else -> 1
        }
    }
}
