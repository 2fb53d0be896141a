/*
 * Binds a depth-1 reply row. It decides whether the logged-in user owns the reply, builds the
 * clickable author, parent and content line, shows the registration time as relative text, and
 * wires the add-reply and menu taps. Taps are not handled here; they are posted on the default
 * EventBus as CommentAddEvent or ReppleMenuEvent with the adapter position, so a subscriber
 * carries out the action.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.event.ReppleMenuEvent;
import com.renlavel.lottedutyfree.triptalk.event.CommentAddEvent;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder for a depth-1 reply. One spannable line holds the author, the parent author and the reply
 * text, with time, add-reply and menu controls alongside. setLoginUserId is called before bindData;
 * a null login id (signed out) owns no reply.
 */
public class TripTalkReppleViewDeth01Holder extends TriptalkBaseViewHolder {

    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayout;

    @BindView(R.id.ll_menu_icon)
    LinearLayout llMenuIcon;

    @BindView(R.id.text_repple_add_comment)
    TextView textReppleAddComnt;

    @BindView(R.id.txt_content)
    TextView txtContent;

    @BindView(R.id.text_user_id)
    TextView textUserId;

    @BindView(R.id.txt_time)
    TextView txtTime;

    /**
     * Compared with the reply's member number to set isMine.
     */
    private String loginUserId;
    /**
     * Recomputed on every bind and sent with the menu event, so the subscriber knows whether the
     * reply is the user's.
     */
    private boolean isMine = false;
    private Context context;



    /**
     * Author name from the current bind. Its length plus the two separator spaces gives the index
     * where the parent-name span starts.
     */
    private String replyUserName = "";
    /**
     * When true, bindData hides the add-reply button after first making it visible.
     */
    private boolean addReplyHidden = false;

    public TripTalkReppleViewDeth01Holder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        // Taken from the row view and used to start the collect screen from the parent-name span.
        context = itemView.getContext();

    }


    public static RecyclerView.ViewHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_repple_item_dpth01, parent, false);

        return new TripTalkReppleViewDeth01Holder(view);
    }

    /**
     * Parses the registration time as yyyy.MM.dd HH:mm:ss and shows relative text. When parsing
     * fails or the formatter returns null, the raw string is shown instead.
     */
    private void showCommentTime() {
        String cmntRegDtime = comment.getCmntRegDtime();

        SimpleDateFormat fm_in = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String dateTime = null;// 3시간전, 10분전 ...
        try {
            dateTime = PrefUtil.formatRelativeTime(fm_in.parse(cmntRegDtime), txtTime.getContext());

        } catch (ParseException e) {
            Logger.logError("", "", e);
        }
        if (dateTime == null) {

            txtTime.setText(cmntRegDtime);
        } else {
            txtTime.setText(dateTime);
        }

    }

    /**
     * Reply currently bound. The tap listeners read it when they fire.
     */
    private EvtTripTalkBbCmntList comment;

    @Override
    public boolean bindData(Object data, int position) {
        comment = (EvtTripTalkBbCmntList) data;
        // Reset to visible on each bind. Only a brand author who is not the user hides it again
        // below.
        llMenuIcon.setVisibility(View.VISIBLE);

        // Only a non-empty member number equal to loginUserId marks the reply as the user's.
        if (comment.getCmntMbrNo() != null && !TextUtils.isEmpty(comment.getCmntMbrNo())) {
            if (comment.getCmntMbrNo().equals(loginUserId)) {
                isMine = true;
            } else {
                isMine = false;
            }
        } else {
            isMine = false;
        }

        // The whole spannable line lives in textUserId, so a reply without a masked board-member
        // id shows no author line.
        if (comment.getBbMbrMaskId() == null) {
            textUserId.setVisibility(View.GONE);
        } else {
            textUserId.setVisibility(View.VISIBLE);
        }

        if (comment.getCmntCont() != null) {
            /****** 작성자가 브랜드 브랜드 ******/
            try {

                SpannableStringBuilder builder = null;
                // A brand author is shown by master influencer name and opens the collect screen
                // as a board search with brandYn true. Any other author is shown by masked id and
                // opens an item search.
                if (!TextUtils.isEmpty(comment.getCmntBrndYn()) && comment.getCmntBrndYn().equals("Y")) {
                    builder = new SpannableStringBuilder(comment.getCmntMastInflnrNm());
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.getCmntMastInflnrNm().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.e("test", "ClickableSpan + :  ");
                            Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                            intent.putExtra("mbrNo", comment.getCmntMbrNo());
                            intent.putExtra("search_keyword", comment.getCmntMastInflnrNm());
                            intent.putExtra("brandYn", true);
                            intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                            widget.getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#333333"));
                        }
                    }, 0, comment.getCmntMastInflnrNm().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyUserName = comment.getCmntMastInflnrNm();
                    // For brand authors the menu shows only when the reply is the user's. For
                    // other authors it stays visible from the reset above.
                    if (isMine) {
                        llMenuIcon.setVisibility(View.VISIBLE);
                    } else {
                        llMenuIcon.setVisibility(View.GONE);
                    }

                } else {
                    builder = new SpannableStringBuilder(comment.getCmntMbrMaskId());
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.getCmntMbrMaskId().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.e("test", "ClickableSpan + :  ");
                            Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                            intent.putExtra("mbrNo", comment.getCmntMbrNo());
                            intent.putExtra("search_keyword", comment.getCmntMbrMaskId());
                            intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                            widget.getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#333333"));
                        }
                    }, 0, comment.getCmntMbrMaskId().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyUserName = comment.getCmntMbrMaskId();
                }

                // The parent name and the content each follow two spaces. For example, an author
                // of 4 characters and a parent of 4 characters give a parent span from 6 to 10.
                // The grey colour on that span sets the parent apart from the dark author name.
                if (!TextUtils.isEmpty(comment.getPrtsBrndYn()) && comment.getPrtsBrndYn().equals("Y")) {
                    builder.append("  " + comment.getPrtsMastInflnrNm());
                    builder.append("  " + comment.getCmntCont());


                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.e("test", "ClickableSpan + :  ");
                            Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                            intent.putExtra("mbrNo", comment.getPrtsCmntMbrNo());
                            intent.putExtra("search_keyword", comment.getPrtsMastInflnrNm());
                            intent.putExtra("brandYn", true);
                            intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#999999"));
                        }
                    }, replyUserName.length() + 2, replyUserName.length() + 2 + comment.getPrtsMastInflnrNm().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod makes the author and parent spans respond to taps.
                    textUserId.setText(builder);
                    textUserId.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    builder.append("  " + comment.getPrtsCmntMbrMaskId());
                    builder.append("  " + comment.getCmntCont());

                    // Uses the same layout for a non-brand parent, with the parent's masked id and
                    // an item search.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.e("test", "ClickableSpan + :  ");
                            Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                            intent.putExtra("mbrNo", comment.getPrtsCmntMbrNo());
                            intent.putExtra("search_keyword", comment.getPrtsCmntMbrMaskId());
                            intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#999999"));
                        }
                    }, replyUserName.length() + 2, replyUserName.length() + 2 + comment.getPrtsCmntMbrMaskId().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    textUserId.setText(builder);
                    textUserId.setMovementMethod(LinkMovementMethod.getInstance());

                }


            } catch (Exception e) {
                // Any failure while building the line, such as a null name making length() throw,
                // falls back to the plain content text without links.
                Logger.e("test", e.toString());
                textUserId.setText(comment.getCmntCont());
            }
        }

        // A missing or empty time clears the field, so a recycled row shows no earlier time.
        if (comment.getCmntRegDtime() != null && !TextUtils.isEmpty(comment.getCmntRegDtime())) {
            showCommentTime();
        } else {
            txtTime.setText("");
        }


        textReppleAddComnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is no longer tied to an adapter item, so the tap is
                // ignored.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // selectPos stores the position from bind time, while the event carries the
                    // current adapter position and the row's height.
                    comment.setSelectPos(position);
                    EventBus.getDefault().post(new CommentAddEvent(comment, pos, constraintLayout.getHeight()));
                }
            }
        });


        llMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // The menu event carries the reply, its current position, the icon view as an
                    // anchor and the ownership flag.
                    EventBus.getDefault().post(new ReppleMenuEvent(comment, pos, false, llMenuIcon, isMine));
                }
            }
        });

        // Made visible first so a holder reused after a hidden row shows the button again.
        textReppleAddComnt.setVisibility(View.VISIBLE);
        if (addReplyHidden) {
            textReppleAddComnt.setVisibility(View.GONE);
        }

        return false;
    }


    /**
     * Read on the next bindData, so set it before binding.
     */
    public void setAddReplyHidden(boolean hidden) {
        this.addReplyHidden = hidden;
    }

    public void setLoginUserId(String userId) {
        this.loginUserId = userId;
    }


}
