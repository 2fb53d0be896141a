/*
 * Shows a 100-item list in one RecyclerView and a second RecyclerView that receives whatever items
 * are passed to updateItems, both using StickyHeaderAdapter. onCreate picks one of three span
 * configurations from the useCase intent extra, fills the main list and leaves the header list
 * empty. As StickyHeaderHost, the activity returns header views from the main adapter, returns
 * items from a freshly built list, and loads header updates into the second list.
 */
package com.renlavel.lottedutyfree.reorganization.test.sticky

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.ViewIds
import com.renlavel.lottedutyfree.util.AppLogger
import stickyheader.StickyHeaderAdapter
import stickyheader.StickyHeaderHost
import stickyheader.StickyItem

class TestStickyActivity : AppCompatActivity(), StickyHeaderHost{

    private lateinit var adapter: StickyHeaderAdapter
    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView


    lateinit var stickyRv: androidx.recyclerview.widget.RecyclerView
    /**
     * Builds a new list of StickyItem(0) through StickyItem(99) on every call, with nothing
     * cached.
     */
    private fun  makeItems(): List<StickyItem> {
        val list = mutableListOf<StickyItem>()
        repeat(100) {
                list.add(StickyItem(it))
        }

        return list
    }


    /**
     * Relies on onCreate having set recyclerView.adapter to a StickyHeaderAdapter, or the cast
     * fails.
     */
    override fun getStickyHeaderView(groupId: Int): View? {

          return((recyclerView.adapter) as StickyHeaderAdapter).getHeaderView(groupId)

    }


    override fun updateItems(items: List<StickyItem>) {

       stickyRv.adapter?.let {
           // Reloads only when the count differs. The header list starts empty, so a 3-item update
           // reloads it, but a later, different 3-item update is skipped.
           if (it.itemCount != items.size) {

               AppLogger.log("Test","items.size : ${items.size}")

               (it as StickyHeaderAdapter).setItems(items)
               it.notifyDataSetChanged()
           }
       }

    }

    override fun getItem(groupId: Int): StickyItem? {

        // Indexes a new 100-item list, so groupId must be 0 to 99 or get throws
        // IndexOutOfBoundsException.
        return makeItems().get(groupId)
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_test_sticky)


        val bundle = this.intent
        // useCase has to equal one of the three SpanMode ordinals below, because the lateinit
        // adapter is assigned only in those branches and setItems would throw otherwise.
        val useCase = bundle.getIntExtra("useCase",SpanConfig.SpanMode.TWO_ROW_INTERVAL.ordinal)

        val spanConfigInterval = SpanConfig(SpanConfig.SpanMode.TWO_ROW_INTERVAL,1,3)
        val spanConfigTwoRow = SpanConfig(SpanConfig.SpanMode.TWO_ROW_CONSECUTIVE,2,3)
        val spanConfigOneRow = SpanConfig(SpanConfig.SpanMode.ONE_ROW_NORMAL,1)

        recyclerView = this.findViewById(ViewIds.rv)
        stickyRv = this.findViewById(ViewIds.header_rv)

        if(useCase == SpanConfig.SpanMode.TWO_ROW_INTERVAL.ordinal){
            adapter =
                StickyHeaderAdapter(recyclerView, spanConfigInterval, this)

        }
        else if(useCase == SpanConfig.SpanMode.TWO_ROW_CONSECUTIVE.ordinal){
            adapter =
                StickyHeaderAdapter(recyclerView, spanConfigTwoRow, this)

        }
        else if(useCase == SpanConfig.SpanMode.ONE_ROW_NORMAL.ordinal){
            adapter =
                StickyHeaderAdapter(recyclerView, spanConfigOneRow, this)

        }

        adapter.setItems(makeItems())




        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter


        stickyRv.layoutManager = LinearLayoutManager(this)
        val header_adapter = StickyHeaderAdapter(stickyRv)
        header_adapter.setItems(arrayListOf())
        stickyRv.adapter = header_adapter
        // Header list reloads then redraw without item animations.
        stickyRv.itemAnimator = null

    }



}
