/*
 * Renders the TripTalk sort bar, made of a label showing the current order (newest or popular) and
 * two toggles that switch between grid and list layout. The sort and layout flags live in the base
 * class, so bindVIew reads them to draw the state and the click handlers write them back. The
 * layout toggles call straight into the hosting TripTalkMainActivity's adapter. A changed sort
 * order is reported through the callback given to setSelectCallback, which must be set before the
 * user picks a new order.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.TripTalkListStatusData;

public class TripTalkSortViewHolder extends TripTalkViewHoldrderBase {
    @BindView(R.id.sort_option)
    TextView sortOption;
    @BindView(R.id.btn_arrow_down)
    ImageView btnArrowDown;
    @BindView(R.id.sort_option_frame)
    LinearLayout sortOptionFrame;

    @BindView(R.id.ll_list_type)
    LinearLayout llListType;
    @BindView(R.id.image_list_icon)
    ImageView imageListIcon;

    @BindView(R.id.ll_grid_type)
    LinearLayout llGridType;
    @BindView(R.id.image_grid_icon)
    ImageView imageGridIcon;

    /**
     * Taken from the item view in the constructor; the click handlers cast it to
     * TripTalkMainActivity, so this holder only works when inflated inside that activity.
     */
    private Context mConetxt;


    private TripTalkMainSelectCallback selectCallback;

    public TripTalkSortViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mConetxt = itemView.getContext();
    }

    @Override
    public boolean bindVIew(Object data, int pos) {
        if(isSortType_L){
            sortOption.setText(mConetxt.getString(R.string.triptalk_newest));
        }else{
            sortOption.setText(mConetxt.getString(R.string.triptalk_popular));
        }

        if(isGridType){
            imageGridIcon.setSelected(true);
            imageListIcon.setSelected(false);
        }else{
            imageGridIcon.setSelected(false);
            imageListIcon.setSelected(true);
        }

        // Grid uses span count 3 and list uses span count 1; the flag is set alongside the icons
        // so that a later rebind draws the same state.
        llGridType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGridTypeIconChange(true);
                isGridType = true;
                ((TripTalkMainActivity)mConetxt).tripTalkRecyclerAdapter.updateSpanCount(TripTalkPublicItem.ITEM_GRID, 3);
            }
        });

        llListType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGridTypeIconChange(false);
                isGridType = false;
                ((TripTalkMainActivity)mConetxt).tripTalkRecyclerAdapter.updateSpanCount(TripTalkPublicItem.ITEM_LIST, 1);
            }
        });

        sortOptionFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortOptions();
            }
        });

        return false;
    }

    private void setGridTypeIconChange(boolean isGridType){
        imageGridIcon.setSelected(isGridType);
        imageListIcon.setSelected(!isGridType);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup root) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.triptalk_sort_view, root, false);
        return new TripTalkSortViewHolder(view);
    }

    private void showSortOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        final String[] arrays = { mConetxt.getString(R.string.triptalk_newest), mConetxt.getString(R.string.triptalk_popular)};
        // Kept as a separately assigned local so the anonymous listener can capture it; index 0 is
        // newest and 1 is popular, matching the order of arrays.
        int finalSelectedIndex;
        if(isSortType_L){
            finalSelectedIndex = 0;
        }else{
            finalSelectedIndex = 1;
        }

        builder.setSingleChoiceItems(arrays, finalSelectedIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int clickedIndex) {
                // Choosing the order that is already active only closes the dialog. For example,
                // while popular is active (index 1), tapping newest (0) sets the label to newest,
                // sets isSortType_L to true and passes 0 to onSortListSelect.
                if(clickedIndex != finalSelectedIndex) {
                    if(clickedIndex==0){
                        sortOption.setText(arrays[0]);
                        isSortType_L = true;
                    }else{
                        sortOption.setText(arrays[1]);
                        isSortType_L = false;
                    }
                    selectCallback.onSortListSelect(clickedIndex);
                }
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void setSelectCallback(TripTalkMainSelectCallback selectCallback){
        this.selectCallback = selectCallback;
    }

    @Override
    public void setItemStatusData(TripTalkListStatusData itemStatusData) {
        this.itemStatusData = itemStatusData;
    }
}
