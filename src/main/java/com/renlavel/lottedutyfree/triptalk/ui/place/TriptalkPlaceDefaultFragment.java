/*
 * Fragment with a RecyclerView field that ButterKnife fills from the defaultList id.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import com.renlavel.lottedutyfree.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class TriptalkPlaceDefaultFragment extends Fragment {

    @BindView(R.id.defaultList)
    RecyclerView defaultList;
}
