package home

import androidx.recyclerview.widget.GridLayoutManager

/** Each addon takes one column of the grid. */
class HomeFragmentSpanLookup(view: HomeView) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With every span 1, the grid's span count alone sets the columns per row.
     */
    override fun getSpanSize(position: Int) = 1
}
