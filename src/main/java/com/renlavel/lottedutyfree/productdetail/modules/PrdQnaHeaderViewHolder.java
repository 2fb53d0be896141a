/*
 * Renders the header row of a product-detail Q&A section inside a RecyclerView: a notice text, an
 * ask button, up to three filter selectors (inquiry type, first option, second option), an
 * empty-state message and a nested list of Q&A entries. bind() reads counts and header data from
 * PrdDetailDataManager, decides which selectors show, and forwards list changes to
 * PrdQnaListAdapter according to payload strings. Filter choices live in one QnaFilter instance;
 * each selector dialog mutates it and posts an EventBus event carrying that same object. The ask
 * button posts a WebLinkEvent holding either a login URL or a question-registration page URL.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.AppContextProvider;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.inneritems.PrdQnaListAdapter;
import com.renlavel.lottedutyfree.productdetail.views.QnaSortView;
import com.renlavel.lottedutyfree.util.NumberFormatUtil;

import events.QnaOption1stChangedEvent;
import events.QnaOption2ndChangedEvent;
import events.QnaTypeChangedEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import filter.QnaFilter;

import web.WebLinkEvent;

public class PrdQnaHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.prd_qna_container)
    ConstraintLayout container;
    @BindView(R.id.prd_qna_notice_container)
    View noticeContaienr;
    @BindView(R.id.prd_qna_notice_message1)
    TextView tvNoticeMessage1;
    @BindView(R.id.tvAsk)
    TextView tvAsk;
    @BindView(R.id.no_registered_review_divider)
    View noRegisterDivider;
    @BindView(R.id.no_registered_review_container)
    View noRegisteredReviewContainer;
    @BindView(R.id.no_registered_review)
    TextView noRegisteredReview;
    @BindView(R.id.btn_qna_type)
    QnaSortView sortOption;
    @BindView(R.id.option_1st)
    QnaSortView option1st;
    @BindView(R.id.option_2nd)
    QnaSortView option2nd;
    @BindView(R.id.bottom_space)
    View space;
    @BindView(R.id.rv_prd_qna)
    RecyclerView qnaRecyclerView;

    @BindView(R.id.wrap_option_2nd_dim)
    ConstraintLayout wrapOption2ndDim;
    @BindView(R.id.option_2nd_dim)
    TextView option2ndDim;

    /**
     * Created once by setupQnaList() in the constructor and kept for the holder's lifetime; later
     * code still null-checks it before use.
     */
    private PrdQnaListAdapter qnaAdapter;
    /**
     * Null until the first full bind(). setupQnaList() runs in the constructor, so its dataManager
     * branch finds null at that point, and the adapter gets the manager in bind().
     */
    private PrdDetailDataManager dataManager;
    /**
     * Passed as both the action and the label of the analytics event sent on every ask-button tap.
     */
    private final String askButtonLabel = "Q&A 문의하기 버튼";
    /**
     * Copied from product.prdChocOpt in bind() and read by the option dialogs and bindOption
     * methods for the option group names; when it is null those names become empty strings.
     */
    @Nullable
    private PrdChocOpt chocOpt;
    private Prd product;

    /**
     * Set in bind() from the unfiltered total count; every selector stays GONE while it is false.
     */
    boolean hasQna;
    boolean hasOption1st = false;
    boolean hasOption2nd = false;
    /**
     * Only read in the shown code, so it keeps its false start value. The helpers that take it
     * therefore hide their views, until updateVisibility() at the end of bind() sets the final
     * state without it.
     */
    boolean canWrite = false;

    /**
     * Written by bindOption1st(): true when there is no first-option item or the item has an empty
     * addInptVal. bind() uses it to dim the second selector.
     */
    private boolean opt1stUnselected;

    /**
     * The same instance is posted in every change event, so receivers hold a live reference that
     * later dialog choices keep mutating.
     */
    private QnaFilter selectedFilters = new QnaFilter();

    private int viewType;



    /**
     * Sets up the list and click handlers before any data arrives. The empty-state call with
     * canWrite false and count 0 hides the empty container and divider until bind() runs.
     */
    public PrdQnaHeaderViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        initViews();
        setupQnaList();
        setupAskButton(view);
        setupNoticeMessage();
        updateReviewEmptyVisibility(canWrite, 0);
        logQnaCount(0);
    }

    private void initViews() {

    }

    /**
     * product is read when the button is tapped, not when the listener is created, so the URL
     * always reflects the most recent bind().
     */
    private void setupAskButton(final View root) {
        tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LotteApplication.getInstance().isLogin()) {
                    // Not logged in: go to login first and come back to the product
                    String url = AppContextProvider.getLoginUrl(root.getContext(), getProductDetailUrl(product));
                    WebLinkEvent event = new WebLinkEvent(url);
                    event.setRequestCode(1003);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                } else {
                    StringBuilder sb = new StringBuilder();
                    String localRprm = AppContextProvider.getBaseUrl(root.getContext(), true);
                    sb.append(localRprm);
                    // The six %s slots take, in order: prdNo, the option number, the choice-option
                    // count (empty without prdChocOpt), the option number again, and the two group
                    // names. The names are Uri.encode'd so spaces or non-ASCII text stay valid in
                    // the query; a missing name becomes "", giving for example "opt1nm=&opt2nm=".
                    String param = "product/prdQnaReg?prdNo=%s&prdOptNo=%s&sortSeqSct=01&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdChocOptCnt=%s&prdSimpleInfo.prdOptNo=%s&prdInqTpCd=&opt1nm=%s&opt2nm=%s&returnUrl=productNew/common/fragments/prdQnaReg";
                    sb.append(String.format(param, product.prdNo, product.getPrdOptNo(), product.prdChocOpt != null ? product.prdChocOpt.prdChocOptCnt : "", product.getPrdOptNo(),
                            product.prdChocOpt != null && !TextUtils.isEmpty(product.prdChocOpt.prdOptGrpNm1) ? Uri.encode(product.prdChocOpt.prdOptGrpNm1) : "",
                            product.prdChocOpt != null && !TextUtils.isEmpty(product.prdChocOpt.prdOptGrpNm2) ? Uri.encode(product.prdChocOpt.prdOptGrpNm2) : ""));
                    WebLinkEvent event = new WebLinkEvent(sb.toString());
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }

                // Runs after both branches, so a tap is tracked whether or not the user is logged
                // in.
                LotteApplication.getInstance().trackEvent("MO_상품상세", askButtonLabel, askButtonLabel);
            }
        });
    }

    /**
     * Re-wraps the layout text as a SpannableString and sets LinkMovementMethod so any link spans
     * in it react to taps. The transparent highlight removes the colored flash on the tapped span.
     */
    private void setupNoticeMessage() {
        Spannable spanTextNoticeMessage1 = new SpannableString(tvNoticeMessage1.getText());
        tvNoticeMessage1.setText(spanTextNoticeMessage1);
        tvNoticeMessage1.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoticeMessage1.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupQnaList() {

        // Guards against attaching a second adapter to the same RecyclerView.
        if (qnaAdapter == null) {
            qnaAdapter = new PrdQnaListAdapter();
            qnaRecyclerView.setItemAnimator(null);
            qnaRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            qnaRecyclerView.setAdapter(qnaAdapter);
            if (dataManager != null && dataManager.getQnaList() != null) {
                qnaAdapter.setDataManager(dataManager);
            }
        }
    }

    /**
     * The final visibility pass of bind(); it ignores canWrite and overrides the earlier helpers.
     * Example: hasQna true, hasOption1st true, hasOption2nd false, qnaCount 0 gives the type and
     * first selectors VISIBLE, the second GONE, and the empty container and divider VISIBLE.
     */
    private void updateVisibility(int qnaCount) {
        sortOption.setVisibility(hasQna ? View.VISIBLE : View.GONE);
        option1st.setVisibility(hasQna && hasOption1st ? View.VISIBLE : View.GONE);
        option2nd.setVisibility(hasQna && hasOption2nd ? View.VISIBLE : View.GONE);
        noRegisteredReviewContainer.setVisibility((qnaCount <= 0) ? View.VISIBLE : View.GONE);
        noRegisterDivider.setVisibility((hasQna && sortOption.getVisibility() == View.VISIBLE && qnaCount <= 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: canWrite false and qnaCount 0 hides both views; only canWrite true with a count of
     * 0 or less shows the container. The divider additionally needs hasQna and a visible sort
     * selector.
     */
    private void updateReviewEmptyVisibility(boolean canWrite, int qnaCount) {
        noRegisteredReviewContainer.setVisibility((canWrite && qnaCount <= 0) ? View.VISIBLE : View.GONE);
        noRegisterDivider.setVisibility((hasQna && sortOption.getVisibility() == View.VISIBLE && canWrite && qnaCount <= 0) ? View.VISIBLE : View.GONE);
    }

    private void updateSortOptionVisibility(boolean canWrite) {
        sortOption.setVisibility(hasQna && canWrite ? View.VISIBLE : View.GONE);
    }

    private void updateOption1stVisibility(boolean canWrite) {
        option1st.setVisibility(hasQna && hasOption1st && canWrite ? View.VISIBLE : View.GONE);
    }

    private void updateOption2ndVisibility(boolean canWrite) {
        option2nd.setVisibility(hasQna && hasOption2nd && canWrite ? View.VISIBLE : View.GONE);
    }

    private void logQnaCount(int qnaCount) {
        Context context = itemView.getContext();
        if (qnaCount > 0) {
            try {
                NumberFormatUtil.format(new BigDecimal(qnaCount));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * An item whose addInptVal is empty (such as the "all" entry) is shown the same as no
     * selection: the group-name placeholder title, with opt1stUnselected set to true.
     */
    private void bindOption1st(@Nullable PrdChocOpt chocOpt, @Nullable PrdChocOptItem item) {
        Context context = itemView.getContext();
        if (item != null) {
            if (item.addInptVal.isEmpty()) {
                option1st.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm1 : ""));
                opt1stUnselected = true;
            } else {
                option1st.setText(item.prdChocOptNm);
                opt1stUnselected = false;
            }
        } else {
            option1st.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm1 : ""));
            opt1stUnselected = true;
        }
    }

    /**
     * Unlike the first selector, this also writes the placeholder into the dim overlay's label, so
     * the dimmed view shows the same text. It does not track a selected or unselected flag.
     */
    private void bindOption2nd(@Nullable PrdChocOpt chocOpt, @Nullable PrdChocOptItem item) {
        Context context = itemView.getContext();
        if (item != null) {
            if (item.addInptVal.isEmpty()) {
                option2nd.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : ""));
                option2ndDim.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : ""));
            } else {
                option2nd.setText(item.prdChocOptNm);
            }
        } else {
            option2nd.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : ""));
            option2ndDim.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : ""));
        }
    }

    /**
     * Row 0 is the shared QNA_TYPE_ALL object, whose comCdTrns is overwritten with the localized
     * "select category" text on every open. The remaining rows come from the header response's
     * inquiry types.
     */
    private void showQnaTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        PrdInqTpList item = PrdDetailDataManager.QNA_TYPE_ALL;
        item.comCdTrns = itemView.getContext().getResources().getString(R.string.product_detail_qna_header_select_category);
        final List<PrdInqTpList> items = new ArrayList<>();
        items.add(item);
        items.addAll(dataManager.getQnaHeaderResponse().prdInqTpList);
        String[] types = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            types[i] = items.get(i).comCdTrns;
        }
        // indexOf relies on equals. With no selection yet (null) it returns -1 and row 0 is
        // preselected.
        final int selectedIndex = items.indexOf(selectedFilters.selectedInqType);
        builder.setSingleChoiceItems(types, (selectedIndex != -1 ? selectedIndex : 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the already-selected row only dismisses the dialog. When nothing was
                // selected (selectedIndex -1), tapping row 0 still counts as a change and posts
                // the event.
                if (which != selectedIndex) {
                    selectedFilters.selectedInqType = items.get(which);
                    sortOption.setText(selectedFilters.selectedInqType.comCdTrns);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new QnaTypeChangedEvent(selectedFilters));
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds rows from QNA_OPTION_ALL followed by the first option group's choices. Row 0 is
     * labeled with the group-name placeholder title, which is assigned inside the loop.
     */
    private void showOption1stDialog() {
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        PrdChocOptItem item = PrdDetailDataManager.QNA_OPTION_ALL;
        final List<PrdChocOptItem> items = new ArrayList<>();
        String opt1ndAll = context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm1 : "");
        items.add(item);
        items.addAll(dataManager.getQnaHeaderResponse().prdOptInfoList1.prdChocOptList);
        String[] types = new String[items.size()];
        for (int i = 1; i < items.size(); i++) {
            types[0] = opt1ndAll;
            types[i] = items.get(i).prdChocOptNm;
        }
        final int selectedIndex = items.indexOf(selectedFilters.selectedOption1st);
        builder.setSingleChoiceItems(types, (selectedIndex != -1 ? selectedIndex : 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != selectedIndex) {
                    // A new first option resets the second option
                    selectedFilters.selectedOption1st = items.get(which);
                    selectedFilters.selectedOption2nd = null;
                    // Clears the stored second-option list, so the second dialog offers only its
                    // "all" row until a new list is stored. The dim state is not changed here; the
                    // next bind() applies it from opt1stUnselected.
                    dataManager.setQnaPrdOpt2List(null);
                    bindOption1st(chocOpt, selectedFilters.selectedOption1st);
                    bindOption2nd(chocOpt, null);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new QnaOption1stChangedEvent(selectedFilters));
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * getQnaPrdOpt2List() may be null, for example right after a first-option change, in which
     * case only the placeholder row is offered.
     */
    private void showOption2ndDialog() {
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        PrdChocOptItem item = PrdDetailDataManager.QNA_OPTION_ALL;
        final List<PrdChocOptItem> items = new ArrayList<>();
        String opt2ndAll = context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : "");
        items.add(item);
        if (dataManager.getQnaPrdOpt2List() != null) {
            items.addAll(dataManager.getQnaPrdOpt2List());
        }
        String[] types = new String[items.size()];
        types[0] = opt2ndAll;
        for (int i = 1; i < items.size(); i++) {
            types[i] = items.get(i).prdChocOptNm;
        }
        final int selectedIndex = items.indexOf(selectedFilters.selectedOption2nd);
        builder.setSingleChoiceItems(types, (selectedIndex != -1 ? selectedIndex : 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != selectedIndex) {
                    selectedFilters.selectedOption2nd = items.get(which);
                    bindOption2nd(chocOpt, selectedFilters.selectedOption2nd);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new QnaOption2ndChangedEvent(selectedFilters));
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void onOption2ndClick(View v) {
        showOption2ndDialog();
    }

    /**
     * Not dimmed: hides the overlay and wires the second selector to its dialog. Dimmed: shows the
     * overlay and leaves the selector's existing listener in place underneath it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOption2ndDimmed(boolean isDimmed) {
        if (isDimmed == false) {
            wrapOption2ndDim.setVisibility(View.GONE);
            option2nd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOption2ndClick(v);
                }
            });

        } else {
            wrapOption2ndDim.setVisibility(View.VISIBLE);
            // Swallow touches so the dimmed second option can't be opened
            wrapOption2ndDim.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView requires; it attaches item views itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_detail_qna_header, viewGroup, false);
        return new PrdQnaHeaderViewHolder(view, viewType);
    }

    /**
     * Refreshes only when the manager holds more entries than the adapter shows. Example: adapter
     * 10 and list 20 refreshes; 20 and 20 does nothing.
     */
    private void refreshQnaAdapter() {
        if (dataManager != null && dataManager.getQnaList() != null && dataManager.getQnaList().size() > 0) {
            if (qnaAdapter != null && qnaAdapter.getItemCount() < dataManager.getQnaList().size()) {
                qnaAdapter.setDataManager(dataManager);
                qnaAdapter.refresh();
                final int totalQnaCount = dataManager.getTotalFilterQnaCount();
                logQnaCount(totalQnaCount);
            }
        }
    }

    /**
     * After the first bind, a call with no payloads only tops up the list. Payloads such as
     * "reset_query" or list commands run the full bind again.
     */
    @Override
    public void bind(PrdDetailDataManager dataManager, @NonNull List<Object> selectiveItems) {
        if (bound && selectiveItems.isEmpty()) {
            refreshQnaAdapter();
            return;
        }

        bound = true;
        this.dataManager = dataManager;

        // Clears all three filter selections and restores the type label; the option labels are
        // rebuilt below from the now-null selections.
        if (selectiveItems.contains("reset_query")) {
            selectedFilters.selectedInqType = null;
            sortOption.setText(itemView.getContext().getString(R.string.product_detail_qna_header_select_category));
            selectedFilters.selectedOption1st = null;
            selectedFilters.selectedOption2nd = null;
        }

        product = dataManager.getPrdDetail().prd;
        chocOpt = product.prdChocOpt;

        final QnaHeaderResponse model = dataManager.getQnaHeaderResponse();
        // Without header data the method stops here, leaving selector visibility and the list as
        // they were.
        if (model == null) return;

        int totalQnaCount = dataManager.getTotalQnaCount();
        int totalFilterQnaCount = dataManager.getTotalFilterQnaCount();

        hasQna = totalQnaCount > 0;
        // The smaller of total and filtered counts drives the empty state. Example: total 5 with
        // filtered 0 gives 0, so the "no entries" state applies.
        updateReviewEmptyVisibility(canWrite, Math.min(totalQnaCount, totalFilterQnaCount));
        logQnaCount(totalFilterQnaCount);

        sortOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQnaTypeDialog();
            }
        });
        updateSortOptionVisibility(canWrite);

        if (qnaAdapter != null) {
            qnaAdapter.setDataManager(this.dataManager);
            if (qnaAdapter.getItemCount() < this.dataManager.getQnaList().size())
                qnaAdapter.refresh();
        }

        final String prdOptYn = model.prdOptYnChk;
        final String prdTpSctCd = model.prdTpSctCdChk;
        // Option selectors are configured only when prdOptYnChk is "Y" (case-insensitive) and the
        // type code is "01". Otherwise hasOption1st and hasOption2nd keep their earlier values.
        if ("Y".equalsIgnoreCase(prdOptYn)) {
            if ("01".equals(prdTpSctCd)) {
                int prdChocOptCnt = model.prdChocOptCnt;
                // A count of 1 enables only the first selector; a count of 2 or more enables both.
                hasOption1st = prdChocOptCnt >= 1;
                hasOption2nd = prdChocOptCnt > 1;
                updateOption1stVisibility(canWrite);
                updateOption2ndVisibility(canWrite);
                if (prdChocOptCnt >= 1) {
                    bindOption1st(chocOpt, selectedFilters.selectedOption1st);
                    option1st.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showOption1stDialog();
                        }
                    });
                }
                if (prdChocOptCnt > 1) {
                    bindOption2nd(chocOpt, selectedFilters.selectedOption2nd);
                    // Keeps the second selector blocked while the first has no real choice, so a
                    // second option can't be picked before a first.
                    setOption2ndDimmed(opt1stUnselected);
                }
            }
        }
        updateVisibility(Math.min(totalQnaCount, totalFilterQnaCount));

        // Only the first matching payload key in this order is applied, even if several are
        // present.
        if (!selectiveItems.isEmpty() && qnaAdapter != null) {
            if (selectiveItems.contains("appendQnas")) {
                qnaAdapter.appendQnas(dataManager.getPrdQnaList());
            } else if (selectiveItems.contains("replaceQnas")) {
                qnaAdapter.replaceQnas(dataManager.getPrdQnaList());
            } else if (selectiveItems.contains("viewLessQnas")) {
                qnaAdapter.viewLessQnas();
            } else if (selectiveItems.contains("clearQnas")) {
                qnaAdapter.clearQnas();
            }
        }
    }
}
