/*
 * Backs brand grids with a mixed list of model objects and "nomore" filler strings, padding the
 * last row so every row is full and limiting the visible count to 15 until view-more. getView
 * inflates or reuses the item layout, asks the subclass for a StoreViewHolder, wires the click to
 * onItemClick, and either binds data or shows the filler placeholder. baseUrl is shared with
 * holders as the prefix for image paths, so it must be set before cells are drawn.
 */
package com.renlavel.lottedutyfree.category.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.model.DispConrContImgInfo;
import com.renlavel.lottedutyfree.category.model.DispConrGrpInfoLst;

import java.util.ArrayList;
import java.util.List;

public abstract class StoreGridAdapter extends BaseAdapter {
    private final String TAG = StoreGridAdapter.class.getSimpleName();
    /**
     * Holds model objects followed by "nomore" strings used as padding cells; getView tells them
     * apart by type.
     */
    private List<Object> dataSet = new ArrayList<>(50);
    private boolean viewMore = false;
    protected String baseUrl;
    private int item_layout_resource_id = 0;
    /**
     * Must be positive by the time setDataSet runs, since it is the divisor for the padding
     * remainder.
     */
    private int columnCount = 0;

    public StoreGridAdapter(int item_layout_resource_id, int columnCount) {
        this.item_layout_resource_id = item_layout_resource_id;
        this.columnCount = columnCount;
    }

    public int getRealCount() {
        return (dataSet != null) ? dataSet.size() : 0;
    }

    /**
     * 현재 화면에 정해진 행열 갯수 이상으로 아이템이 추가되었는지 여부를 체크
     *
     * @return boolean 정해진 아이템 개수 이상이 추가 되었는지 여부
     */
    public boolean isHaveMoreItem() {
        return (getRealCount() > 15);
    }

    /**
     * view more
     */
    public void viewMore() {
        viewMore = true;
        notifyDataSetChanged();
    }

    /**
     * view less
     */
    public void viewLess() {
        viewMore = false;
        notifyDataSetChanged();
    }

    /**
     * set data for adapter
     *
     * @param dataSet data
     * @param <T>     접점, 스페셜 브랜드 구분
     */
    public <T> void setDataSet(List<T> dataSet) {

        // Appends rather than replaces. Trailing fillers from the last call are removed first, so
        // padding never ends up between real items.
        if (dataSet != null) {
            while (!this.dataSet.isEmpty() && "nomore".equals(this.dataSet.get(this.dataSet.size() - 1))) {
                this.dataSet.remove(this.dataSet.size() - 1);
            }
            this.dataSet.addAll(dataSet);
        } else {
            this.dataSet = new ArrayList<>();
        }

        // 마지막 행의 빈 칸을 "nomore" 항목으로 채움
        int currentSize = this.dataSet.size();
        // Example with 3 columns: 4 items plus 2 fillers, then 3 new items, gives 7 after
        // stripping and a remainder of 1, so 2 fillers are added for 9 cells. A remainder of 0
        // adds none.
        int remain = currentSize % columnCount;
        if (remain > 0) {
            remain = (columnCount - remain);
        }
        for (int i = 0; i < remain; i++){
            this.dataSet.add("nomore");
        }

    }

    /**
     * item count
     *
     * @return view size
     */
    @Override
    public int getCount() {
        if (dataSet != null) {
            int currentSize = dataSet.size();
            // Up to 15 cells are shown, which with three columns is five full rows; the rest
            // appear after viewMore().
            if (currentSize <= 15) {
                return currentSize;
            } else if (currentSize > 15) {
                return (viewMore) ? currentSize : 15;
            } else {
                return (viewMore) ? currentSize : 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (convertView == null) {
            convertView = inflater.inflate(item_layout_resource_id, parent, false);
        }

        // A new holder is made on every call, even for a reused view, so the holder's fields
        // always point at the views of this convertView.
        StoreViewHolder holder = onCreateViewHolder(convertView);
        convertView.setTag(holder);

        // The listener is reset each time because a reused view now shows this position. The
        // item is looked up at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, v, getItem(position));
            }
        });

        Object data = getItem(position);

        // Only the two model types are bound; anything else, in practice the "nomore" padding
        // string, gets the placeholder.
        if (data instanceof DispConrGrpInfoLst || data instanceof DispConrContImgInfo) {
            holder.bindData(data);
        }else{
            holder.noMoreData();
        }

        return convertView;
    }

    abstract StoreViewHolder onCreateViewHolder(View view);

    protected abstract void onItemClick(int position, View view, Object data);

    abstract class StoreViewHolder {
        protected View itemView;
        protected ImageView brandBackImage;
        protected ImageView brandImage;
        protected ViewGroup nomoreImage;

        public StoreViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
            brandBackImage = itemView.findViewById(R.id.brand_back_image);
            brandImage = itemView.findViewById(R.id.brand_image);
            nomoreImage = itemView.findViewById(R.id.nomore_image);
        }

        public abstract void bindData(Object data);

        /**
         * Each view is null-checked because a layout may lack one of the three ids. The
         * placeholder group is shown and both images hidden.
         */
        public void noMoreData(){

            if (brandBackImage != null) {
                brandBackImage.setVisibility((View.GONE));
            }

            if(brandImage != null){
                brandImage.setVisibility((View.GONE));
            }

            if(nomoreImage != null){
                nomoreImage.setVisibility((View.VISIBLE));
            }
        }
    }

    public boolean isViewMore() {
        return viewMore;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
