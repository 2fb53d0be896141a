/*
 * Shows survey question-and-answer pairs in a RecyclerView, at most three of them.
 * onCreateViewHolder inflates a row, and the inner holder looks up its two TextViews once;
 * onBindViewHolder reads the survey item name and answer name at the position and passes both to
 * bindTexts.
 */
package app.review2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasAnsInfoList;

import java.util.ArrayList;
import java.util.List;

public class AnsInfoAdapter extends RecyclerView.Adapter {
  private List<PrdasAnsInfoList> infoList = new ArrayList<>();
  public AnsInfoAdapter(List<PrdasAnsInfoList> ansInfoList){
    // Keeps the caller's list by reference, so later changes to it appear on the next bind.
    this.infoList = ansInfoList;
  }

  @Override
  public int getItemCount() {
    // Caps the row count at three: five answers give positions 0 to 2 only, while two answers give
    // both.
    return infoList.size() > 3 ? 3 : infoList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders of any other type are left unbound.
    if(holder instanceof AnsInfoViewHolder){
      AnsInfoViewHolder myHolder = (AnsInfoViewHolder)holder;
      myHolder.bindTexts(infoList.get(position).getDispSurvItemNm(),infoList.get(position).getAnsItemNm());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.itemReviewAnswerInfo,parent,false);
    return new AnsInfoViewHolder(view);
  }

  class AnsInfoViewHolder extends RecyclerView.ViewHolder{

    private TextView surveyNameView,answerView;

    public AnsInfoViewHolder(View itemView) {
      super(itemView);
      surveyNameView = (TextView)itemView.findViewById(ResourceIds.tvSurveyItemName);
      answerView = itemView.findViewById(ResourceIds.tvAnswerItemName);
    }

    public void bindTexts(String assNameText, String answerText) {
      surveyNameView.setText(assNameText);
      answerView.setText(answerText);
    }
  }

}
