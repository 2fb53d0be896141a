/*
 * Shows the trip-plus corner as a horizontal list of banner groups. The corner number is read from
 * the application's corner info when the holder is built. bind looks that corner up in HomeInfo
 * and hides the module when the corner is missing or its group list is null or empty. Otherwise it
 * attaches a horizontal layout manager, a divider decoration and a HomeTripPlusViewAdapter built
 * from the image base URL, the group list and the inherited imageLoader. isLoaded lets bind do its
 * work only once per holder, so later binds keep the first result.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.List;

public class HomeTripPlusBannerViewHolder extends HomeTitleViewHolderBase {


    private Context context;

    @BindView(R.id.home_tripplus_banner)
    RecyclerView home_tripplus_banner;


    private final String cornerNo;

    /**
     * Created on the first bind that has content and reused afterwards.
     */
    private HomeTripPlusViewAdapter adapter;

    public HomeTripPlusBannerViewHolder(View view) {
        super(view);
        context = view.getContext();
        cornerNo = LotteApplication.getInstance().getCornerInfo().getTripplus_banner_corner_no();
    }

    public static RecyclerView.ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_trip_plus_banner, parent, false);
        return new HomeTripPlusBannerViewHolder(view);
    }

    @Override
    public void bind(HomeInfo info) {

        if (isLoaded) {
            return;
        }

        // Set before the data checks, so a hidden module is not checked again on later binds.
        isLoaded = true;


        String baseURL = info.getDispImgBaseUrl();
        DispConrInfoRsltListItem item = info.getDispConrInfoRsltListItem(cornerNo);

        DividerItemDecoration lineDecoration = new HorizontalEdgeSpacingDecoration(context);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.home_triptalk_item_divider);
        // A missing corner, a null group list and an empty group list all lead to hideModule and
        // an early return.
        if (item != null) {
            if (item.dispConrInfo.dispConrGrpInfoLst != null) {
                if (item.dispConrInfo.dispConrGrpInfoLst.size() == 0) {
                    super.hideModule("트립플러스 배너");
                    return;
                }
            } else {
                super.hideModule("트립플러스 배너");
                return;
            }

            List<DispConrGrpInfoLstItem> grpInfoList = item.dispConrInfo.dispConrGrpInfoLst;
            lineDecoration.setDrawable(divider);

            /*컨텐츠 있을 경우*/
            if (adapter == null) {
                // The adapter keeps the list it is given; later binds do not reach this line
                // because of the isLoaded guard.
                adapter = new HomeTripPlusViewAdapter(baseURL, grpInfoList, imageLoader);
            }

            home_tripplus_banner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // addItemDecoration adds a further decoration each time it runs; the isLoaded guard
            // limits that to once per holder.
            home_tripplus_banner.addItemDecoration(lineDecoration);
            home_tripplus_banner.setAdapter(adapter);
        } else {
            super.hideModule("트립플러스 배너");
        }
    }

}
