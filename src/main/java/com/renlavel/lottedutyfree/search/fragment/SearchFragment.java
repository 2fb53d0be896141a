/*
 * Abstract base for search fragments. onCreate reads a Parcelable SearchList and a type string
 * from the arguments. onActivityCreated then calls the subclass's initView, which runs after
 * onCreateView, so initView can use both the argument fields and the views the subclass has bound.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.adapter.SearchTypeRecyclerAdapter;
import com.renlavel.lottedutyfree.search.model.SearchList;

public abstract class SearchFragment extends Fragment {

    /**
     * Subclass factories must store arguments under these keys for onCreate to find them.
     */
    protected static final String ARG_PARAM = "search_List";
    protected static final String ARG_PARAM1 = "search_type";

    protected RecyclerView recyclerView;

    protected String searchType;
    protected SearchList searchList;
    protected SearchTypeRecyclerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, searchList and searchType stay null.
        if (getArguments() != null) {
            searchList = getArguments().getParcelable(ARG_PARAM);
            searchType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    protected abstract void initView();
}
