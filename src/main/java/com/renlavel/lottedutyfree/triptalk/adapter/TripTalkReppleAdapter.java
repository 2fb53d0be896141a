/*
 * The adapter keeps a flat row list whose first row is the post and whose last row is the bottom
 * margin, with comments and their replies in between. Comment rows are inserted before the bottom
 * row or right under the post, and replies go after their parent's reply block. A deletion either
 * hides a parent that still has replies or removes rows. Each change updates the reply counts
 * stored in the parent comment data and sends a matching RecyclerView notification, and reply rows
 * look up their parent by number at bind time.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkContentViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkReppleViewDeth01Holder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkReppleViewHolder;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the comment screen: the post (105), then the comments (106), each followed by its
 * replies (comment depth "1"), then the bottom margin row (117) that shows the paging spinner.
 */
public class TripTalkReppleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_POST = 105;
    private static final int TYPE_COMMENT = 106;
    private static final int TYPE_REPLY = 107;
    private static final int TYPE_BOTTOM = 117;

    private final ArrayList<TripTalkBaseItem> moduleList = new ArrayList<>();
    private final EvtTripTalkBbList board;
    private final String memberNo;
    private final GlideRequests imageManager;

    public TripTalkReppleAdapter(EvtTripTalkBbList board, String memberNo, GlideRequests imageManager) {
        this.board = board;
        this.memberNo = memberNo;
        this.imageManager = imageManager;
        resetRows();
    }

    private void resetRows() {
        moduleList.clear();
        TripTalkBaseItem post = new TripTalkBaseItem(TYPE_POST);
        post.Number = 0;
        post.setData(board);
        moduleList.add(post);
        moduleList.add(new TripTalkBaseItem(TYPE_BOTTOM));
    }

    private static TripTalkBaseItem commentRow(EvtTripTalkBbCmntList comment) {
        // Only a depth of exactly "1" makes a reply row; any other value, null included, makes a
        // top-level comment row.
        TripTalkBaseItem row = new TripTalkBaseItem("1".equals(comment.getCmntDpth()) ? TYPE_REPLY : TYPE_COMMENT);
        row.setData(comment);
        return row;
    }

    /** Index of the bottom margin row, where appended comments go. */
    private int bottomIndex() {
        return moduleList.size() - 1;
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notifications.
     */
    public ArrayList<TripTalkBaseItem> getModuleList() {
        return moduleList;
    }

    public int getModuleCount() {
        return moduleList.size();
    }

    /** Number of comment and reply rows shown. */
    public int getReppleDepthCount() {
        int count = 0;
        for (TripTalkBaseItem row : moduleList) {
            if (row.getType() == TYPE_COMMENT || row.getType() == TYPE_REPLY) {
                count++;
            }
        }
        return count;
    }

    /** Replaces all comments with the first page. */
    public void setCommentList(List<EvtTripTalkBbCmntList> comments) {
        resetRows();
        if (comments != null) {
            for (EvtTripTalkBbCmntList comment : comments) {
                // Inserting at the bottom index each time keeps arrival order. After resetRows the
                // bottom row is at 1; the first comment goes to 1 and pushes it to 2, where the
                // next comment goes.
                moduleList.add(bottomIndex(), commentRow(comment));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page. Comments whose number is in postedKeys were written on this screen and are
     * already shown, so they are skipped.
     */
    public void appendComments(List<EvtTripTalkBbCmntList> comments, List<String> postedKeys) {
        if (comments == null || comments.isEmpty()) {
            return;
        }
        // Appended rows form one run starting at the old bottom index, so a single range insert
        // covers them. If every comment was skipped, the range is empty.
        int start = bottomIndex();
        int added = 0;
        for (EvtTripTalkBbCmntList comment : comments) {
            // Matching is by comment number, so a comment written here that comes back in a later
            // page shows only once.
            if (postedKeys != null && postedKeys.contains(comment.getCmntNo())) {
                continue;
            }
            moduleList.add(bottomIndex(), commentRow(comment));
            added++;
        }
        notifyItemRangeInserted(start, added);
    }

    /** Adds a new comment after the last one (the whole list has been loaded). */
    public void insertComment(EvtTripTalkBbCmntList comment) {
        int index = bottomIndex();
        moduleList.add(index, commentRow(comment));
        notifyItemInserted(index);
    }

    /** Adds a new comment right under the post. */
    public void prependComment(EvtTripTalkBbCmntList comment) {
        // Index 1 is directly below the post, ahead of every loaded comment.
        moduleList.add(1, commentRow(comment));
        notifyItemInserted(1);
    }

    /**
     * Adds a reply at the end of the reply block of the comment at parentPosition, raises the
     * parent's reply count and scrolls the list to the new row.
     */
    public void addReppleDepth01(EvtTripTalkBbCmntList reply, int parentPosition, RecyclerView recyclerView) {
        int index = parentPosition + 1;
        // Walk past the replies already under the parent: a parent at 3 with replies at 4 and 5
        // gives index 6. Stopping at the bottom row keeps the reply above it.
        while (index < bottomIndex() && moduleList.get(index).getType() == TYPE_REPLY) {
            index++;
        }
        // The count is raised only for a valid comment row, but the reply is inserted either way.
        // A missing or non-numeric count reads as 0 and so becomes "1".
        if (parentPosition > 0 && parentPosition < moduleList.size()
                && moduleList.get(parentPosition).getData() instanceof EvtTripTalkBbCmntList) {
            EvtTripTalkBbCmntList parent = (EvtTripTalkBbCmntList) moduleList.get(parentPosition).getData();
            parent.setChildCnt(String.valueOf(parseCount(parent.getChildCnt()) + 1));
        }
        TripTalkBaseItem row = new TripTalkBaseItem(TYPE_REPLY);
        row.setData(reply);
        moduleList.add(index, row);
        notifyItemInserted(index);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(index);
        }
    }

    /**
     * Removes the comment at position. A top-level comment that still has replies stays as a
     * hidden comment (display flag "N") above them; otherwise its row goes. A reply lowers its
     * parent's count, and a hidden parent left without replies goes with it.
     */
    public void onCommentDeleted(int position, boolean isComment) {
        // Positions of the post and the bottom row are ignored, so only comment and reply rows are
        // handled.
        if (position <= 0 || position >= bottomIndex()) {
            return;
        }
        EvtTripTalkBbCmntList deleted = (EvtTripTalkBbCmntList) moduleList.get(position).getData();
        if (isComment) {
            // The hidden parent and its whole reply block are rebound, so the reply rows recompute
            // parentHidden and pass it to setAddReplyHidden.
            if (parseCount(deleted.getChildCnt()) > 0) {
                deleted.setDispYn("N");
                int replies = 0;
                while (position + 1 + replies < bottomIndex()
                        && moduleList.get(position + 1 + replies).getType() == TYPE_REPLY) {
                    replies++;
                }
                notifyItemRangeChanged(position, replies + 1);
            } else {
                // A comment without replies is removed outright, and the later rows move up by
                // one.
                moduleList.remove(position);
                notifyItemRemoved(position);
            }
            return;
        }

        // The parent is found by number among top-level rows; when none matches, only the reply
        // row is removed.
        int parentPosition = findComment(deleted.getPrtsCmntNo());
        EvtTripTalkBbCmntList parent = parentPosition == -1 ? null
                : (EvtTripTalkBbCmntList) moduleList.get(parentPosition).getData();
        if (parent != null) {
            // Clamped at 0, so a count that was already 0 or unreadable does not go negative.
            parent.setChildCnt(String.valueOf(Math.max(0, parseCount(parent.getChildCnt()) - 1)));
        }
        // The parent sits above the reply, so removing the reply leaves parentPosition valid for
        // the second removal.
        moduleList.remove(position);
        notifyItemRemoved(position);
        if (parent != null && parseCount(parent.getChildCnt()) == 0 && "N".equals(parent.getDispYn())) {
            moduleList.remove(parentPosition);
            notifyItemRemoved(parentPosition);
        }
    }

    private int findComment(String commentNo) {
        // An empty number matches no row. Only top-level comment rows are searched, so a reply's
        // number is never found.
        if (TextUtils.isEmpty(commentNo)) {
            return -1;
        }
        for (int i = 0; i < moduleList.size(); i++) {
            TripTalkBaseItem row = moduleList.get(i);
            if (row.getType() == TYPE_COMMENT
                    && commentNo.equals(((EvtTripTalkBbCmntList) row.getData()).getCmntNo())) {
                return i;
            }
        }
        return -1;
    }

    private static int parseCount(String count) {
        try {
            // Empty, null and non-numeric counts all read as 0.
            return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return moduleList.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_POST:
                return TripTalkContentViewHolder.create(parent);
            case TYPE_COMMENT:
                return TripTalkReppleViewHolder.create(parent);
            case TYPE_REPLY:
                return TripTalkReppleViewDeth01Holder.create(parent);
            default:
                // The bottom margin holder also covers any view type not listed above.
                return TripTalkBottomMarginViewHolder.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripTalkBaseItem row = moduleList.get(position);
        if (holder instanceof TripTalkContentViewHolder) {
            ((TripTalkContentViewHolder) holder).bindData(row.getData(), position);
        } else if (holder instanceof TripTalkReppleViewHolder) {
            TripTalkReppleViewHolder commentHolder = (TripTalkReppleViewHolder) holder;
            commentHolder.setCurrentMbrNo(memberNo);
            commentHolder.bindData(row.getData(), position);
        } else if (holder instanceof TripTalkReppleViewDeth01Holder) {
            TripTalkReppleViewDeth01Holder replyHolder = (TripTalkReppleViewDeth01Holder) holder;
            EvtTripTalkBbCmntList reply = (EvtTripTalkBbCmntList) row.getData();
            // This is checked on every bind by a linear scan, since the parent can become hidden
            // after the reply was first shown.
            int parentPosition = findComment(reply.getPrtsCmntNo());
            boolean parentHidden = parentPosition != -1
                    && "N".equals(((EvtTripTalkBbCmntList) moduleList.get(parentPosition).getData()).getDispYn());
            replyHolder.setLoginUserId(memberNo);
            replyHolder.setAddReplyHidden(parentHidden);
            replyHolder.bindData(reply, position);
        } else if (holder instanceof TripTalkBottomMarginViewHolder) {
            TripTalkBottomMarginViewHolder bottomHolder = (TripTalkBottomMarginViewHolder) holder;
            bottomHolder.setImageManager(imageManager);
            bottomHolder.bindData(null, position);
        }
    }
}
