/*
 * Shows one row of the popular search word list in a RecyclerView. newInstance inflates the
 * search_public layout and wraps it in this holder, and bindView fills the row from the pos-th
 * Query in the SearchList's pop-word data. A row hides its container when that data chain is null
 * or its query list is empty. Tapping a shown row posts a SearchInfo carrying the keyword on the
 * default EventBus.
 */
package com.renlavel.lottedutyfree.search.module;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.link.SearchInfo;
import com.renlavel.lottedutyfree.search.model.Query;
import com.renlavel.lottedutyfree.search.model.SearchList;
import com.renlavel.lottedutyfree.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class PublicTypeHolder extends SearchHolderBase{

	TextView text_public;
	TextView text_No;
	
	public PublicTypeHolder(View itemView) {
		super(itemView);
		text_public = (TextView)itemView.findViewById(R.id.tv_search_public_goods);
		text_No = (TextView)itemView.findViewById(R.id.tv_search_public_no);
	}
	
	@Override
	public void bindView(SearchList bean, int pos) {
		if(bean.getPopWordList()==null || bean.getPopWordList().getSimpleJson()==null
				|| bean.getPopWordList().getSimpleJson().getData()==null){
			itemView.findViewById(R.id.ll_search_public_container).setVisibility(View.GONE);
			return;
		}
		if(bean.getPopWordList().getSimpleJson().getData().getQuery()==null 
				|| bean.getPopWordList().getSimpleJson().getData().getQuery().size()<=0){
			itemView.findViewById(R.id.ll_search_public_container).setVisibility(View.GONE);
		}else{
			// Holders are reused, so visibility is set back explicitly because an earlier bind may
			// have hidden the container.
			itemView.findViewById(R.id.ll_search_public_container).setVisibility(View.VISIBLE);
			// pos is used directly as the index into the query list, so the adapter position must
			// match the query index.
			Query query = (Query) bean.getPopWordList().getSimpleJson().getData().getQuery().get(pos);
			String  prefixNo = query.getId()+".";
			final String keyWord = query.getContent();
			// Ids below 4 get both the number and the keyword in red; for example, id 2 shows a
			// red "2." next to a red keyword, while id 5 shows plain text.
			if(query.getId()<4){
				text_No.setText(TextUtil.setWordColor(prefixNo, "#f11d13"));
				text_No.setTypeface(null,Typeface.ITALIC);
				
				text_public.setText(TextUtil.setWordColor(keyWord, "#f11d13"));
				text_public.setTypeface(null,Typeface.NORMAL);
			}else{
				text_No.setText(prefixNo);
				text_No.setTypeface(null,Typeface.ITALIC);
				
				text_public.setText(keyWord);
				text_public.setTypeface(null,Typeface.NORMAL);
			}
			
			// The listener is replaced on each bind so that it captures this row's keyword rather
			// than the keyword of an earlier bind.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					EventBus.getDefault().post(new SearchInfo(keyWord));
					
				}
			});
		}
		
	}
	
	public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_public, parent, false);
		PublicTypeHolder holder = new PublicTypeHolder(view);
		return holder;
	}
}
