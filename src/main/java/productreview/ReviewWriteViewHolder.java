/*
 * Handles the write-review button. A guest tap posts a login UrlEvent with request code 1003 that
 * returns to the product's detail URL. A logged-in tap reads ResPrdas: buyers may write while
 * registered reviews are fewer than completed deliveries, and non-buyers only when nbuyrPrdasUseYn
 * is "Y" and they have no review yet. An allowed tap posts the review-form URL; each refusal is
 * posted as a LabeledValue message. bindData keeps the data manager and product from the first
 * bind only.
 */
package productreview;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ResPrdas;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse;

import java.util.List;

import app.binding.ItemWriteBinding;
import app.link.UrlEvent;
import app.model.LabeledValue;
import app.productholder.BindingAnimHolder;
import app.res.ResourceIds3;
import org.greenrobot.eventbus.EventBus;

public class ReviewWriteViewHolder extends BindingAnimHolder {

    public ReviewWriteViewHolder(ItemWriteBinding binding) {
        super(binding);

        binding.writeReviewText.setText(TextFormatUtils.underline(resources.getString(ResourceIds3.writeReview)));
        binding.writeReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LotteApplication.getInstance().isLoggedInFlag()) {
                    String url = DefineUrl.getLoginUrlWithReturn(itemView.getContext(), buildDetailUrl(product));

                    UrlEvent redirect = new UrlEvent(url);
                    redirect.setRequestCode(1003);
                    EventBus.getDefault().post(redirect);
                } else {
                    // Both stay null until the first bindData, and until then a logged-in tap does
                    // nothing.
                    if((dataManager == null) || (product == null)) {
                        return;
                    }

                    ReviewHeaderResponse entry = dataManager.getReviewHeaderResponse();
                    // With no review data there is nothing to check, so the tap ends silently.
                    if(dataManager.isEmptyResPrdas()){ return; }
                    ResPrdas prdas = dataManager.getResPrdas();

                    boolean isBought;
                    String ordYn = prdas.ordYn;
                    // A missing order flag counts as not bought.
                    if (ordYn == null) {
                        ordYn = "N";
                    }

                    isBought = "Y".equalsIgnoreCase(ordYn);
                    if("Y".equalsIgnoreCase(prdas.nbuyrPrdasUseYn) || isBought) {
                        // Both counts arrive as strings; a null or non-numeric value makes
                        // parseInt throw NumberFormatException inside the click handler.
                        int deliveryCount = Integer.parseInt(prdas.prdDlvFinCnt);
                        int finishedCount = Integer.parseInt(prdas.prdasRegCnt);

                        // A buyer with 2 completed deliveries and 2 reviews has none left to
                        // review; 2 deliveries and 1 review passes on.
                        if(deliveryCount <= finishedCount && isBought) {
                            String errorMessage = itemView.getContext().getString(ResourceIds3.reviewAlreadyWritten);
                            EventBus.getDefault().post(new LabeledValue(errorMessage));
                            return;
                        }

                        // Every buyer reaching this point proceeds; a non-buyer proceeds only with
                        // finishedCount 0.
                        if(finishedCount < 1 || isBought) {
                            String url = DefineUrl.getBaseUrlNoLang(itemView.getContext(), true);
                            // The form URL carries the product ids, both counts, the order flag
                            // and the option group names, which are passed through Uri.encode;
                            // unused parameters are sent as empty values.
                            url = url + String.format("product/prdasRegNew?prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&prdasNo=" +
                                            "&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=%s" +
                                            "&prdDlvFinCnt=%s&ordYn=%s&prdSimpleInfo.prdOptNo=%s&prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",
                                    product.prdNo, product.getPrdOptNo(), product.erpPrdNo, product.prdTpSctCd, prdas.prdasRegCnt, prdas.prdDlvFinCnt, prdas.ordYn,
                                    product.getPrdOptNo(), product.prdChocOpt.prdChocOptCnt, entry.dvcCd, entry.prdOptYnChk, Uri.encode(product.prdChocOpt.prdOptGrpNm1), Uri.encode(product.prdChocOpt.prdOptGrpNm2));
                            EventBus.getDefault().post(new UrlEvent(url));
                        } else {
                            // A non-buyer who already has a review: with a completed delivery they
                            // get the already-written message, without one the limit message.
                            String message;
                            if(deliveryCount > 0) {
                                message = itemView.getContext().getString(ResourceIds3.reviewAlreadyWritten);
                            } else {
                                message = itemView.getContext().getString(ResourceIds3.reviewLimitExceeded);
                            }

                            EventBus.getDefault().post(new LabeledValue(message));
                        }
                    } else {
                        // Neither a buyer nor covered by nbuyrPrdasUseYn.
                        String errorMessage = itemView.getContext().getString(ResourceIds3.reviewBuyersOnly);
                        EventBus.getDefault().post(new LabeledValue(errorMessage));
                    }
                }
            }
        });
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        ItemWriteBinding binding = ItemWriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewWriteViewHolder(binding);
    }

    /**
     * Only the first call stores its arguments; later binds keep the earlier data manager and
     * product, and getPrdDetail() must not return null on that first call.
     */
    @Override
    public void bindData(PrdDetailDataManager dataManager, List list) {
        if(loaded) {
            return;
        }

        loaded = true;
        this.dataManager = dataManager;
        this.product = dataManager.getPrdDetail().prd;
    }

    private boolean loaded = false;

    private Prd product;

    private PrdDetailDataManager dataManager;
}
