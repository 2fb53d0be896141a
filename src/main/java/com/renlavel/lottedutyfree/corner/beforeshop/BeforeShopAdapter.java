/*
 * Supplies the before-shop corner list with its view holders and pinned-header handling, on top of
 * CornerAdapter. provideViewHolder asks the parent adapter first and only builds its own holder
 * for view types the parent returns null for. One HeaderScrollSync, created in the constructor, is
 * shared by every tab holder it builds and by the pinned header view that the sticky-header
 * callbacks attach and detach. Depart-info holders have their timer stopped when they leave the
 * window.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.corner.CornerAdapter;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.BeforeShopTabViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.DepartInfoTypeAViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.FilterViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.HeaderScrollSync;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.TitleBeforeShopVnmViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.TitleViewHolder;
import com.renlavel.lottedutyfree.data.DprtPlcInfo;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

public class BeforeShopAdapter extends CornerAdapter<DprtPlcInfo> implements StickyHeaders {

    /**
     * Created once per adapter; each BeforeShopTabViewHolder and the pinned header all get this
     * same instance.
     */
    private HeaderScrollSync stickyHeaderHelper;

    public BeforeShopAdapter(GlideRequests glideRequests) {
        super(glideRequests);
        this.stickyHeaderHelper =  new HeaderScrollSync();
    }

    @Override
    public void makeCornerList(List<CornerItem> destinationList) { }

    @Override
    public boolean isStickyHeader(int position) {
        // Pinned positions are view type 1004, the tab row built below, or 101, a type the switch
        // below does not build.
        final int viewType = getItemViewType(position);
        return viewType == 1004
                || viewType == 101;
    }

    @Override
    public CornerViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        // Parent types win: a non-null holder from CornerAdapter is returned unchanged, so a type
        // known to both never reaches the switch.
        CornerViewHolder<?> cornerViewHolder = super.provideViewHolder(parent, viewType);
        if (cornerViewHolder != null) {
            return cornerViewHolder;
        }

        switch (viewType) {
            case 100:
                // The literal is on the left, so a null LANGUAGE_CODE gives false and falls back
                // to TitleViewHolder; "VI" also matches.
                if("vi".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
                    return TitleBeforeShopVnmViewHolder.newInstance(parent);
                }else{
                    return TitleViewHolder.newInstance(parent);
                }

            case 1005:
                return FilterViewHolder.newInstance(parent);
            case 1004:
                return BeforeShopTabViewHolder.newInstance(parent, stickyHeaderHelper);

            case 131:
                return ProductViewHolder.newInstanceGridStyle(parent);
            case 130:
                return ProductViewHolder.newInstanceListStyle(parent);

            case 199:
                return FooterViewHolder.newInstance(parent, "BeforeShop");

            case 1002:
                return DepartInfoTypeAViewHolder.newInstance(parent, handler);
            default:
                break;
        }

        return null;
    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        super.setupStickyHeaderView(stickyHeader);
        // Only HorizontalScrollView headers are registered with the shared helper; any other
        // header view gets only the parent's setup.
        if (stickyHeader instanceof HorizontalScrollView) {
            stickyHeaderHelper.attachHeader((HorizontalScrollView) stickyHeader);
        }
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        super.teardownStickyHeaderView(stickyHeader);
        // Mirrors setupStickyHeaderView, so a header registered there is removed from the shared
        // helper when it stops being pinned.
        if (stickyHeader instanceof HorizontalScrollView) {
            stickyHeaderHelper.detachHeader((HorizontalScrollView) stickyHeader);
        }

    }

    @Override
    public void onViewAttachedToWindow(CornerViewHolder<DprtPlcInfo> holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CornerViewHolder<DprtPlcInfo> holder) {
        super.onViewDetachedFromWindow(holder);
        // The timer is stopped once the view leaves the window, so it does not keep running for a
        // view that is off screen.
        if(holder instanceof DepartInfoTypeAViewHolder) ((DepartInfoTypeAViewHolder)holder).stopTimer();
    }
}
