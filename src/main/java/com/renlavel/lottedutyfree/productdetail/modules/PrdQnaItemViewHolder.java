/*
 * Renders one product question-and-answer row in a RecyclerView: the question type and text, the
 * posting day, the author, the answer status and up to two answers. bind reads the question by
 * index from PrdDetailDataManager. bindQnaItem instead takes a QnaItems.QnaItem whose expanded and
 * toggled flags drive the answer toggle through bindAnswerStatus and updateAnswerVisibility. Both
 * paths store the data manager and product number that a later delete needs. The delete button
 * appears only for the viewer's own question and leads through a confirm dialog to a network call
 * whose outcome is posted on the default EventBus.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.CommonFlags;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdQna;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdQnaAnsInfoList;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.inneritems.InnerItem;
import com.renlavel.lottedutyfree.productdetail.inneritems.QnaItems;
import com.renlavel.lottedutyfree.util.NumberFormatUtil;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.util.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import viewholder.BindableViewHolder;
import retrofit2.Call;
import retrofit2.Response;
import network.ServiceCall;
import network.ServiceCallback;
import network.ServiceManager;
import api.AppService;
import org.greenrobot.eventbus.EventBus;
import events.QnaDeleteResultEvent;
import events.QnaDeletedEvent;

public class PrdQnaItemViewHolder extends BindableViewHolder {
    @BindView
    TextView tvUser;
    @BindView
    TextView tvRegDay;

    @BindView
    TextView questionType;
    @BindView
    TextView productOption;
    @BindView
    TextView tvQuestion;
    @BindView
    TextView tvStauts;
    @BindView
    ToggleImageView answerToggle;
    @BindView
    TextView btnDelete;
    @BindView
    View answerClickArea;
    @BindView
    TextView tvAnswer;
    @BindView
    LinearLayout answerDescription;
    @BindView
    LinearLayout answerReply;
    @BindView
    View divider;

    /**
     * Assigned at the start of each bind, before any null check, and used by deleteQna to register
     * the request.
     */
    private PrdDetailDataManager dataManager;

    private final static String logTag = PrdQnaItemViewHolder.class.getSimpleName();
    /**
     * Product number copied from the bound detail; it is the first argument of the delete request.
     */
    private String productNo;

    /**
     * Parses the server's registration timestamp, and dayFormat then prints only its year, month
     * and day. Locale.US keeps both patterns independent of the device locale.
     */
    private SimpleDateFormat inputDateFormat;
    private final SimpleDateFormat dayFormat;
    private final LayoutInflater layoutInflater;

    public PrdQnaItemViewHolder(View itemView) {
        super(itemView);
        // Inflater kept for adding reply rows into answerReply during binds.
        layoutInflater = LayoutInflater.from(itemView.getContext());
        try {
            inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        } catch (Exception e) {
            inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
        dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Inflates the row layout without attaching it, since RecyclerView attaches the holder's view
     * itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_qna_item, parent, false);
        return new PrdQnaItemViewHolder(view);
    }

    @Override
    public void bind(PrdDetailDataManager dataManager, int extra, @NonNull List<Object> payLoads) {
        DebugLog.d(logTag, "subIndex:"+ extra + ", payloads:" + payLoads);

        this.dataManager = dataManager;
        ProductDetail prdDetail = dataManager.getPrdDetail();
        if (prdDetail == null) {
            return;
        }
        Prd prd = prdDetail.prd;
        if (prd == null) {
            return;
        }

        productNo = prd.prdNo;

        final PrdQna qna = dataManager.getQnaItem(extra);
        if (qna == null) {
            return;
        }
        dataManager.getQnaLoadCnt();
        // The type name is wrapped in brackets and joined to the question with a no-break space,
        // so the label stays on the same line as the first word. The span from 0 to the label's
        // length is then styled and coloured #3c465f.
        String qnaType = String.format("[%s]", StringUtils.fromHtml(qna.prdInqTpNm));
        final String title = qnaType + "\u00A0" + StringUtils.fromHtml(qna.inqCont);
        SpannableString text = NumberFormatUtil.applyColor(qnaType,
                NumberFormatUtil.styleRange(title, 0, qnaType.length()), "#3c465f");
        tvQuestion.setText(text);

        // If parsing fails, tvRegDay is cleared.
        try {
            Date date = inputDateFormat.parse(qna.regDtime);
            tvRegDay.setText(dayFormat.format(date));
        } catch (ParseException e) {
            DebugLog.d(logTag, "exception =" + e.toString());
            tvRegDay.setText("");
        }

        final String loginId = qna.loginId;
        if (!TextUtils.isEmpty(loginId)) {
            tvUser.setText(loginId);
            tvUser.setVisibility(View.VISIBLE);
        } else {
            tvUser.setVisibility(View.GONE);
        }

        boolean isMyQna = false;
        final String mbrNo = qna.mbrNo;
        // The question counts as the viewer's own only when its member number is non-empty and
        // equals the member number on the product detail, so an empty mbrNo never matches.
        if (!TextUtils.isEmpty(mbrNo) && mbrNo.equals(prdDetail.getMbrNo())) {
            isMyQna = true;
        }

        // The click listener is attached only for the viewer's own question; for any other
        // question the button is hidden below.
        if (isMyQna) {
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(qna);
                }
            });
        }
        btnDelete.setVisibility(isMyQna ? View.VISIBLE : View.GONE);

        List<PrdQnaAnsInfoList> ansList = qna.prdQnaAnsInfoList;
        if (ansList != null && !ansList.isEmpty()) {
            answerDescription.setVisibility(View.VISIBLE);
            PrdQnaAnsInfoList answerInfo = qna.prdQnaAnsInfoList.get(0);
            tvAnswer.setText(answerInfo.ansCont);

            // Only the first answer goes into tvAnswer; further answers are inflated as reply
            // rows.
            int ansSize = qna.prdQnaAnsInfoList.size();
            if (ansSize > 1) {
                answerReply.setVisibility(View.VISIBLE);
                // Clearing first stops reply rows from a recycled row piling up.
                answerReply.removeAllViews();
                // count is capped at 2 and the loop starts at 1, so at most one reply row is
                // added. With three answers, count is 2 and only index 1 is shown.
                int count = Math.min(ansSize, 2);
                int startIndex = 1;
                for (int i = startIndex; i < count; i++) {
                    View v = layoutInflater.inflate(R.layout.product_detail_qna_reply_item, answerReply, false);
                    answerReply.addView(v);
                    ReplyViewHolder viewHolder = new ReplyViewHolder(v);
                    PrdQnaAnsInfoList replyInfo = qna.prdQnaAnsInfoList.get(i);
                    viewHolder.tvReply.setText(replyInfo.ansCont);
                }
            } else {
                answerReply.setVisibility(View.GONE);
            }
        } else {
            answerDescription.setVisibility(View.GONE);
            answerReply.setVisibility(View.GONE);
        }
    }


    /**
     * Variant used with the inner-item list. item must be a QnaItems.QnaItem because it is cast
     * without a check, and extra only decides the divider. Answer visibility here follows the
     * item's flags rather than whether any answers exist.
     */
    public void bindQnaItem(final PrdDetailDataManager dataManager, InnerItem item, int extra, @NonNull List<Object> payloads) {
        this.dataManager = dataManager;
        ProductDetail prdDetail = dataManager.getPrdDetail();
        if (prdDetail == null) {
            return;
        }

        Prd prd = prdDetail.prd;
        if (prd == null) {
            return;
        }

        productNo = prd.prdNo;

        final QnaItems.QnaItem qnaItem = (QnaItems.QnaItem) item;
        final PrdQna qna = qnaItem.qna;
        if (qna == null) {
            return;
        }
        questionType.setText(String.format("[%s]", StringUtils.fromHtml(qna.prdInqTpNm)));

        tvQuestion.setText(NumberFormatUtil.formatText(qna.inqCont));

        showProductOption(dataManager.getQnaHeaderResponse(), qna);

        // A timestamp that does not match inputDateFormat leaves the day blank instead of failing
        // the bind.
        try {
            Date date = inputDateFormat.parse(qna.regDtime);
            tvRegDay.setText(dayFormat.format(date));
        } catch (ParseException e) {
            DebugLog.e(logTag, "exception =" + e.toString());
            tvRegDay.setText("");
        }

        final String loginId = qna.loginId;
        if (!TextUtils.isEmpty(loginId)) {
            tvUser.setText(loginId);
            tvUser.setVisibility(View.VISIBLE);
        } else {
            tvUser.setVisibility(View.GONE);
        }

        boolean isMyQna = false;
        final String mbrNo = qna.mbrNo;
        if (!TextUtils.isEmpty(mbrNo) && mbrNo.equals(prdDetail.getMbrNo())) {
            isMyQna = true;
        }

        if (isMyQna) {
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(qna);
                }
            });
        }
        btnDelete.setVisibility(isMyQna ? View.VISIBLE : View.GONE);

        // Status is bound before visibility: bindAnswerStatus wires the toggle listener that later
        // calls updateAnswerVisibility with the stored flags.
        bindAnswerStatus(qnaItem, qnaItem.expanded);
        updateAnswerVisibility(qnaItem.expanded, qnaItem.toggled);

        // Reply rows are cleared on every bind, even with no answers, so a recycled row never
        // keeps another question's replies.
        answerReply.removeAllViews();
        List<PrdQnaAnsInfoList> ansList = qna.prdQnaAnsInfoList;
        if (ansList != null && ansList.size() > 0) {
            PrdQnaAnsInfoList answerInfo = qna.prdQnaAnsInfoList.get(0);
            tvAnswer.setText(answerInfo.ansCont);

            int ansSize = qna.prdQnaAnsInfoList.size();
            if (ansSize > 1) {
                int count = Math.min(ansSize, 2);
                int startIndex = 1;
                for (int i = startIndex; i < count; i++) {
                    View v = layoutInflater.inflate(R.layout.product_detail_qna_reply_item, answerReply, false);
                    answerReply.addView(v);
                    ReplyViewHolder viewHolder = new ReplyViewHolder(v);
                    PrdQnaAnsInfoList replyInfo = qna.prdQnaAnsInfoList.get(i);
                    viewHolder.tvReply.setText(replyInfo.ansCont);
                }
            }
        } else {
            // With no answers the text is blanked, while the block's visibility still comes from
            // the item's flags.
            tvAnswer.setText("");
        }

        // The divider is hidden when extra is 0 and shown for any other value.
        divider.setVisibility(extra == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * When expanded is true, the status reads as answered in blue and the arrow toggles the
     * answer. Otherwise it reads as waiting in red, the listener is removed and both toggle states
     * use the same icon.
     */
    private void bindAnswerStatus(final QnaItems.QnaItem qnaItem, boolean expanded) {
        if (expanded) {
            tvStauts.setText(R.string.prd_qna_done_answer);
            tvStauts.setTextColor(0xFF027FE9);
            answerToggle.setClickDelegateView(answerClickArea);
            answerToggle.setListener(new ToggleImageView.OnToggleListener() {
                @Override
                public void onToggle(boolean on) {
                    // Writing the toggle state back to the item keeps it across rebinding when the
                    // row is recycled.
                    qnaItem.toggled = on;
                    updateAnswerVisibility(qnaItem.expanded, on);
                }
            });
            answerToggle.setOnImageResource(R.drawable.prddtl_btn_arrow_close_qna);
            answerToggle.setOffImageResource(R.drawable.prddtl_btn_arrow_open_qna);
        } else {
            tvStauts.setText(R.string.prd_qna_wait_answer);
            tvStauts.setTextColor(0xFFDB0B01);
            answerToggle.setListener(null);
            answerToggle.setOnImageResource(R.drawable.prddtl_icon_qna);
            answerToggle.setOffImageResource(R.drawable.prddtl_icon_qna);
        }
    }

    /**
     * The answer and reply blocks appear only when both flags are true. For example, expanded true
     * with toggled false keeps both hidden.
     */
    private void updateAnswerVisibility(boolean expanded, boolean toggled) {
        answerDescription.setVisibility(expanded && toggled ? View.VISIBLE : View.GONE);
        answerReply.setVisibility(expanded && toggled ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing header clears the option text. Otherwise options are shown only when prdOptYnChk
     * is Y in any letter case, prdTpSctCdChk is 01 and one or two options are chosen. With two
     * options, the values Red and L become Red/L after HTML decoding.
     */
    private void showProductOption(QnaHeaderResponse headerResponse, @NonNull PrdQna qna) {
        if (headerResponse == null) {
            productOption.setText("");
            return;
        }

        String prdOptYnChk = headerResponse.prdOptYnChk;
        String prdTpSctCdChk = headerResponse.prdTpSctCdChk;
        int prdChocOptCnt = headerResponse.prdChocOptCnt;

        if ("Y".equalsIgnoreCase(prdOptYnChk)) {
            if ("01".equals(prdTpSctCdChk)) {
                if (prdChocOptCnt == 1) {
                    productOption.setText(StringUtils.fromHtml(qna.opt1ValNm));
                } else if (prdChocOptCnt == 2) {
                    productOption.setText(StringUtils.fromHtml(qna.opt1ValNm + "/" + qna.opt2ValNm));
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog, and confirm starts the delete. The dialog is built from the
     * delete button's context.
     */
    private void showDeleteConfirm(final PrdQna qna) {
        AlertDialog.Builder builder = new AlertDialog.Builder(btnDelete.getContext());
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performDelete(qna);
            }
        });
        builder.setMessage(R.string.product_detail_qna_delete_confirm);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void performDelete(final PrdQna qna) {
        deleteQna(qna);
    }

    /**
     * Sends the delete for this product and question number. Every outcome posts a
     * QnaDeleteResultEvent carrying a message. Only a successful response also posts a
     * QnaDeletedEvent, and it is posted before the result event.
     */
    private void deleteQna(final PrdQna qna) {

        AppService service = ServiceManager.getInstance().create(AppService.class);
        ServiceCall serviceCall = new ServiceCall<>(
                service.deleteProductQna(productNo, qna.prdInqNo), new ServiceCallback<ProcRslt>() {
            @Override
            public void onResponse(@NonNull ProcRslt response) {
                String msg;

                if (response.isSuccess()) {
                    msg = itemView.getContext().getString(R.string.product_detail_qna_delete_success);
                    EventBus.getDefault().post(new QnaDeletedEvent());
                } else {
                    // A failed response uses the server's failure description, falling back to the
                    // generic unknown-error text when that description is null.
                    msg = response.failCausDesc;
                    if (msg == null) {
                        msg = itemView.getContext().getString(R.string.common_unknown_error);
                    }
                }

                EventBus.getDefault().post(new QnaDeleteResultEvent(msg));
            }

            @Override
            public void onError(Call<ProcRslt> call, Response<ProcRslt> response, Throwable e) {
                if (CommonFlags.DEBUG_MODE) {

                }

                // onError reports the fixed delete-failed text, ignoring the call, the response
                // and the throwable.
                String msg = itemView.getContext().getString(R.string.product_detail_qna_delete_fail);
                EventBus.getDefault().post(new QnaDeleteResultEvent(msg));
            }
        }, itemView.getContext());

        // The call is handed to the data manager's cancelOnDestroy before it runs, tying it to the
        // manager stored at bind.
        dataManager.cancelOnDestroy(serviceCall);
        serviceCall.execute();
    }

    /**
     * Holds the text view of one inflated reply row; a new holder is created for each row during
     * bind and is not kept.
     */
    static class ReplyViewHolder {
        @BindView
        TextView tvReply;

        ReplyViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
