/*
 * Shows the three filter selectors of the best-seller product list: sort standard, gender and age
 * group. Every change is reported on the default EventBus. bindItem keeps the ProductFilter item,
 * which owns both the code lists and the current selections, and fills a missing selection with
 * the first code of each present list. Each button opens a single-choice dialog. Picking an entry
 * hands its label to GA, stores it in the filter, updates the button label and posts all three
 * current selections together.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.best.event.ProductFilterEvent;
import com.renlavel.lottedutyfree.corner.best.model.ProductFilter;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

import java.util.List;

public class ProductFilterViewHolder extends CornerViewHolder<Best> {

    public ProductFilterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Set by bindItem and read by every dialog callback, so a button click before the first bind
     * would dereference null. Selections are written into this item, so they survive rebinding the
     * same item.
     */
    ProductFilter filter;

    @BindView(R.id.btn_order) LinearLayout btnOrder;
    @BindView(R.id.btn_gender) LinearLayout btnGender;
    @BindView(R.id.btn_age) LinearLayout btnAge;

    /**
     * Each select method changes one selection but posts all three, so a listener always receives
     * the full current combination.
     */
    private void selectAgeGrpCd(CmCodeInfo commonCode){
        GA.bestPrdAge(commonCode.comCdTrns);
        filter.selectedAgeGrpCd = commonCode;
        updateAgeGrpText(commonCode);
        postFilterChanged(filter.selectedBestStdCd, filter.selectedGenSctCd, filter.selectedAgeGrpCd);
    }

    private void selectBestStdCd(CmCodeInfo commonCode){
        GA.bestPrdStd(commonCode.comCdTrns);
        filter.selectedBestStdCd = commonCode;
        updateStdCdText(commonCode);
        postFilterChanged(filter.selectedBestStdCd, filter.selectedGenSctCd, filter.selectedAgeGrpCd);
    }

    private void selectGenSctCd(CmCodeInfo commonCode){
        GA.bestPrdGender(commonCode.comCdTrns);
        filter.selectedGenSctCd = commonCode;
        updateGenderSctText(commonCode);
        postFilterChanged(filter.selectedBestStdCd, filter.selectedGenSctCd, filter.selectedAgeGrpCd);
    }

    public static ProductFilterViewHolder newInstance(ViewGroup parenet) {
        View view = LayoutInflater.from(parenet.getContext()).inflate(R.layout.listitem_best_sub_filter, parenet, false);
        return new ProductFilterViewHolder(view);
    }

    /**
     * Single handler for the three buttons, dispatched by view id; any other id is ignored.
     */
    @OnClick({R.id.btn_order, R.id.btn_gender, R.id.btn_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                showBestStdDialog();
                break;
            case R.id.btn_gender:
                showGenderDialog();
                break;
            case R.id.btn_age:
                showAgeDialog();
                break;
        }
    }



    private void showAgeDialog() {
        showSingleChoiceDialog(filter.ageGrpCd,
                filter.selectedAgeGrpCd,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        // The index comes from the dialog, whose entries are built in the same
                        // order as ageGrpCd, so it maps back to the matching code.
                        selectAgeGrpCd(filter.ageGrpCd.get(index));
                    }
                });
    }

    @BindView(R.id.text_std_cd) TextView textStdCd;
    @BindView(R.id.text_gender_sct_cd) TextView textGenderSctCd;
    @BindView(R.id.text_age_grp_cd) TextView textAgeGrpCd;

    /**
     * Each label shows the code's comCdTrns, the same text the dialog lists.
     */
    private void updateAgeGrpText(CmCodeInfo commonCode){
        textAgeGrpCd.setText(commonCode.comCdTrns);
    }

    private void updateStdCdText(CmCodeInfo commonCode){
        textStdCd.setText(commonCode.comCdTrns);
    }

    private void updateGenderSctText(CmCodeInfo commonCode){
        textGenderSctCd.setText(commonCode.comCdTrns);
    }

    private void showGenderDialog() {
        showSingleChoiceDialog(filter.genSctCd,
                filter.selectedGenSctCd,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        selectGenSctCd(filter.genSctCd.get(index));
                    }
                });
    }

    private void showBestStdDialog() {
        showSingleChoiceDialog(filter.bestStdCd,
                filter.selectedBestStdCd,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        selectBestStdCd(filter.bestStdCd.get(index));
                    }
                });
    }

    @Override
    public void bindItem(Best sh, CornerItem cornerItem) {
        baseUrl = sh.getDispImgBaseUrl();
        this.filter = (ProductFilter) cornerItem;
        List<CmCodeInfo> codes;

        // A non-null list must have at least one entry, because get(0) supplies the default and an
        // empty list throws IndexOutOfBoundsException. A null list leaves both the selection and
        // its label unchanged.
        if ((codes = filter.bestStdCd) != null) {
            if (filter.selectedBestStdCd == null) {
                filter.selectedBestStdCd = codes.get(0);
            }

            updateStdCdText(filter.selectedBestStdCd);
        }

        if ((codes = filter.genSctCd) != null) {
            if (filter.selectedGenSctCd == null) {
                filter.selectedGenSctCd = codes.get(0);
            }
            updateGenderSctText(filter.selectedGenSctCd);
        }

        if ((codes = filter.ageGrpCd) != null) {
            if (filter.selectedAgeGrpCd == null) {
                filter.selectedAgeGrpCd = codes.get(0);
            }
            updateAgeGrpText(filter.selectedAgeGrpCd);
        }

    }

    /**
     * Posts the three codes as given; one may be null when its list was null at bind time and
     * nothing had been selected before.
     */
    private void postFilterChanged(CmCodeInfo bestStdCd, CmCodeInfo genSctCd, CmCodeInfo ageGrpCd) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductFilterEvent(bestStdCd, genSctCd, ageGrpCd));
    }

    /**
     * Does nothing for a null or empty list. The checked entry is the position of selected, found
     * by equals, or 0 when it is absent. For codes A, B, C with B selected, the dialog opens on 1,
     * and tapping C passes index 2 to selectCode before the dialog is dismissed.
     */
    private void showSingleChoiceDialog(List<CmCodeInfo> fc, CmCodeInfo selected, final DialogInterface.OnClickListener selectCode) {
        if (fc != null && fc.size() > 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(itemView.getContext());
            String[] items = new String[fc.size()];
            for (int i = 0; i < fc.size(); i++) {
                items[i] = fc.get(i).comCdTrns;
            }
            builder.setSingleChoiceItems(items, fc.contains(selected) ? fc.indexOf(selected) : 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectCode.onClick(dialog, which);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

}
