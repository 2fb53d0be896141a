/*
 * Upward-opening GNB menu: inflates a grid of menu items and fills it from setGnbData. Selecting
 * an item only posts its connect URL on the EventBus and sends an analytics event labelled with
 * its menu name. Unlike the drop-down popup, it has no dim overlay, selection highlight or close
 * listener.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.gnbmenu.callback.MenuSelectListener;
import com.renlavel.lottedutyfree.web.event.TextHolder;

import org.greenrobot.eventbus.EventBus;

public class GnbUpPopupView extends GnbBaseLayout implements MenuSelectListener {

    private RecyclerView menuRecycler;
    private GnbPopupUpMenuRecyclerAdapter adapter;
    private String currentLabel = "";

    public GnbUpPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void initialize() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.gnb_popup_layout_up, this, false);
        addView(rootView);

        // setNestedScrollingEnabled(false) keeps the grid from passing its scrolls on to a
        // scrolling parent.
        menuRecycler = findViewById(R.id.gnb_menu_popup_up);
        menuRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onMenuSelected(int position) {

        if (gnbList == null || gnbList.size() == 0) {
            return;
        }

        // Out-of-range positions are ignored, so nothing is posted for them.
        if (position < 0 || position >= gnbList.size()) {
            return;
        }

        currentLabel = gnbList.get(position).getMenuName();

        String url = gnbList.get(position).getConnectUrl();
        EventBus.getDefault().post(new TextHolder(url));

        LotteApplication.getInstance().sendGaEvent("MO_공통_헤더", "GNB", currentLabel);
    }

    @Override
    public void setGnbData(HomeInfo homeInfo) {

        // Nothing changes unless the home data, its GNB list and its URL list are all present.
        if (homeInfo == null || homeInfo.getGnbList() == null || homeInfo.getGnbUrlList() == null) {
            return;
        }

        this.homeInfo = homeInfo;
        gnbList = homeInfo.getGnbList();

        final String LANG = LotteApplication.language;
        // Four columns for the ko, zh and tw language codes, three otherwise. The count is set
        // only when the adapter is first built.
        int spanCount = 3;
        if (LANG.equalsIgnoreCase("ko")
            || LANG.equalsIgnoreCase("zh")
            || LANG.equalsIgnoreCase("tw")) {
            spanCount = 4;
        }

        // The first call builds the adapter, grid manager and spacing decoration. Later calls only
        // replace the list, so the decoration is added once.
        if (adapter == null) {
            adapter = new GnbPopupUpMenuRecyclerAdapter(gnbList);
            adapter.setOnMenuClickListener(this);

            menuRecycler.setLayoutManager(new GridLayoutManager(menuRecycler.getContext(), spanCount));
            GnbGridSpacingDecoration gnbGridSpacingDecoration = new GnbGridSpacingDecoration(getContext(), R.dimen.gnb_popup_grid_vertical_spacing_dp);
            menuRecycler.addItemDecoration(gnbGridSpacingDecoration);

            menuRecycler.setAdapter(adapter);
        } else {
            adapter.setMenuItems(gnbList);
            adapter.notifyDataSetChanged();
        }
    }
}
