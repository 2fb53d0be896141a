/*
 * Draws the option row of a product detail list. bindView reads the product and its choice-option
 * data from the data manager. From the product type code, the option type codes and the option
 * count it decides which swatch image, pattern and colour labels to show, and it writes the
 * selected-option text with a sold-out note. It then logs an analytics event and fills a
 * horizontal strip of option swatches through the inner adapter. Tapping the option box posts one
 * EventBus event, and tapping an unselected swatch posts another, for subscribers elsewhere. An
 * isLoaded flag turns repeat full binds into no-ops until onRefreshNeeded clears it.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.listener.RefreshListener;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdOptionUtil;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.event.PrdOption1ChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.PrdShowOptionEvent;
import com.renlavel.lottedutyfree.productdetail.event.ShowBottomBar;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Prd04OptionViewHolder extends PrdViewHolderBase
        implements RefreshListener {
    /**
     * Tag for the debug log written when an option colour value cannot be parsed.
     */
    private static final String TAG = Prd04OptionViewHolder.class.getSimpleName();

    @BindView(R.id.prod_images)
    ViewGroup prodImages;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.stripe_pattern)
    ImageView stripePattern;
    @BindView(R.id.vTopSpace)
    View vTopSpace;
    @BindView(R.id.color_value_text_01)
    TextView colorValueText01;
    @BindView(R.id.color_value_text_02)
    TextView colorValueText02;

    @BindView(R.id.option_text_box)
    ViewGroup optionTextBox;
    @BindView(R.id.tvOptionText)
    TextView tvOptionText;

    @BindView(R.id.rvOptionList)
    RecyclerView rvOptionList;

    public Prd04OptionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option, parent, false);
        RecyclerView.ViewHolder holder = new Prd04OptionViewHolder(view);
        return holder;
    }

    @Override
    public void bindView(PrdDetailDataManager dataManager, @NonNull List<Object> payloads) {
        // A full bind (no payloads) after the first load returns at once. A bind carrying payloads
        // always redraws.
        if (isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;

        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;
        // Integer.parseInt throws on a null or non-numeric count. Only 1 and 2 are tested below,
        // and any other count takes the "not 2" paths.
        int prdChocOptCnt = Integer.parseInt(prdChocOpt.prdChocOptCnt);

        // Product type "01" branches on the first option's type code. "01" hides every swatch
        // view. "02" shows the prodImages group only for two options and otherwise draws the
        // current swatch. "03" always draws the current swatch. For example, type "01", option
        // type "02" and count 1 hides prodImages and picks an image or colour from the first
        // option list.
        if ("01".equals(prd.prdTpSctCd)) {
            if ("01".equals(prdChocOpt.prdOptTpSctCd1)) {
                // A single text option needs no "group : value" label, so the labels are hidden
                // and the top spacer takes their place.
                if (1 == prdChocOptCnt) {
                    colorValueText01.setVisibility(View.GONE);
                    colorValueText02.setVisibility(View.GONE);
                    vTopSpace.setVisibility(View.VISIBLE);
                }
                prodImages.setVisibility(View.GONE);
                stripePattern.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
            } else if ("02".equals(prdChocOpt.prdOptTpSctCd1)) {
                if (2 == prdChocOptCnt) {
                    prodImages.setVisibility(View.VISIBLE);
                    stripePattern.setVisibility(View.GONE);
                    ivImage.setVisibility(View.GONE);
                } else {
                    prodImages.setVisibility(View.GONE);
                    setCurrentImageOrPattern(dataManager, prd, prdChocOpt);
                }
            } else if ("03".equals(prdChocOpt.prdOptTpSctCd1)) {
                // Unless there are two options, the labels and image group give way to the spacer.
                // The current swatch is drawn in either case.
                if (2 != prdChocOptCnt) {
                    colorValueText01.setVisibility(View.GONE);
                    colorValueText02.setVisibility(View.GONE);
                    prodImages.setVisibility(View.GONE);
                    vTopSpace.setVisibility(View.VISIBLE);
                }
                setCurrentImageOrPattern(dataManager, prd, prdChocOpt);
            }

            // May be null when nothing is selected, and the sold-out check below guards for that.
            PrdChocOptItem item = PrdOptionUtil.getSelectedOpt1(prdChocOpt);

            // The labels are filled even when hidden above, so they carry the right text if shown
            // later.
            colorValueText01.setText(prdChocOpt.prdOptGrpNm1 + " : ");
            colorValueText02.setText(prdChocOpt.addInptVal1);

            tvOptionText.setText(prdChocOpt.addInptVal1);
            // The sold-out suffix depends on the selected first-option item's soYn being "Y" in
            // any case.
            if (item != null && "Y".equalsIgnoreCase(item.soYn)) {
                tvOptionText.append(" (" + itemView.getContext().getString(R.string.product_detail_option_temporarily_sold_out) + ")");
            }
        } else if ("04".equals(prd.prdTpSctCd)) {
            if ("02".equals(prdChocOpt.prdOptTpSctCd1)) {
                colorValueText01.setVisibility(View.GONE);
                colorValueText02.setVisibility(View.GONE);
                prodImages.setVisibility(View.GONE);
                stripePattern.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                vTopSpace.setVisibility(View.VISIBLE);
            } else {
                setCurrentImageOrPattern(dataManager, prd, prdChocOpt);
            }

            colorValueText01.setText(prdChocOpt.prdOptGrpNm1 + " : ");

            // Falls back to the selected option's name when no added input value is set.
            colorValueText02.setText(
                    !TextUtils.isEmpty(prdChocOpt.addInptVal1) ?
                            prdChocOpt.addInptVal1 : PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt));

            PrdChocOptItem item = PrdOptionUtil.getSelectedOpt1(prdChocOpt);

            tvOptionText.setText(prdChocOpt.addInptVal1);
            if (item != null && "Y".equalsIgnoreCase(item.soYn)) {
                tvOptionText.append(" (" + itemView.getContext().getString(R.string.product_detail_option_temporarily_sold_out) + ")");
            }
        }

        // Second pass for a two-option type "01" product, which overrides the label and text
        // written above. Second option type "01" hides the swatch, and "02" redraws it from the
        // second option list. The text becomes "first name / second value", using the second name
        // when addInptVal2 is empty. For example, "Red" and "M" give "Red / M". The sold-out note
        // here follows the selected second-option item.
        if (2 == prdChocOptCnt && "01".equals(prd.prdTpSctCd)) {
            if ("01".equals(prdChocOpt.prdOptTpSctCd2)) {
                stripePattern.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
            } else if ("02".equals(prdChocOpt.prdOptTpSctCd2)) {
                setCurrentImageOrPattern(dataManager, prd, prdChocOpt);
            }

            colorValueText01.setText(prdChocOpt.prdOptGrpNm1 + " : ");
            colorValueText02.setText(!TextUtils.isEmpty(prdChocOpt.addInptVal1) ?
                    prdChocOpt.addInptVal1 : PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt));

            tvOptionText.setText(
                    PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt) + " / "
                            + (!TextUtils.isEmpty(prdChocOpt.addInptVal2) ?
                            prdChocOpt.addInptVal2 : PrdOptionUtil.getSelectedOpt2Nm(prdChocOpt)));

            PrdChocOptItem item = PrdOptionUtil.getSelectedOpt2(prdChocOpt);
            if (item != null && "Y".equalsIgnoreCase(item.soYn)) {
                tvOptionText.append(" (" + itemView.getContext().getString(R.string.product_detail_option_temporarily_sold_out) + ")");
            }
        }

        // Builds the analytics label: the first option name, plus "/" and the second name for two
        // options. For example, product "Bag" with "Red" and "M" gives "Bag_Red/M".
        String selectOptions = PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt);
        if (2 == prdChocOptCnt) {
            selectOptions = selectOptions + "/" + PrdOptionUtil.getSelectedOpt2Nm(prdChocOpt);
        }

        String fmOption = String.format("%s_%s", dataManager.getPrdDetail().getPrdNm(), selectOptions);
        // Sends the label through the application singleton with fixed category and action strings
        // on every full bind.
        LotteApplication.getInstance().sendGAEvent("MO_\uc0c1\ud488\uc0c1\uc138", "\uc635\uc158\uc120\ud0dd", fmOption);

        // Replaced on each bind. A tap only posts PrdShowOptionEvent, and subscribers decide what
        // to show.
        optionTextBox.setOnClickListener(v -> {
            EventBus.getDefault().post(new PrdShowOptionEvent());
        });

        // A fresh layout manager and adapter on every bind rebuild the swatch strip from the first
        // option list. The selected swatch is matched on addInptVal1 and prdOptItemCd1, in the
        // adapter's argument order.
        rvOptionList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvOptionList.setAdapter(new PrdOptionImgViewAdapter(glideRequestManager,
                dataManager.getPrdDetail().getDispImgUrl(),
                prdChocOpt.addInptVal1,
                prdChocOpt.prdOptItemCd1,
                prdChocOpt.prdChocOpt1List));
        // Posted after every full bind so subscribers can show the bottom bar once options are
        // drawn.
        EventBus.getDefault().post(new ShowBottomBar());
    }

    /**
     * Finds the item to draw. With one option it searches the first list using the group, item and
     * value codes of option 1. Otherwise it searches the second list using those of option 2. An
     * item matches when all three codes are equal, or when its prdOptNo equals the product's
     * option number, and the first match wins. With no match the swatch views stay as they were.
     * Each item's prdOptGrpCd is always dereferenced, so it must be non-null.
     */
    private void setCurrentImageOrPattern(PrdDetailDataManager dataManager, Prd prd, PrdChocOpt prdChocOpt) {
        int prdChocOptCnt = Integer.parseInt(prdChocOpt.prdChocOptCnt);
        PrdChocOptItem item = null;
        if (1 == prdChocOptCnt) {
            for (PrdChocOptItem tmpItem : prdChocOpt.prdChocOpt1List) {
                if ((tmpItem.prdOptGrpCd.equals(prdChocOpt.prdOptGrpCd1)
                        && tmpItem.prdOptItemCd.equals(prdChocOpt.prdOptItemCd1)
                        && tmpItem.addInptVal.equals(prdChocOpt.addInptVal1))
                        || tmpItem.prdOptNo.equals(prd.getPrdOptNo())) {
                    item = tmpItem;
                    break;
                }
            }
            if (item != null) {
                setColorOrPatternOrImg(dataManager, item);
            }
            return;
        }
        for (PrdChocOptItem tmpItem : prdChocOpt.prdChocOpt2List) {
            if ((tmpItem.prdOptGrpCd.equals(prdChocOpt.prdOptGrpCd2)
                    && tmpItem.prdOptItemCd.equals(prdChocOpt.prdOptItemCd2)
                    && tmpItem.addInptVal.equals(prdChocOpt.addInptVal2))
                    || tmpItem.prdOptNo.equals(prd.getPrdOptNo())) {
                item = tmpItem;
                break;
            }
        }
        if (item != null) {
            setColorOrPatternOrImg(dataManager, item);
        }
    }

    /**
     * Picks the first of four cases. If prdImgUseYn is "Y", it loads the product image. If
     * clrcpImgNm is not empty, it loads that image into the pattern view. If the group code and
     * prdOptVal are both present, it fills the pattern view with that solid colour. Otherwise it
     * hides the pattern view. URLs are the display base, path and file name joined with no
     * separator added.
     */
    private void setColorOrPatternOrImg(PrdDetailDataManager dataManager, PrdChocOptItem item) {
        if ("Y".equalsIgnoreCase(item.prdImgUseYn)) {
            ivImage.setVisibility(View.VISIBLE);
            stripePattern.setVisibility(View.GONE);
            String imageUrl = dataManager.getPrdDetail().getDispImgUrl() + item.prdImgFilePathNm + item.prdImgNm;
            glideRequestManager.load(imageUrl)
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(ivImage));
        } else {
            ivImage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.clrcpImgNm)) {
                String imageUrl = dataManager.getPrdDetail().getDispImgUrl() + item.clrcpImgFilePathNm + item.clrcpImgNm;
                stripePattern.setVisibility(View.VISIBLE);
                glideRequestManager.load(imageUrl)
                        .defaultSmallPlaceholder()
                        .into(new DrawableImageViewTarget(stripePattern));
            } else if (!TextUtils.isEmpty(item.prdOptGrpCd)
                    && !TextUtils.isEmpty(item.prdOptVal)) {
                try {
                    stripePattern.setVisibility(View.VISIBLE);
                    // Color.parseColor accepts forms such as "#FF0000" and throws on anything
                    // else. The catch logs the value and hides the pattern view rather than
                    // failing the bind.
                    stripePattern.setBackgroundColor(Color.parseColor(item.prdOptVal));
                } catch (Exception e) {
                    TraceLog.D(TAG, "prdOptVal" + item.prdOptVal);
                    stripePattern.setVisibility(View.GONE);
                }
            } else {
                stripePattern.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears isLoaded so the next bind redraws even without payloads.
     */
    @Override
    public void onRefreshNeeded() {
        isLoaded = false;
    }


    /**
     * One swatch per item of the first option list. A null list becomes empty, so getItemCount
     * returns 0. The selected code and value come in through the constructor and are fixed for the
     * adapter's life.
     */
    class PrdOptionImgViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<PrdChocOptItem> prdChocOptList;
        private final GlideRequests glideRequestManager;
        private final String baseUrl;
        private final String prdOptItemCd;
        private final String addInptVal;

        public PrdOptionImgViewAdapter(GlideRequests glideRequestManager, String baseUrl, String addInptVal,
                                       String prdOptItemCd, List<PrdChocOptItem> prdChocOptList) {
            this.glideRequestManager = glideRequestManager;
            this.baseUrl = baseUrl;
            this.prdChocOptList = prdChocOptList == null ? new ArrayList<PrdChocOptItem>() : prdChocOptList;
            this.prdOptItemCd = prdOptItemCd;
            this.addInptVal = addInptVal;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_image_n_patten_item, parent, false);
            RecyclerView.ViewHolder holder = new OptionImgItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionImgItemViewHolder itemHolder = (OptionImgItemViewHolder) holder;

            PrdChocOptItem item = prdChocOptList.get(position);

            boolean isImageUsed = "Y".equalsIgnoreCase(item.prdImgUseYn);
            boolean isSoldOut = "Y".equalsIgnoreCase(item.soYn);
            // Selected only when both the item code and the added value match. Each item's
            // prdOptItemCd must be non-null.
            boolean isSelected = item.prdOptItemCd.equals(prdOptItemCd) && item.addInptVal.equals(addInptVal);

            // Image items show the image box with a selection box and a sold-out overlay. Other
            // items use the pattern container with a selection oval and a not-selectable mark,
            // filled by the same image, colour or hide order as setColorOrPatternOrImg.
            if (isImageUsed) {
                itemHolder.vPatternContainer.setVisibility(View.GONE);
                itemHolder.vImageContainer.setVisibility(View.VISIBLE);
                String imageUrl = baseUrl + item.prdImgFilePathNm + item.prdImgNm;
                glideRequestManager.load(imageUrl)
                        .defaultSmallPlaceholder()
                        .into(new DrawableImageViewTarget(itemHolder.ivImage));
                itemHolder.vSelectionBox.setSelected(isSelected);
                itemHolder.ivImage.setVisibility(View.VISIBLE);

                itemHolder.vSoldOut.setVisibility(isSoldOut ? View.VISIBLE : View.GONE);
            } else {
                itemHolder.vImageContainer.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.clrcpImgNm)) {
                    String imageUrl = baseUrl + item.clrcpImgFilePathNm + item.clrcpImgNm;
                    itemHolder.vPatternContainer.setVisibility(View.VISIBLE);
                    glideRequestManager.load(imageUrl)
                            .defaultSmallPlaceholder()
                            .into(new DrawableImageViewTarget(itemHolder.ivPattern));
                } else if (!TextUtils.isEmpty(item.prdOptGrpCd)
                        && !TextUtils.isEmpty(item.prdOptVal)) {
                    try {
                        itemHolder.vPatternContainer.setVisibility(View.VISIBLE);
                        // A colour that fails to parse is logged and its pattern container is
                        // hidden, so a bad item cannot stop the list from binding.
                        itemHolder.ivPattern.setBackgroundColor(Color.parseColor(item.prdOptVal));
                    } catch (Exception e) {
                        TraceLog.D(TAG, "prdOptVal" + item.prdOptVal);
                        itemHolder.vPatternContainer.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.vPatternContainer.setVisibility(View.GONE);
                }

                itemHolder.vSelectionOval.setSelected(isSelected);
                itemHolder.ivNotSelectable.setVisibility(isSoldOut ? View.VISIBLE : View.GONE);
            }

            // Captures this bind's item and isSelected values. Tapping the selected swatch does
            // nothing. Tapping any other swatch posts PrdOption1ChangeEvent with its group code,
            // item code and added value.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelected)
                        EventBus.getDefault().post(new PrdOption1ChangeEvent(item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal));
                }
            });
        }

        @Override
        public int getItemCount() {
            return prdChocOptList.size();
        }


        class OptionImgItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.vImageContainer)
            View vImageContainer;
            @BindView(R.id.ivImage)
            ImageView ivImage;
            @BindView(R.id.vSelectionBox)
            View vSelectionBox;
            @BindView(R.id.temporarily_sold_out)
            View vSoldOut;
            @BindView(R.id.vPatternContainer)
            View vPatternContainer;
            @BindView(R.id.vPattern)
            ImageView ivPattern;
            @BindView(R.id.vSelectionOval)
            View vSelectionOval;
            @BindView(R.id.ivNotSelectable)
            View ivNotSelectable;

            OptionImgItemViewHolder(View itemView) {
                super(itemView);

                // Fills the fields below through the matching binding class, so each id listed
                // must exist in the swatch layout.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
