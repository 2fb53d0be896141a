/*
 * Shows the empty state of a TripTalk notification list, picking its icon and message from a type
 * set on the holder. The bound object and position are ignored, so setEmptyType must be called
 * before bindData for a non-default type to appear.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

/**
 * @description : 여행부 tok 알림 미등록 화면(댓글 or 메세지)을 보여주는 뷰 홀더
 */
public class TripTalkNotiEmptyViewHolder extends TriptalkBaseViewHolder {
    @BindView(R.id.image_noti_icon)
    ImageView imageNotiIcon;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.constraint_root)
    ConstraintLayout constraintRoot;

    /**
     * Any nonzero value, negatives included, selects the message variant.
     */
    private int emptyType=0;//0은 댓글 미등록 화면, 그 외는 메세지 미등록 화면

    /**
     * Instantiates a new view holder
     *
     * @param view the view
     */
    public TripTalkNotiEmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the parent supplies layout params while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.triptalk_noti_empty_view, viewGroup,
                false);
        return new TripTalkNotiEmptyViewHolder(view);
    }


    @Override
    public boolean bindData(Object object, int pos) {

        // Both branches set icon and text, so a recycled holder switched between types keeps
        // nothing from the other; getText returns the resource as a CharSequence, keeping any
        // styling in it.
        if(emptyType==0){
            imageNotiIcon.setImageResource(R.drawable.icon_list_like);
            textEmpty.setText(textEmpty.getContext().getResources().getText(R.string.triptalk_empty_noti_recommnt));
        }else{
            imageNotiIcon.setImageResource(R.drawable.icon_list_comments);
            textEmpty.setText(textEmpty.getContext().getResources().getText(R.string.triptalk_empty_noti_message));
        }
        return false;
    }

    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
    }
}
