/*
 * Test screen that shows a 100-item list whose sticky rows are chosen by the "useCase" intent
 * extra, and shows the pinned rows in a second list. As the ItemProvider, it lends header views
 * from the main adapter and rebuilds items by position. It also refreshes the second list when the
 * pinned count changes.
 */
package com.renlavel.lottedutyfree.test.sticky

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.util.Logger
import app.items.ItemProvider
import app.items.StickyHeaderAdapter
import app.items.StickyItem

class TestStickyActivity : AppCompatActivity(), ItemProvider {
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: StickyHeaderAdapter
    lateinit var stickyRv: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticky_test)

        val initialUseCase = StickyHeaderInfo.UseCase.TWO_ROW_INTERVAL
        // The extra holds an enum ordinal; without it, the interval case is used.
        val useCaseOrdinal = intent.getIntExtra("useCase", initialUseCase.ordinal)
        // The three setups pin rows 1 and 3 with a gap, rows 2 and 3 back to back, or row 1 alone.
        val intervalUseCaseInfo = StickyHeaderInfo(StickyHeaderInfo.UseCase.TWO_ROW_INTERVAL, 1, 3)
        val consecutiveUseCaseInfo = StickyHeaderInfo(StickyHeaderInfo.UseCase.TWO_ROW_CONSECUTIVE, 2, 3)
        val normalUseCaseInfo = StickyHeaderInfo(StickyHeaderInfo.UseCase.ONE_ROW_NORMAL, 1)
        recyclerView = findViewById(R.id.recycler_view)
        stickyRv = findViewById(R.id.sticky_recycler_view)

        if (useCaseOrdinal == StickyHeaderInfo.UseCase.TWO_ROW_INTERVAL.ordinal) {
            adapter = StickyHeaderAdapter(recyclerView, intervalUseCaseInfo, this)
        } else if (useCaseOrdinal == StickyHeaderInfo.UseCase.TWO_ROW_CONSECUTIVE.ordinal) {
            adapter = StickyHeaderAdapter(recyclerView, consecutiveUseCaseInfo, this)
        } else if (useCaseOrdinal == StickyHeaderInfo.UseCase.ONE_ROW_NORMAL.ordinal) {
            adapter = StickyHeaderAdapter(recyclerView, normalUseCaseInfo, this)
        }

        adapter.setItems(createItems())

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        stickyRv.layoutManager = LinearLayoutManager(this)
        val stickAdapter = StickyHeaderAdapter(stickyRv)
        stickAdapter.setItems(ArrayList())
        stickyRv.adapter = stickAdapter
        // With no item animator, switching between zero, one and two rows is not animated.
        stickyRv.itemAnimator = null
    }

    private fun createItems(): List<StickyItem> {
        val items = mutableListOf<StickyItem>()

        for (i in 0 until 100) {
            items.add(StickyItem(i))
        }

        return items
    }

    override fun getView(position: Int): View? {
        val adapter = recyclerView.adapter as StickyHeaderAdapter
        return adapter.getView(position)
    }

    /**
     * Builds a fresh 100-item list on each call, so valid positions are 0 to 99.
     */
    override fun getItem(position: Int): StickyItem {
        return createItems()[position]
    }

    override fun setItems(items: MutableList<StickyItem>) {
        val adapter = stickyRv.adapter ?: return

        // This is called on every draw pass. Comparing only the count skips redundant refreshes,
        // and here each count of 0, 1 or 2 stands for one fixed set of rows.
        if (adapter.itemCount != items.size) {
            Logger.log("Test", "items.size : " + items.size)
            (adapter as StickyHeaderAdapter).setItems(items)
            adapter.notifyDataSetChanged()
        }
    }
}
