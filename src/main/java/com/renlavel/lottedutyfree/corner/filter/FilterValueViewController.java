/*
 * Base for the screen that lists one filter group's values and lets the user pick them; a key
 * controller opens it. open() resets the rows, shows the screen, lets the subclass fill rows
 * through bindFilterGroup and remembers the group. Taps toggle options: single-select mode 1 turns
 * off the previous pick, while mode 2 leaves the other options alone. Apply hides the screen and
 * hands the group back to the key controller's onGroupChanged, while back only returns to the key
 * list.
 */
package com.renlavel.lottedutyfree.corner.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;

import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;
import com.renlavel.lottedutyfree.util.ItemClickSupport;

import java.util.ArrayList;

/**
 * 단일 필터 선택하는 화면
 */
public abstract class FilterValueViewController implements ItemClickSupport.OnItemClickListener {

    @BindView(R.id.rv_detail_search_contents)
    RecyclerView recyclerView;

    @BindView(R.id.title_linear)
    TextView title;

    /**
     * Must be set before open and before the click handlers run, since they all call into it.
     */
    private FilterKeyViewController<?> keyController;
    // 1: 단일 선택, 2: 브랜드(다중 선택)
    private int mode = 1;
    protected FilterAdapter adapter = new FilterAdapter();
    private Filter currentGroup;
    /**
     * Previous pick in single-select mode; open sets it from the adapter's selected row, or to
     * null in mode 2.
     */
    private OptionRow lastSelected = null;
    View rootView;

    public abstract void bindFilterGroup(Filter group);

    /**
     * 필터 선택하는 화면
     *
     * @param rootView 화면의 루트 뷰
     */
    public FilterValueViewController(Context context, View rootView) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        rootView.setVisibility(View.GONE);
        rootView.setSoundEffectsEnabled(false);
        // 뒤쪽 뷰로 클릭이 전달되지 않도록 빈 리스너 설정
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs inside this constructor, before any subclass field initializers, so an override may
        // use only fields of this class and the bound views.
        initRecyclerView(context);
    }

    private void clearItems() {
        adapter.clear();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        FilterRow row = getItem(position);
        if (row instanceof OptionRow) {
            OptionRow option = (OptionRow) row;
            option.option.toggle();
            // 단일 선택 모드에서는 이전 선택을 해제
            if (mode == 1) {
                // Example: with row A picked, tapping B turns B on, turns A off and redraws A.
                // Tapping A again only toggles A off, and A stays lastSelected.
                if (lastSelected != null && lastSelected != option) {
                    lastSelected.option.deselect();
                    adapter.updateItem(lastSelected);
                }
                lastSelected = option;
            }
            // Only the tapped row is redrawn here; the earlier pick was already updated above.
            adapter.notifyItemChanged(position);
        }
    }

    public void addItem(FilterRow item) {
        adapter.addItem(item);
    }

    public void setItems(ArrayList<FilterRow> data) {
        adapter.addItems(data);
    }

    public FilterRow getItem(int position) {
        return adapter.getItem(position);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    protected void initRecyclerView(Context context) {
        ItemClickSupport.detach(recyclerView);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemClickSupport.from(recyclerView).setOnItemClickListener(this);
    }

    public void addItems(int i, ArrayList<FilterRow> list) {
        adapter.insertItems(i, list);
    }

    public void replaceItems(int i, ArrayList<FilterRow> list) {
        adapter.removeItems(i, list);
    }

    public void setKeyController(FilterKeyViewController<?> controller) {
        keyController = controller;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 해당 필터의 값 선택 화면을 연다
     *
     * @param group 표시할 필터
     * @param mode  1: 단일 선택, 2: 브랜드
     */
    public void open(Filter group, int mode) {
        this.mode = mode;
        this.clearItems();
        keyController.showContent();
        show();
        currentGroup = group;
        bindFilterGroup(group);
        // Read after bindFilterGroup so that the selected row is found among the rows just added.
        if (mode == 2)
            lastSelected = null;
        else
            lastSelected = adapter.getSelectedItem();
    }

    @OnClick
    public void onClickBack() {
        keyController.showKeyList();
    }

    @OnClick
    public void onClickClose() {
        keyController.close();
    }

    @OnClick
    public void onClickClearSelection() {
        adapter.clearSelection();
    }

    @OnClick
    public void onClickTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @OnClick
    public void onClickApply() {
        // The screen is hidden first; onGroupChanged then updates the group row and notifies the
        // callback.
        hide();
        keyController.onGroupChanged(currentGroup);
    }
}
