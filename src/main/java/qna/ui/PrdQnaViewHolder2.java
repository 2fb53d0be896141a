/*
 * Binds one product question-and-answer entry into a list row: the inquiry type and text, a
 * reformatted registration date, the author ID and up to two answers. It also shows a delete
 * control when the viewer's member number matches the question's. bindPosition pulls the entry
 * from PrdDetailDataManager by index; bindOptionItem takes a PrdQnaAdapter.QnaItem and also drives
 * the answer toggle and the option label. Deletion runs showDeleteDialog, then deleteQna, then
 * sendDeleteQna, which reports its outcome on EventBus. Both bind methods store the data manager
 * and product number that the delete request reads later.
 */
package qna.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MessageBinding2;
import app.binding.PrdQnaItemBinding;
import app.model.LabeledValue;
import app.productholder.BasePrdDetailHolder;
import app.res.DrawableRes2;
import app.res.ResourceIds3;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdQna;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdQnaAnsInfoList;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class PrdQnaViewHolder2 extends BasePrdDetailHolder {
    private static final String TAG = "e";
    private PrdQnaItemBinding binding;
    private final LayoutInflater inflater;
    /**
     * Output format for the date label: it keeps only year, month and day, dropping the time and
     * milliseconds that dateParser reads.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Not final because the constructor assigns it in both the try and the catch, which Java
     * forbids for a final field.
     */
    private SimpleDateFormat dateParser;
    /**
     * Set by each bind method; sendDeleteQna registers its fetcher here, so a bind must come
     * before any delete.
     */
    private PrdDetailDataManager dataManager;
    /**
     * Product number from the most recent bind, used as the product key of the delete request.
     */
    private String productNo;

    public PrdQnaViewHolder2(PrdQnaItemBinding binding) {
        super(binding);
        this.binding = binding;
        // Cached once so the bind methods can inflate extra answer views into rightRow without
        // looking up an inflater each time.
        this.inflater = LayoutInflater.from(this.itemView.getContext());

        try {
            // Reads timestamps that carry milliseconds. A regDtime without them fails to parse,
            // and the date label is then cleared.
            this.dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        } catch (Exception e) {
            // Reached only if constructing the first pattern throws; this pattern then reads
            // date-only strings.
            this.dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        PrdQnaItemBinding b = PrdQnaItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PrdQnaViewHolder2(b);
    }

    /**
     * Called by the dialog's confirm button; forwards directly to sendDeleteQna.
     */
    private void deleteQna(PrdQna qna) {
        sendDeleteQna(qna);
    }

    /**
     * Sends the delete for this product and the question's prdInqNo. The outcome is posted as a
     * LabeledValue message on EventBus instead of being written to views here.
     */
    private void sendDeleteQna(PrdQna qna) {
        LDFService service = Http.getRetrofit().create(LDFService.class);
        DataFetcher<ProcRslt> fetcher = new DataFetcher<ProcRslt>(
                service.delPrdQna(this.productNo, qna.prdInqNo),
                new DefaultCallback<ProcRslt>() {
                    @Override
                    public void onResponse(ProcRslt procRslt) {
                        String message;
                        // On success it also posts QnaRefreshEvent so a subscriber can reload the
                        // list, since this row cannot remove itself.
                        if (procRslt.isSuccess()) {
                            message = PrdQnaViewHolder2.this.itemView.getContext().getString(ResourceIds3.qnaDeleteSuccess);
                            EventBus.getDefault().post(new QnaRefreshEvent());
                        } else {
                            // Uses the server's failure description and falls back to the generic
                            // request-failed string only when it is null; an empty description is
                            // still posted as is.
                            message = procRslt.failCausDesc;
                            if (message == null) {
                                message = PrdQnaViewHolder2.this.itemView.getContext().getString(ResourceIds3.requestFailed);
                            }
                        }
                        EventBus.getDefault().post(new LabeledValue(message));
                    }

                    @Override
                    public void onError(Call call, Response response, Throwable throwable) {
                        if (AppConstants.isDebugBuild) {
                        }

                        // Any network or HTTP error gets the same fixed delete-failed message,
                        // whatever the response holds.
                        String errorMsg = PrdQnaViewHolder2.this.itemView.getContext().getString(ResourceIds3.qnaDeleteFailed);
                        EventBus.getDefault().post(new LabeledValue(errorMsg));
                    }
                },
                this.itemView.getContext()
        );
        // Registered through the data manager's cancelOnDestroy before the request starts.
        this.dataManager.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * Shows the chosen option values only when the header marks options as used ("Y", any case)
     * and the product type is "01". With an option count of 1, label2 gets opt1ValNm; with 2, it
     * gets the two values joined by "/", for example "Red/L". Other counts or conditions leave
     * label2 as it was, and only a null header clears it.
     */
    private void bindHeaderOption(QnaHeaderResponse header, PrdQna qna) {
        if (header == null) {
            this.binding.label2.setText("");
        } else {
            String useOption = header.prdOptYnChk;
            String productType = header.prdTpSctCdChk;
            int optionCount = header.prdChocOptCnt;
            if ("Y".equalsIgnoreCase(useOption) && "01".equals(productType)) {
                if (optionCount == 1) {
                    this.binding.label2.setText(AppUtils.htmlToSpannedDefault(qna.opt1ValNm));
                } else if (optionCount == 2) {
                    this.binding.label2.setText(
                            AppUtils.htmlToSpannedDefault(qna.opt1ValNm + "/" + qna.opt2ValNm)
                    );
                }
            }
        }
    }

    /**
     * The two answer rows are shown only when an answer exists and the toggle is checked;
     * otherwise both collapse.
     */
    private void setAnswerVisibility(boolean hasAnswer, boolean checked) {
        this.binding.leftRow.setVisibility(hasAnswer && checked ? View.VISIBLE : View.GONE);
        this.binding.rightRow.setVisibility(hasAnswer && checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the dialog on the title view's context. Cancel only dismisses it, and confirm deletes
     * the given question.
     */
    private void showDeleteDialog(PrdQna qna) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.binding.title.getContext());
        builder.setNegativeButton(ResourceIds3.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.setPositiveButton(ResourceIds3.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrdQnaViewHolder2.this.deleteQna(qna);
            }
        });
        builder.setMessage(ResourceIds3.qnaDeleteConfirm);
        builder.create().show();
    }

    /**
     * With an answer, the label reads "completed" in blue, the divider becomes a tap target for
     * the toggle, and the toggle writes its state back to the item. Without an answer, the label
     * reads "waiting" in red, the listener is cleared, and both toggle images use the disabled
     * graphic.
     */
    private void bindOptionToggle(final PrdQnaAdapter.QnaItem item, boolean hasAnswer) {
        if (hasAnswer) {
            this.binding.label6.setText(ResourceIds3.answerCompleted);
            this.binding.label6.setTextColor(Color.parseColor("#027fe9"));
            this.binding.toggle.setClickDelegateView(this.binding.divider);
            this.binding.toggle.setListener(new ToggleImageView.OnToggleListener() {
                @Override
                public void onToggle(boolean checked) {
                    // The state is stored on the item, not the holder, because holders are
                    // recycled; bindOptionItem reads it back to restore the rows.
                    item.checked = checked;
                    PrdQnaViewHolder2.this.setAnswerVisibility(item.hasAnswer, checked);
                }
            });
            this.binding.toggle.setOnImageResource(DrawableRes2.toggleOnImage);
            this.binding.toggle.setOffImageResource(DrawableRes2.toggleOffImage);
        } else {
            this.binding.label6.setText(ResourceIds3.answerWaiting);
            this.binding.label6.setTextColor(Color.parseColor("#db0b01"));
            this.binding.toggle.setListener(null);
            this.binding.toggle.setOnImageResource(DrawableRes2.toggleDisabledImage);
            this.binding.toggle.setOffImageResource(DrawableRes2.toggleDisabledImage);
        }
    }

    /**
     * Binds the entry at position from the data manager; nothing is bound if the product detail,
     * prd or the entry is null. Unlike bindOptionItem, answers show without any toggle, and the
     * type prefix is styled inside the question text.
     */
    @Override
    public void bindPosition(PrdDetailDataManager dataManager, int position, List payloads) {
        Logger.debug(TAG, "subIndex:" + position + ", payloads:" + payloads);
        this.dataManager = dataManager;
        ProductDetail product = dataManager.getPrdDetail();
        if (product != null) {
            Prd prd = product.prd;
            if (prd != null) {
                this.productNo = prd.prdNo;
                final PrdQna qna = dataManager.getQnaItem(position);
                if (qna != null) {
                    dataManager.getQnaLoadCnt();
                    // If the type name is "Size", product1 is "[Size]" with length 6, so
                    // characters 0 to 6 of qnaText are made bold and then recolored below.
                    String product1 = String.format(
                            "[%s]",
                            AppUtils.htmlToSpannedDefault(qna.prdInqTpNm)
                    );
                    // A non-breaking space joins prefix and question so the line cannot wrap
                    // between them.
                    String qnaText = product1 + "\u00a0" + AppUtils.htmlToSpannedDefault(qna.inqCont);
                    SpannableString spannable = TextFormatUtils.boldRange(
                            qnaText,
                            0,
                            product1.length()
                    );
                    spannable = TextFormatUtils.highlightColor(product1, spannable, "#3c465f");
                    this.binding.label3.setText(spannable);

                    // On a parse failure the label is cleared so a recycled row does not show an
                    // earlier date.
                    try {
                        Date date = this.dateParser.parse(qna.regDtime);
                        String formattedDate = this.dateFormat.format(date);
                        this.binding.label5.setText(formattedDate);
                    } catch (ParseException e) {
                        Logger.debug(TAG, "exception =" + e.toString());
                        this.binding.label5.setText("");
                    }

                    String loginId = qna.loginId;
                    if (!TextUtils.isEmpty(loginId)) {
                        this.binding.label7.setText(loginId);
                        this.binding.label7.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.label7.setVisibility(View.GONE);
                    }

                    // Delete is offered only when the question's member number is non-empty and
                    // equals the viewer's number from the product detail. The listener is attached
                    // only then; otherwise the title is hidden.
                    boolean editable = !TextUtils.isEmpty(qna.mbrNo)
                            && qna.mbrNo.equals(product.getMbrNo());
                    if (editable) {
                        this.binding.title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PrdQnaViewHolder2.this.showDeleteDialog(qna);
                            }
                        });
                    }

                    this.binding.title.setVisibility(editable ? View.VISIBLE : View.GONE);
                    // The first answer goes into label1. rightRow is emptied before it is refilled
                    // so recycled rows do not collect earlier answer views.
                    List<PrdQnaAnsInfoList> answers = qna.prdQnaAnsInfoList;
                    if (answers != null && !answers.isEmpty()) {
                        this.binding.leftRow.setVisibility(View.VISIBLE);
                        PrdQnaAnsInfoList firstAnswer = qna.prdQnaAnsInfoList.get(0);
                        this.binding.label1.setText(firstAnswer.ansCont);
                        int answerCount = qna.prdQnaAnsInfoList.size();
                        if (answerCount > 1) {
                            this.binding.rightRow.setVisibility(View.VISIBLE);
                            this.binding.rightRow.removeAllViews();
                            // Caps the extra answers at one: with 3 answers, min(3, 2) is 2, so
                            // the loop runs only for index 1.
                            int maxShown = Math.min(answerCount, 2);

                            for (int i = 1; i < maxShown; ++i) {
                                MessageBinding2 messageBinding = MessageBinding2.inflate(
                                        this.inflater,
                                        this.binding.rightRow,
                                        false
                                );
                                this.binding.rightRow.addView(messageBinding.getRoot());
                                PrdQnaAnsInfoList answer = qna.prdQnaAnsInfoList.get(i);
                                messageBinding.message.setText(answer.ansCont);
                            }
                        } else {
                            this.binding.rightRow.setVisibility(View.GONE);
                        }
                    } else {
                        this.binding.leftRow.setVisibility(View.GONE);
                        this.binding.rightRow.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Binds a PrdQnaAdapter.QnaItem; the cast throws ClassCastException for any other PrdItem.
     * Compared with bindPosition, it fills the type label separately, adds option values from the
     * QnA header, restores the toggle state from the item and sets the separator from isLast.
     */
    public void bindOptionItem(PrdDetailDataManager dataManager, PrdItem item, int isLast, List payloads) {
        this.dataManager = dataManager;
        ProductDetail product = dataManager.getPrdDetail();
        if (product != null) {
            Prd prd = product.prd;
            if (prd != null) {
                this.productNo = prd.prdNo;
                PrdQnaAdapter.QnaItem qnaItem = (PrdQnaAdapter.QnaItem) item;
                final PrdQna qna = qnaItem.qna;
                if (qna != null) {
                    this.binding.label4.setText(
                            String.format("[%s]", AppUtils.htmlToSpannedDefault(qna.prdInqTpNm))
                    );
                    // The question text here is normalized HTML and stays separate from the type
                    // shown in label4.
                    String content = TextFormatUtils.normalizeHtmlSimple(qna.inqCont);
                    this.binding.label3.setText(content);
                    QnaHeaderResponse header = dataManager.getQnaHeaderResponse();
                    this.bindHeaderOption(header, qna);

                    try {
                        Date date = this.dateParser.parse(qna.regDtime);
                        String dateValue = this.dateFormat.format(date);
                        this.binding.label5.setText(dateValue);
                    } catch (ParseException e) {
                        Logger.error(TAG, "exception =" + e.toString());
                        this.binding.label5.setText("");
                    }

                    String userName = qna.loginId;
                    if (!TextUtils.isEmpty(userName)) {
                        this.binding.label7.setText(userName);
                        this.binding.label7.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.label7.setVisibility(View.GONE);
                    }

                    final boolean editable = !TextUtils.isEmpty(qna.mbrNo)
                            && qna.mbrNo.equals(product.getMbrNo());
                    if (editable) {
                        this.binding.title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PrdQnaViewHolder2.this.showDeleteDialog(qna);
                            }
                        });
                    }

                    this.binding.title.setVisibility(editable ? View.VISIBLE : View.GONE);
                    // The toggle is wired before visibility is applied, so the rows open only when
                    // the item has an answer and was left checked.
                    this.bindOptionToggle(qnaItem, qnaItem.hasAnswer);
                    this.setAnswerVisibility(qnaItem.hasAnswer, qnaItem.checked);
                    // Cleared before the answer check so a row with no answers also drops views
                    // from its previous binding.
                    this.binding.rightRow.removeAllViews();
                    List<PrdQnaAnsInfoList> answers = qna.prdQnaAnsInfoList;
                    if (answers != null && answers.size() > 0) {
                        PrdQnaAnsInfoList firstAnswer = qna.prdQnaAnsInfoList.get(0);
                        this.binding.label1.setText(firstAnswer.ansCont);
                        int answerCount = qna.prdQnaAnsInfoList.size();
                        if (answerCount > 1) {
                            // Same cap as in bindPosition: only index 1 is added as an extra
                            // answer.
                            for (int i = 1; i < Math.min(answerCount, 2); ++i) {
                                MessageBinding2 messageBinding = MessageBinding2.inflate(
                                        this.inflater,
                                        this.binding.rightRow,
                                        false
                                );
                                this.binding.rightRow.addView(messageBinding.getRoot());
                                PrdQnaAnsInfoList answer = qna.prdQnaAnsInfoList.get(i);
                                messageBinding.message.setText(answer.ansCont);
                            }
                        }
                    } else {
                        // Clears the first-answer text so a recycled row does not show a previous
                        // answer.
                        this.binding.label1.setText("");
                    }

                    // Any nonzero isLast shows the separator; zero hides it.
                    this.binding.separator.setVisibility(isLast != 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * These static bridges let other code in the package call the private methods on a given
     * holder.
     */
    static void applyAnswerVisibility(PrdQnaViewHolder2 holder, boolean hasAnswer, boolean checked) {
        holder.setAnswerVisibility(hasAnswer, checked);
    }

    static void deleteQnaOf(PrdQnaViewHolder2 holder, PrdQna qna) {
        holder.deleteQna(qna);
    }

    static void showDeleteDialogOf(PrdQnaViewHolder2 holder, PrdQna qna) {
        holder.showDeleteDialog(qna);
    }
}
