package com.renrebex.whatsappstatus.storage

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spreads the given spacing between the columns of a grid so that the outer
 * columns stay flush with the edges of the list.
 */
public class ItemSpacingDecoration(spacing: Int, count: Int) : RecyclerView.ItemDecoration() {
    private val spacing: Int = spacing
    private val spanCount: Int = count

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {

        val actualWidth = parent.width
        // With width 1080, spacing 12 and 3 spans, columnWidth is (1080 - 24) / 3 = 352 and
        // itemWidth is 360, so divideWidth is 8. The insets then come to 0|8, 4|4 and 8|0, which
        // leaves gaps of 12 between columns.
        val columnWidth = ((actualWidth - spacing.toFloat() * (spanCount - 1)) / spanCount).toInt()
        val itemWidth = actualWidth / spanCount
        val divideWidth = itemWidth - columnWidth
        var itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // The first row gets no top inset, so the grid starts flush with the top of the list.
        if (itemPosition < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }

        // Whether the item follows a first-column item in its row. It is worked out from the
        // item's own position, so the result does not depend on the order of measuring.
        val pendingHalfSpacing = itemPosition % spanCount == 1
        if (itemPosition % spanCount == 0) {
            outRect.left = 0
            outRect.right = divideWidth
        } else if ((itemPosition + 1) % spanCount == 0) {
            outRect.right = 0
            outRect.left = divideWidth
        } else if (pendingHalfSpacing) {
            outRect.left = spacing - divideWidth
            if ((itemPosition + 2) % spanCount == 0)
                outRect.right = spacing - divideWidth
            else
                outRect.right = spacing / 2
        } else {
            if ((itemPosition + 2) % spanCount == 0) {
                outRect.left = spacing / 2
                outRect.right = spacing - divideWidth
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = 0

    }
}
