/*
 * Shows up to four survey answers in a RecyclerView using SurveyItemViewHolder. Both
 * onBindViewHolder overloads end in bindAnswerItem: a full bind passes the shared empty payload
 * list, while a partial bind forwards RecyclerView's payloads so the holder can update only what
 * changed.
 */
package app.review2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.SurvAnsInfoList;

import java.util.ArrayList;
import java.util.List;

import productreview.SurveyItemViewHolder;

public class SurvAnsAdapter extends RecyclerView.Adapter<SurveyItemViewHolder> {
  public static final ArrayList emptyPayloads = new ArrayList<>();

  private List<SurvAnsInfoList> answers;

  public SurvAnsAdapter(List<SurvAnsInfoList> answers){
    // Keeps the caller's list by reference; it must not be null, since getItemCount reads its
    // size.
    this.answers = answers;
  }

  @Override
  public void onBindViewHolder(SurveyItemViewHolder holder, int position) {
    bindAnswer(holder,position);
  }

  private void bindAnswerItem(SurveyItemViewHolder holder, int position, List payloads){
    holder.bind(answers.get(position),payloads);
  }

  public void bindAnswer(SurveyItemViewHolder holder, int position){
    bindAnswerItem(holder,position,emptyPayloads);
  }

  public void bindAnswerWithPayloads(SurveyItemViewHolder holder, int position, List payloads){
    bindAnswerItem(holder,position,payloads);
  }

  @Override
  public SurveyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return (SurveyItemViewHolder) SurveyItemViewHolder.Companion.create(parent);
  }

  @Override
  public void onBindViewHolder(SurveyItemViewHolder holder, int position, List payloads) {
    bindAnswerWithPayloads(holder,position,payloads);
  }


  public void setAnswers(List<SurvAnsInfoList> answers) {
    this.answers = answers;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Caps the rows at four: six answers show positions 0 to 3 only.
    return answers.size() > 4 ? 4 : answers.size();
  }
}
