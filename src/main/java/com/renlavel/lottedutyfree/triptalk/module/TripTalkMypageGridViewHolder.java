/*
 * Fills one grid tile of a TripTalk activity list: a thumbnail from the first attachment, a video
 * or stack icon, brand and product badges, and an overlay driven by the entry's approval status
 * code and DispYn flag. The holder needs createViewHolder, then setRequestManagerAndContext (and
 * setMylist where used), before bindData; the Glide manager, host context and flag stored there
 * are read again by the click handlers. The constructor records the overlay's inflated look so
 * each bind of a recycled holder starts from it. Tapping the tile opens the detail screen, and the
 * delete button asks for confirmation and then posts a ReppleMenuEvent on the default EventBus.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageActivity;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 마이 페이지에서 의 여행부 톡 그리드 리스트 채워주는 뷰 홀더
 */
public class TripTalkMypageGridViewHolder extends TriptalkBaseViewHolder {
    @BindView(R.id.image_photo)
    ImageView photoImageView;
    @BindView(R.id.image_icon)
    ImageView imageIcon;

    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayoutRoot;

    @BindView(R.id.ll_hidden)
    LinearLayout linearHiddenView;

    @BindView(R.id.image_hidden_del)
    ImageView imageHiddenDel;

    @BindView(R.id.image_brand_icon)
    ImageView imageBrandIcon;

    @BindView(R.id.text_hidden)
    TextView textHidden;
    @BindView(R.id.image_dim)
    ImageView imageDim;
    @BindView(R.id.image_photo_dim)
    ImageView imagePhotoDim;
    @BindView(R.id.image_itemList_icon)
    ImageView imageItemListIcon;

    /**
     * Null until setRequestManagerAndContext is called; bindData dereferences it whenever the item
     * has at least one attachment.
     */
    protected GlideRequests glideManager;
    /**
     * Replaced on every bind; the click listeners read this field at tap time, so they act on the
     * entry currently shown rather than one captured earlier.
     */
    private EventTripTalkMyActivityList item;
    private Context context;


    private boolean isMylist= false;

    /**
     * Overlay state as inflated from the layout, restored on every bind.
     */
    private CharSequence defaultHiddenText;
    private ColorStateList defaultHiddenTextColor;
    /**
     * Stored as a ConstantState so each bind gets a new drawable: setBackgroundColor recolors an
     * existing ColorDrawable background in place, which would otherwise alter the kept default.
     */
    private Drawable.ConstantState defaultDimBackground;
    private Drawable defaultPhotoDim;

    /**
     * Instantiates a new view holder
     */
    public TripTalkMypageGridViewHolder(View view) {
        super(view);
        // Must come before the default captures below, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        defaultHiddenText = textHidden.getText();
        defaultHiddenTextColor = textHidden.getTextColors();
        Drawable dimBackground = imageDim.getBackground();
        defaultDimBackground = dimBackground != null ? dimBackground.getConstantState() : null;
        defaultPhotoDim = imagePhotoDim.getDrawable();
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.triptalk_grid_item, viewGroup, false);
        return new TripTalkMypageGridViewHolder(view);
    }

    /**
     * @description 삭제 버튼 클린된 팝업 처리
     */
    private void showDeleteDialog(Context context, int position) {

        // 삭제 경고
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        builder.setMessage(this.context.getString(R.string.triptalk_want_delete));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //삭제 작업 진행
                EventBus.getDefault().post(new ReppleMenuEvent(item, position));
            }
        });

        builder.create().show();
    }

    /**
     * A null object hides the whole tile. Otherwise the overlay is reset to its defaults and then
     * chosen from the status code and DispYn, the thumbnail and icon come from the first
     * attachment, and the badges are updated last. pos is not used and every path returns false.
     */
    @Override
    public boolean bindData(Object object, final int pos) {

        item = (EventTripTalkMyActivityList) object;

        if (item == null) {
            itemView.setVisibility(View.GONE);
            return false;
        }
        itemView.setVisibility(View.VISIBLE);

        Logger.e("TripTalkMypageGridViewHolder", "BbcApprStatCd : "+ item.getBbcApprStatCd() + "  DispYn : "+ item.getDispYn());


        // Only the status-label branch below changes these four views, so without this reset a
        // recycled tile would keep an earlier item's label, white text and dark dim.
        textHidden.setText(defaultHiddenText);
        textHidden.setTextColor(defaultHiddenTextColor);
        imageDim.setBackground(defaultDimBackground != null ? defaultDimBackground.newDrawable() : null);
        imagePhotoDim.setImageDrawable(defaultPhotoDim);
        // Every branch below sets both linearHiddenView and imageHiddenDel visibility, so neither
        // carries over from a previously bound item.
        if (item.getBbcApprStatCd() != null ) {
            if (item.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_02)) {
                if (item.getDispYn() != null && item.getDispYn().equals("N")) {
                    imageHiddenDel.setVisibility(View.VISIBLE);
                    linearHiddenView.setVisibility(View.VISIBLE);
                } else {
                    imageHiddenDel.setVisibility(View.GONE);
                    linearHiddenView.setVisibility(View.GONE);
                }
            } else {
                // Any non-null code other than TAB_CODE_02 shows the status label; TAB_CODE_03
                // uses icon_list_return and every other code, for example TAB_CODE_01, uses
                // icon_list_waiting.
                if (item.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_03)) {
                    imagePhotoDim.setImageResource(R.drawable.icon_list_return);
                } else {
                    imagePhotoDim.setImageResource(R.drawable.icon_list_waiting);
                }
                linearHiddenView.setVisibility(View.VISIBLE);
                imageHiddenDel.setVisibility(View.GONE);
                textHidden.setTextColor(Color.parseColor("#ffffff"));
                textHidden.setText(item.getBbcApprStatNm());
                // Black at alpha 0x80, about half opacity, dimming the photo under the white
                // label.
                imageDim.setBackgroundColor(Color.parseColor("#80000000"));

            }
        } else {
             // With no status code, DispYn "N" shows the overlay and delete button, except that
             // inside TripTalkCollectActivity the button stays only when isMylist is true.
             if (item.getDispYn() != null && item.getDispYn().equals("N")) {

                imagePhotoDim.setVisibility(View.VISIBLE); //디밍 처리를 보이고
                linearHiddenView.setVisibility(View.VISIBLE);
                imageHiddenDel.setVisibility(View.VISIBLE); //비밀 컨텐츠 삭제 가능하도록
                 if (context instanceof TripTalkCollectActivity) {
                     if(isMylist){
                         imageHiddenDel.setVisibility(View.VISIBLE);
                     }else{
                         imageHiddenDel.setVisibility(View.GONE);
                     }
                 }

            } else {
                 imagePhotoDim.setVisibility(View.VISIBLE);
                imageHiddenDel.setVisibility(View.GONE);
                linearHiddenView.setVisibility(View.GONE);
            }
        }

        imageHiddenDel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Read at tap time rather than from pos so moves since binding are reflected;
                // NO_POSITION means the holder is no longer tied to an adapter item and the tap is
                // ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    showDeleteDialog(context, position);
                }
            }
        });

        linearHiddenView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Only TAB_CODE_03 and TAB_CODE_01 open the detail screen from the overlay; for
                // other codes the tap does nothing, and because the overlay has its own listener
                // the tap does not fall through to the root tile.
                if( (item.getBbcApprStatCd() != null && item.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_03))
                || (item.getBbcApprStatCd() != null && item.getBbcApprStatCd().equals(TripTalkConstants.TAB_CODE_01)) ) {
                    openDetailActivity();
                }
            }
        });

        // Only the first attachment drives the thumbnail and type icon. A null or empty list
        // clears the photo and hides the icon.
        if(item.getEvtTripTalkAppxFileList() != null && item.getEvtTripTalkAppxFileList().size() > 0) {
            EvtTripTalkAppxFileList fileList = item.getEvtTripTalkAppxFileList().get(0);

            // 동영상 아이콘 체크
            imageIcon.setVisibility(View.VISIBLE);
            String type = fileList.getAppxFileTpSct();

            // Type "2" takes the video path: the movie icon plus the thumbnail URL with
            // "/dims/resize/360X360" appended; an empty or any other type is handled as an image.
            if (!TextUtils.isEmpty(type) && type.equals("2")) { // 동영상일 때
                imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_movie));

                GlideRequest<Drawable> requestBuilder =
                        this.glideManager.load(fileList.getThumbnailUrl()+ "/dims/resize/360X360");
                requestBuilder.downsample(DownsampleStrategy.AT_LEAST);
                requestBuilder.placeholder(R.drawable.img_loading);
                requestBuilder.into(new DrawableImageViewTarget(photoImageView));

            } else { // 이미지


                if (item.getEvtTripTalkAppxFileList().size() == 1) {
                    imageIcon.setVisibility(View.GONE);
                } else {
                    imageIcon.setImageDrawable(
                            ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));
                }

                 // The URL is uppercased before the search, so "a.gif" and "a.GIF" both load
                 // unchanged, while "a.jpg" is requested as "a.jpg/dims/resize/360X360".
                 if (!TextUtils.isEmpty(fileList.getTrtAppxFileUrl())
                        && fileList.getTrtAppxFileUrl().toUpperCase().contains("GIF")) {

                        GlideRequest<Drawable> requestBuilder =
                                this.glideManager.load(fileList.getTrtAppxFileUrl());
                         requestBuilder.downsample(DownsampleStrategy.AT_LEAST);
                         requestBuilder.placeholder(R.drawable.img_loading);
                         requestBuilder.into(new DrawableImageViewTarget(photoImageView));
                } else {
                     GlideRequest<Drawable> requestBuilder =
                             this.glideManager.load(fileList.getTrtAppxFileUrl()+ "/dims/resize/360X360");
                     requestBuilder.downsample(DownsampleStrategy.AT_LEAST);
                     requestBuilder.placeholder(R.drawable.img_loading);
                     requestBuilder.into(new DrawableImageViewTarget(photoImageView));
                }

            }

            // Runs after the type branch, so any post with two or more attachments shows the stack
            // icon, replacing the movie icon when the first attachment is a video.
            if (item.getEvtTripTalkAppxFileList().size() > 1) {
                imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));
            }

        } else {
            // Clearing cancels a load still running for this recycled view so it cannot later draw
            // the previous item's image; the null drawable then removes what is already shown.
            if (this.glideManager != null) {
                this.glideManager.clear(photoImageView);
            }
            photoImageView.setImageDrawable(null);
            imageIcon.setVisibility(View.GONE);
        }

        constraintLayoutRoot.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                openDetailActivity();
            }
        });

        // 브랜드 아이콘 표시 여부 업데이트
        updateBrandIcon();
        // 제품 아이콘 표시 여부 업데이트
        updateItemListIcon();

        return false;
    }

    /**
     * @description TripTalkDetailActivity 화면을 여는 로직이다.
     */
    private void openDetailActivity() {
        // The post number travels under the extra key "1000"; the host context field, not this
        // view's context, is what starts the activity.
        Intent intent = new Intent(itemView.getContext(), TripTalkDetailActivity.class);
        intent.putExtra("1000", item.getBbcNo());

        // From TripTalkMyPageActivity the screen starts for a result with request code 1009, so
        // the result returns to that activity; KEY_MY_CONTENT is added only while its currentPage
        // is 0. In TripTalkCollectActivity the same flag follows isMylist instead.
        if (context instanceof TripTalkMyPageActivity) {
            if (((TripTalkMyPageActivity) context).currentPage == 0) {
                intent.putExtra(TripTalkConstants.KEY_MY_CONTENT, true);
            }
            ((TripTalkMyPageActivity) context).startActivityForResult(intent, 1009);
        }else if(context instanceof TripTalkCollectActivity) {

             Logger.log("TripTalkCollectActivity", "isMylist  "+isMylist);

             if(isMylist){
                 intent.putExtra(TripTalkConstants.KEY_MY_CONTENT, true);
             }
            context.startActivity(intent);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * @description item 의 브랜드 뱃지 표시 여부에 따라 업데이트 한다.
     */
    private void updateBrandIcon() {
        // Only the exact string "Y" shows the badge; null, empty, "N" or lowercase "y" hide it.
        // updateItemListIcon applies the same rule to PrdRegYn.
        if (!TextUtils.isEmpty(item.getBrndYn()) && item.getBrndYn().equals("Y")) {
            imageBrandIcon.setVisibility(View.VISIBLE);
        } else {
            imageBrandIcon.setVisibility(View.GONE);
        }
    }
    /**
     * @description item 의 제품 아아콘 표시 여부에 따라 업데이트 한다.
     */
    private void updateItemListIcon() {
        if (!TextUtils.isEmpty(item.getPrdRegYn()) && item.getPrdRegYn().equals("Y")) {
            imageItemListIcon.setVisibility(View.VISIBLE);
        } else {
            imageItemListIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Call before bindData: attachment loading needs the Glide manager, and tile taps and the
     * delete dialog need the context.
     */
    public void setRequestManagerAndContext(GlideRequests glideRequestManager, Context context) {
        this.glideManager = glideRequestManager;
        this.context = context;
    }

    /**
     * Set before bindData, because the delete button on hidden items in TripTalkCollectActivity is
     * decided while binding.
     */
    public void setMylist(boolean mylist) {
        isMylist = mylist;
    }
}
