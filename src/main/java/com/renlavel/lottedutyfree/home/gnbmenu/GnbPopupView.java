/*
 * Drop-down GNB menu: inflates a grid of menu items over a dim overlay and lets the host show or
 * hide it. setGnbData stores the menu list and builds the grid adapter on first use. Selecting an
 * item posts its connect URL on the EventBus and sends an analytics event. It then reports to the
 * PopupCloseListener: the position when select coloring is on, otherwise -1. A tap on the dim
 * overlay also reports -1. The host must set the listener before any tap, since it is called
 * without a null check.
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

public class GnbPopupView extends GnbBaseLayout implements View.OnClickListener, MenuSelectListener {

    private RecyclerView menuRecycler;
    private GnbPopupMenuRecyclerAdapter adapter;
    private View dimView;
    private String currentLabel = "";
    /**
     * When true, a selection also highlights the item in the adapter and reports its real position
     * instead of -1.
     */
    private boolean selectColorEnabled = false;
    private PopupCloseListener listener;

    public GnbPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void initialize() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // view's only child before the findViewById lookups below.
        View rootView = inflater.inflate(R.layout.gnb_popup_layout_down, this, false);
        addView(rootView);

        menuRecycler = findViewById(R.id.gnb_menu_popup);
        menuRecycler.setNestedScrollingEnabled(false);

        dimView = findViewById(R.id.gnb_popup_layout_dim);
        dimView.setOnClickListener(this);
    }

    @Override
    public void onMenuSelected(int position) {

        if (gnbList == null || gnbList.size() == 0) {
            return;
        }

        // Out-of-range positions are ignored, so neither the listener nor the EventBus hears about
        // them.
        if (position < 0 || position >= gnbList.size()) {
            return;
        }

        currentLabel = gnbList.get(position).getMenuName();

        String url = gnbList.get(position).getConnectUrl();
        // The connect URL is what the rest of the app receives. The menu name is used only as the
        // analytics label.
        EventBus.getDefault().post(new TextHolder(url));

        LotteApplication.getInstance().sendGaEvent("MO_공통_헤더", "GNB", currentLabel);

        // Highlight first, then notify the listener, so the grid shows the new selection when the
        // host reacts.
        if (selectColorEnabled == true) {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            listener.onMenuSelected(position);
        } else {
            listener.onMenuSelected(-1);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any tap on the dim overlay counts as a close with no selection.
        listener.onMenuSelected(-1);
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
        // Four columns for the ko, zh and tw language codes, three for any other. The count is
        // applied only when the adapter is first built, so a later language change keeps the first
        // grid.
        int spanCount = 3;
        if (LANG.equalsIgnoreCase("ko")
            || LANG.equalsIgnoreCase("zh")
            || LANG.equalsIgnoreCase("tw")) {
            spanCount = 4;
        }

        // The first call creates the adapter, grid manager and spacing decoration. Later calls
        // only swap in the new list, so decorations are never added twice.
        if (adapter == null) {
            adapter = new GnbPopupMenuRecyclerAdapter(gnbList);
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

    public void setGnbSelectColorEvent(boolean selectColorEnabled) {
        this.selectColorEnabled = selectColorEnabled;
    }

    /**
     * Ignored until setGnbData has built the adapter, and whenever coloring is off.
     */
    public void setGnbSelected(int index) {
        if (adapter != null && selectColorEnabled == true) {
            adapter.setSelectedIndex(index);
            adapter.notifyDataSetChanged();
        }
    }

    public interface PopupCloseListener {
        void onMenuSelected(int index);
    }

    public void setPopupCloseListener(PopupCloseListener listener) {
        this.listener = listener;
    }
}
