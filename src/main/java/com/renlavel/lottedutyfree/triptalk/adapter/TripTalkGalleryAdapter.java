/*
 * Shows gallery media in a grid and lets the user pick items in a numbered order, which the caller
 * reads back through getSelectedItems. Each bind checks that the file exists, wires two tap
 * handlers, draws the pick number, loads a thumbnail and, for videos, reads the pixel size from
 * the file into the MediaFile. Taps on llPhoto add or toggle a pick after the count, screenshot,
 * video and duration rules pass. Taps on llPhotoSelect remove a pick and renumber the later ones.
 * selectedItems and selectedVideoCount are shared by both handlers and by clearSelection,
 * resetSelection and setItems, and the confirm button follows whether anything is picked.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.file.utils.TimeUtils;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Grid adapter for picking gallery media with numbered, ordered selection. It allows at most
 * maxSelectCount items, of which at most maxVideoCount can be videos. getMediaType() is MediaStore's
 * code: images (1) and videos (3) load thumbnails, audio (2) and videos show a play time, and videos
 * are held to the video rules.
 */
public class TripTalkGalleryAdapter extends RecyclerView.Adapter<TripTalkGalleryAdapter.ItemViewHolder> {
    // 하나의 바텀시트에서 최대 선택할수 있는 카운트
    private static int maxSelectCount = 10;

    // 하나의 바텀시트에서 최대 선택할수 있는 동영상 카운트
    private static int maxVideoCount = 1;

    /**
     * The list shown in the grid; setItems replaces it by reference, and the tap handlers index
     * into it by adapter position.
     */
    private ArrayList<MediaFile> items = new ArrayList<>();
    /**
     * Holds the picks in the order they were added. contains and indexOf test membership, so it
     * follows MediaFile.equals.
     */
    private ArrayList<MediaFile> selectedItems = new ArrayList<>();
    private Context context;
    private GlideRequests glideRequests;
    /**
     * Only ever 0 or 1 in this class. It is set on a video pick and cleared when that pick is
     * removed or refused.
     */
    private int selectedVideoCount = 0;
    /**
     * Fallback values written into a video's size when the file reports no width or height.
     */
    private int defaultWidth = 1080;
    private int defaultHeight = 1920;
    /**
     * May be null, so every update checks it first.
     */
    private TextView confirmButton;

    /**
     * Height given to each new cell's root in onCreateViewHolder; it stays 0 until setItemHeight
     * is called, so that call must come before the list creates cells.
     */
    private int itemHeight = 0;

    /**
     * Keeps the context for alert strings, the Glide requests for thumbnails, and the button whose
     * enabled state tracks the selection.
     */
    public TripTalkGalleryAdapter(Activity context, int displayMetricsWidth, GlideRequests glideRequests, TextView confirmButton) {
        this.context = context;
        this.glideRequests = glideRequests;
        this.confirmButton = confirmButton;
        // the item height is applied through setItemHeight, not taken from this value
        int halfWidth = displayMetricsWidth / 2;
    }

    /**
     * Shows a one-button dialog on the tapped view's context; the button only dismisses it, and
     * the refused tap leaves the selection as it was.
     */
    private void showAlert(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<MediaFile> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Missing files and directories get an empty, unselectable cell and return before either tap
     * handler is set.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MediaFile mediaItem = items.get(position);

        File fileInSamePackage = new File(mediaItem.getPath());
        if (fileInSamePackage.isDirectory() || !fileInSamePackage.exists()) {
            if (AppConfig.locationEnabled) {
                Logger.b("TripTalkGalleryAdapter", "onBindViewHolder 1 fileInSamePackage.isDirectory()  : " + fileInSamePackage.isDirectory());
                Logger.b("TripTalkGalleryAdapter", "onBindViewHolder 2 !fileInSamePackage.exists() : " + !fileInSamePackage.exists());
                Logger.b("TripTalkGalleryAdapter", "onBindViewHolder 3 mediaFile.getPath(): " + mediaItem.getPath());

            }
            // Clearing the Glide request keeps a recycled cell from later receiving a thumbnail
            // meant for its former item.
            glideRequests.clear(holder.imagePhoto);
            holder.imagePhoto.setImageDrawable(null);
            holder.imageNoCheck.setVisibility(View.VISIBLE);
            holder.textSelectCount.setVisibility(View.GONE);
            holder.llPhotoSelect.setVisibility(View.GONE);
            holder.textPlayTime.setVisibility(View.GONE);
            return;
        }

        holder.llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, since the bound position can go stale;
                // NO_POSITION means the cell is no longer bound to an item.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // Checked before the toggle, so with 10 picks (the default) a tap on an already
                // picked item also stops here; llPhotoSelect still removes picks.
                if (selectedItems.size() >= maxSelectCount) {
                    showAlert(v.getContext(), context.getString(R.string.triptalk_register_upto_10));
                    return;
                }

                // Type 1 items whose lower-cased name starts with screenshot_ are refused, so
                // Screenshot_x.png is refused as well.
                if (items.get(adapterPosition).getMediaType() == 1) {
                    if (items.get(adapterPosition).getName().toLowerCase().startsWith("screenshot_")) {
                        showAlert(v.getContext(), context.getString(R.string.triptalk_register_no_screenshot));
                        return;
                    }
                }


                if (items.get(adapterPosition).getMediaType() == 3) {
                    // Once a video is selected, any tap here on a video, the selected
                    // one included, stops at this alert. llPhotoSelect is the path that clears it.
                    if (selectedVideoCount >= maxVideoCount) {
                        showAlert(v.getContext(), context.getString(R.string.triptalk_can_register_1_video));
                        return;
                    }

                    // Claimed before the duration checks; each refusal below sets it back to 0 so
                    // a refused video does not block the next one.
                    selectedVideoCount = 1;

                    // Allowed durations run from 3000 to 60000 inclusive in getDuration's units:
                    // 2999 and 60001 are refused, 3000 and 60000 pass.
                    if (items.get(adapterPosition).getDuration() < 3000) {
                        selectedVideoCount = 0;
                        showAlert(v.getContext(), context.getString(R.string.triptalk_movies_registered_count));
                        return;
                    }

                    if (items.get(adapterPosition).getDuration() > 60000) {
                        selectedVideoCount = 0;
                        showAlert(v.getContext(), context.getString(R.string.triptalk_registered_up_to_1_minute));
                        return;
                    }

                }


                // The index is 1-based and equals the list size after the add: with two picks, a
                // third gets 3, which the bind shows in textSelectCount.
                if (selectedItems.size() == 0) {
                    selectedItems.add(items.get(adapterPosition));
                    selectedItems.get(selectedItems.size() - 1).setIndex(selectedItems.size());
                    notifyItemChanged(adapterPosition);
                } else {
                    // A picked item tapped again is removed, and only its own cell is redrawn.
                    if (selectedItems.contains(items.get(adapterPosition))) {
                        selectedItems.remove(items.get(adapterPosition));
                        notifyItemChanged(adapterPosition);

                        if (items.get(adapterPosition).getMediaType() == 3) {
                            selectedVideoCount = 0;
                        }
                    } else {
                        selectedItems.add(items.get(adapterPosition));
                        selectedItems.get(selectedItems.size() - 1).setIndex(selectedItems.size());

                        notifyItemChanged(adapterPosition);

                    }
                }

                // Enabled exactly when at least one item is picked after this tap.
                if (confirmButton != null) {
                    if (selectedItems.size() == 0) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
            }
        });


        // Removes a pick through its number badge and closes the gap in the numbering.
        holder.llPhotoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                if (selectedItems.size() == 0) {
                    return;
                }

                // -1 means this cell's item is not picked, so the tap does nothing.
                int indexitem = selectedItems.indexOf(items.get(adapterPosition));
                if (indexitem == -1) {
                    return;
                }

                try {
                    // Kept before removal so later picks can be shifted down. Example: A=1, B=2,
                    // C=3; removing B gives removeIndex 2, so C becomes 2 and its cell is redrawn
                    // while A keeps 1.
                    int removeIndex = selectedItems.get(indexitem).getIndex();

                    if (items.get(adapterPosition).getMediaType() == 3) {
                        selectedVideoCount = 0;
                    }

                    selectedItems.remove(items.get(adapterPosition));

                    if (selectedItems.size() != 0) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (removeIndex < selectedItems.get(i).getIndex()) {
                                int index = selectedItems.get(i).getIndex() - 1;
                                selectedItems.get(i).setIndex(index);
                                // items.indexOf finds the shifted pick's cell so its badge is
                                // redrawn with the new number.
                                int itemPosition = items.indexOf(selectedItems.get(i));
                                notifyItemChanged(itemPosition);
                            }
                        }
                    } else {
                        // On this path the button is only touched when the last pick goes, which
                        // turns it off.
                        if (confirmButton != null) {
                            if (selectedItems.size() == 0) {
                                confirmButton.setEnabled(false);
                            } else {
                                confirmButton.setEnabled(true);
                            }
                        }
                    }
                    // Redraws the tapped cell without its badge.
                    notifyItemChanged(adapterPosition);
                } catch (Exception e) {
                    Logger.e("TripTalkGalleryAdapter", e.toString());
                }
            }
        });

        // Picked cells hide the unchecked mark and show the stored index; unpicked cells show the
        // mark and hide the badge.
        if (selectedItems.contains(mediaItem)) {
            holder.imageNoCheck.setVisibility(View.GONE);
            holder.textSelectCount.setVisibility(View.VISIBLE);
            holder.llPhotoSelect.setVisibility(View.VISIBLE);

            int index = selectedItems.indexOf(mediaItem);
            holder.textSelectCount.setText(selectedItems.get(index).getIndex() + "");
        } else {
            holder.imageNoCheck.setVisibility(View.VISIBLE);
            holder.textSelectCount.setVisibility(View.GONE);
            holder.llPhotoSelect.setVisibility(View.GONE);
        }

        if (mediaItem.getMediaType() == 3 || mediaItem.getMediaType() == 1) {
            // AT_LEAST downsampling keeps the decoded thumbnail at least as large as the target
            // view, with the loading drawable shown until it arrives.
            GlideRequest<Drawable> dBuilder = glideRequests.load(mediaItem.getPath());
            dBuilder.downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.AT_LEAST);
            dBuilder.placeholder(R.drawable.img_loading);
            dBuilder.into(holder.imagePhoto);

            // Video dimensions are read from the file on every bind of a video.
            if (mediaItem.getMediaType() == 3) {
                FileInputStream fis = null;
                MediaMetadataRetriever metaRetriever = null;
                try {
                    metaRetriever = new MediaMetadataRetriever();
                    // The retriever reads through the file's descriptor; both the retriever and
                    // the stream are released in finally even if a step throws.
                    fis = new FileInputStream(new File(mediaItem.getPath()).getAbsolutePath());
                    metaRetriever.setDataSource(fis.getFD());

                    String originWidth = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String originHeight = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                    if (AppConfig.locationEnabled) {
                        Logger.e("TripTalkGalleryAdapter", "MediaMetadataRetriever originWidth : " + originWidth + "  originHeight :  " + originHeight);
                    }
                    String year = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);


                    // Rotation is in degrees. Example: a 1920x1080 clip with rotation 90 is read
                    // as 1080 wide and 1920 high, and is then marked vertical.
                    if (!TextUtils.isEmpty(year)) {
                        if (year.equals("90") || year.equals("270")) {//비디오가 회전된 경우는 높이 넓이를 반대로 계산한다.
                            originWidth = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            originHeight = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        }
                    }

                    if (AppConfig.locationEnabled) {
                        Logger.e("TripTalkGalleryAdapter", "MediaMetadataRetriever METADATA_KEY_VIDEO_ROTATION : " + year);
                    }

                    metaRetriever.release();

                    // vertical is true when height exceeds width; the selection lives in
                    // selectedItems.
                    if (TextUtils.isEmpty(originHeight) || TextUtils.isEmpty(originWidth)) {
                        mediaItem.setHeight(defaultWidth);
                        mediaItem.setWidth(defaultHeight);
                        mediaItem.setVertical(false);

                    } else {
                        // Long.parseLong throws on a non-numeric value, which ends in the outer
                        // catch with the MediaFile's size left as it was.
                        mediaItem.setHeight(Long.parseLong(originHeight));
                        mediaItem.setWidth(Long.parseLong(originWidth));

                        try {
                            // A failed parse here only sets vertical to false; the size has
                            // already been stored.
                            if (Integer.valueOf(originHeight) > Integer.valueOf(originWidth)) {
                                mediaItem.setVertical(true);
                            } else {
                                mediaItem.setVertical(false);
                            }
                        } catch (Exception numberFormatException) {
                            mediaItem.setVertical(false);
                            Logger.b("TripTalkGalleryAdapter", numberFormatException.toString());
                        }
                    }

                    try {
                        // Square videos also count as vertical, so 1080x1080 sets vertical true.
                        // When a size was empty, this parse throws and the catch below only logs.
                        if (Integer.valueOf(originHeight).intValue() == Integer.valueOf(originWidth).intValue()) {
                            mediaItem.setVertical(true);
                        }
                        if (!TextUtils.isEmpty(year)) {
                            if (!TextUtils.isEmpty(year)) {
                                if (year.equals("90") || year.equals("270")) {

                                }
                            }
                        }

                        if (AppConfig.locationEnabled) {
                            Logger.b("TripTalkGalleryAdapter", "SetEvtTripTalkBbReg mediaFile : getWidth " + mediaItem.getWidth() + "  mediaFile getHeight : " + mediaItem.getHeight());
                            Logger.b("TripTalkGalleryAdapter", "SetEvtTripTalkBbReg mediaFile getVertical : " + mediaItem.isVertical());
                        }
                    } catch (Exception numberFormatException) {
                        Logger.b("TripTalkGalleryAdapter", numberFormatException.toString());
                    }
                } catch (Exception e) {
                    Logger.b("TripTalkGalleryAdapter", e.toString());
                } finally {
                    if (metaRetriever != null) {
                        try {
                            metaRetriever.release();
                        } catch (Exception e) {
                            Logger.b("TripTalkGalleryAdapter", e.toString());
                        }
                    }
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Hiding the label for other types keeps a recycled cell from showing a previous item's
        // time.
        if ((mediaItem.getMediaType() == 3) || (mediaItem.getMediaType() == 2)) {
            holder.textPlayTime.setVisibility(View.VISIBLE);
            holder.textPlayTime.setText(TimeUtils.getDuration(mediaItem.getDuration()));
        } else {
            holder.textPlayTime.setVisibility(View.GONE);
        }

        holder.llPhoto.setTag(position);
        holder.llPhotoSelect.setTag(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent for layout params but without attaching, as RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_gallery_item, parent, false);

        // Every new cell gets itemHeight as its root height in pixels, so a value of 0 leaves the
        // cell with no height.
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraint_root);
        constraintLayout.getLayoutParams().height = itemHeight;
        constraintLayout.requestLayout();

        return new ItemViewHolder(view);
    }

    /**
     * Copies the picks first because resetSelection empties the list the redraw loop needs; each
     * former pick's cell is then redrawn without its badge.
     */
    public void clearSelection() {
        ArrayList<MediaFile> tmpSelections = new ArrayList<>(selectedItems);
        resetSelection();
        for (int i = 0; i < tmpSelections.size(); i++) {
            notifyItemChanged(items.indexOf(tmpSelections.get(i)));
        }
    }

    /**
     * Clears the picks and the video slot and disables the button without redrawing any cell;
     * clearSelection is the path that also updates the picked cells.
     */
    public void resetSelection() {
        selectedItems.clear();
        selectedVideoCount = 0;
        if (confirmButton != null) {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Replaces the list and drops all picks along with the video slot; the button state and any
     * redraw are left to the caller.
     */
    public void setItems(ArrayList<MediaFile> items) {
        selectedItems.clear();
        selectedVideoCount = 0;
        this.items = items;
    }

    /**
     * Holds one cell's views; ButterKnife.bind fills the annotated fields from itemView through
     * the matching binding class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_photo_select) LinearLayout llPhotoSelect;
        @BindView(R.id.ll_photo) LinearLayout llPhoto;
        @BindView(R.id.image_photo) ImageView imagePhoto;
        @BindView(R.id.image_no_check) ImageView imageNoCheck;
        @BindView(R.id.text_select_count) TextView textSelectCount;
        @BindView(R.id.text_play_time) TextView textPlayTime;
        @BindView(R.id.constraint_root) ConstraintLayout constraintLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Affects only cells created after the call, since onCreateViewHolder reads it and existing
     * cells keep their height.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;

    }
}
