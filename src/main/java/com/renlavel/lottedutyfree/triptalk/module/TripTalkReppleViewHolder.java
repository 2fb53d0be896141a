/*
 * Shows one reply in a TripTalk comment list. bindData copies an EvtTripTalkBbCmntList into the
 * row: a bold, tappable brand name or masked member id followed by the reply text, the relative
 * time, and which controls are visible. Ownership comes from comparing the reply's member number
 * with the one given to setCurrentMbrNo, so that setter must run before binding. The click
 * listeners read currentItem and isMine when tapped and post ReppleMenuEvent or CommentAddEvent on
 * the default EventBus. Tapping a name opens TripTalkCollectActivity with search extras.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.event.CommentAddEvent;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class TripTalkReppleViewHolder extends TriptalkBaseViewHolder {
    private static final String TAG = TripTalkReppleViewHolder.class.getSimpleName();
    @BindView(R.id.img_menu)
    ImageView imageMenuBtn;
    @BindView(R.id.text_user_id)
    TextView textUserId;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.text_repple_add_comment)
    TextView textReppleAddComnt;
    @BindView(R.id.text_delete_list)
    TextView textDeleteList;
    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayout;
    @BindView(R.id.top_empty)
    View topEmptyView;
    @BindView(R.id.ll_id)
    LinearLayout linearLayout;
    @BindView(R.id.ll_menu_icon)
    LinearLayout llMenuIcon;
    /**
     * The same view as itemView; its top offset feeds the menu event's y position.
     */
    private View rootView;

    /**
     * Holds the last bound reply; the listeners and spans read this field when tapped, so they act
     * on whatever was bound most recently.
     */
    private EvtTripTalkBbCmntList currentItem;
    private String currentMbrNo;
    private boolean isMine = false;

    public TripTalkReppleViewHolder(View itemView) {
        super(itemView);
        // Fields annotated with @BindView stay null until this call, so it must come before any
        // use of them.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_repple_item, parent, false);
        return new TripTalkReppleViewHolder(view);
    }

    /**
     * data must be an EvtTripTalkBbCmntList or the cast throws. setCurrentMbrNo is called first; a
     * null member number (signed out) owns no comment. Always returns false.
     */
    @Override
    public boolean bindData(Object data, int pos) {
        // Data mapping

        currentItem = (EvtTripTalkBbCmntList) data;

        // Only position 1 drops the spacer above the row; every other position, including 0, keeps
        // it.
        if (pos == 1) {
            topEmptyView.setVisibility(View.GONE);
        } else {
            topEmptyView.setVisibility(View.VISIBLE);
        }

        // Visibility follows the board's masked id, not the reply's, so a null board id hides the
        // whole name-and-text line.
        textUserId.setVisibility(currentItem.getBbMbrMaskId() == null ? View.GONE : View.VISIBLE);

        // A null or empty reply member number is never treated as the user's own.
        if (currentItem.getCmntMbrNo() == null || TextUtils.isEmpty(currentItem.getCmntMbrNo())) {
            isMine = false;
        } else {
            if (currentItem.getCmntMbrNo().equals(currentMbrNo)) {
                isMine = true;
            } else {
                isMine = false;
            }
        }

        // Rows are recycled, so the menu is made visible first and then hidden by the brand check
        // or the display-flag check below.
        llMenuIcon.setVisibility(View.VISIBLE);
        //***** 브랜드 텍스트 설정 **********//
        if (!TextUtils.isEmpty(currentItem.getCmntBrndYn()) && currentItem.getCmntBrndYn().equals("Y") && !TextUtils.isEmpty(currentItem.getCmntMastInflnrNm())) {
            bindBrandName();
            if (isMine) {
                llMenuIcon.setVisibility(View.VISIBLE);
            } else {
                llMenuIcon.setVisibility(View.GONE);
            }
        } else {
            //******** 마스킹 아이디 설정 *********//
            SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.getCmntMbrMaskId());
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, currentItem.getCmntMbrMaskId().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Logger.e("test", "ClickableSpan + :  ");
                    Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                    intent.putExtra("mbrNo", currentItem.getCmntMbrNo());
                    // The flag is checked again because this branch is also reached for a "Y" row
                    // with an empty influencer name; such a row still opens a board search, with
                    // that empty name as the keyword.
                    if (!TextUtils.isEmpty(currentItem.getCmntBrndYn()) && currentItem.getCmntBrndYn().equals("Y")) {
                        intent.putExtra("search_keyword", currentItem.getCmntMastInflnrNm());
                        intent.putExtra("brandYn", true);
                        intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                    } else {
                        intent.putExtra("search_keyword", currentItem.getCmntMbrMaskId());
                        intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                    }
                    view.getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling super leaves off the link colour and underline, so the name
                    // looks like plain dark text.
                    ds.setColor(Color.parseColor("#333333"));
                }
            }, 0, currentItem.getCmntMbrMaskId().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text after the two spaces lies outside both spans, so only the name is bold and
            // tappable; for a 5-character id, the reply text starts at index 7.
            ssb.append("  " + currentItem.getCmntCont());
            textUserId.setText(ssb);
        }

        // Without LinkMovementMethod the ClickableSpan never receives taps.
        textUserId.setMovementMethod(LinkMovementMethod.getInstance());
        //게시글이 삭제되었으면

        if (!TextUtils.isEmpty(currentItem.getDispYn()) && currentItem.getDispYn().equals("N")) {
            textDeleteList.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.GONE);
            textReppleAddComnt.setVisibility(View.GONE);
            llMenuIcon.setVisibility(View.GONE);
        } else {
            textDeleteList.setVisibility(View.GONE);
            txtTime.setVisibility(View.VISIBLE);
            textReppleAddComnt.setVisibility(View.VISIBLE);
        }
        //********* 시간삽입 *********//
        if (currentItem.getCmntRegDtime() != null && !TextUtils.isEmpty(currentItem.getCmntRegDtime()))
            bindTime();
        else
            txtTime.setText("");
        //********* 메뉴 버튼 등록 ************//
        llMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is posted when getAdapterPosition() returns -1.
                int h = getAdapterPosition();
                if (h != -1) {
                    // The position is the menu's top within the row, plus the row's top, plus the
                    // icon height and a 3 dp gap; with tops 10 and 200, icon height 24 and 3 dp as
                    // 6 px, y is 240.
                    float y = llMenuIcon.getTop() + rootView.getTop() + imageMenuBtn.getHeight() + DisplayUtil.dpToPx(rootView.getContext(), 3.0f);
                    EventBus.getDefault().post(new ReppleMenuEvent(currentItem, h, true, llMenuIcon, isMine, y));
                }

            }
        });

        textReppleAddComnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int h = getAdapterPosition();

                if (h != -1) {

                    // selectPos gets the position captured at bind time, while the event carries
                    // the adapter position at click time; the two differ if rows have moved since
                    // binding.
                    currentItem.setSelectPos(pos);

                    EventBus.getDefault().post(new CommentAddEvent(currentItem, h, constraintLayout.getHeight()));
                }

            }
        });

        return false;
    }

    /**
     * Unlike the member span, this one always sends the brand search extras, because it is used
     * only for brand rows.
     */
    private void bindBrandName() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(currentItem.getCmntMastInflnrNm());
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, currentItem.getCmntMastInflnrNm().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Logger.e("test", "ClickableSpan + :  ");
                Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                intent.putExtra("mbrNo", currentItem.getCmntMbrNo());
                intent.putExtra("search_keyword", currentItem.getCmntMastInflnrNm());
                intent.putExtra("brandYn", true);
                intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                view.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#333333"));
            }
        }, 0, currentItem.getCmntMastInflnrNm().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("  " + currentItem.getCmntCont());
        textUserId.setText(ssb);
    }


    /**
     * Turns the registration time into text with PrefUtil.getTimeText; if parsing fails or that
     * call returns null, the raw string is shown instead.
     */
    private void bindTime() {
        String statusDate = null;
        String regDate = currentItem.getCmntRegDtime();
        String dateFormat = "yyyy.MM.dd HH:mm:ss";

        SimpleDateFormat dateformat = new SimpleDateFormat(dateFormat);

        try {
            statusDate = PrefUtil.getTimeText(dateformat.parse(regDate), txtTime.getContext());
        } catch (ParseException e) {
            Logger.log(TAG, "exception =" + e.toString());
        }
        if (statusDate == null) {
            txtTime.setText(regDate);
        } else {
            txtTime.setText(statusDate);
        }
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their earlier
     * ownership.
     */
    public void setCurrentMbrNo(String mbrNo) {
        currentMbrNo = mbrNo;
    }
}
