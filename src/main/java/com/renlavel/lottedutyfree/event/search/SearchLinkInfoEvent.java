package com.renlavel.lottedutyfree.event.search;

import android.view.View;

import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;

/**
 * A keyword link tapped in a trip talk list (hashtag, place, brand or product). It carries the
 * keyword, the view it was tapped in, the tag view or start x the keyword animation starts from,
 * the picked row and whether the search field is cleared after the pick. A null keyword asks for
 * the next page of the current search.
 */
public class SearchLinkInfoEvent {

    private final String keyword;
    private View sourceView;
    private View tagView;
    private float startX;
    private ListSelectEvent listSelectEvent;
    private boolean clearAfterSelect;

    public SearchLinkInfoEvent(String keyword) {
        this.keyword = keyword;
    }

    public SearchLinkInfoEvent(String keyword, View sourceView) {
        this.keyword = keyword;
        this.sourceView = sourceView;
    }

    public SearchLinkInfoEvent(String keyword, View sourceView, View tagView, ListSelectEvent listSelectEvent, boolean clearAfterSelect) {
        this.keyword = keyword;
        this.sourceView = sourceView;
        this.tagView = tagView;
        this.listSelectEvent = listSelectEvent;
        this.clearAfterSelect = clearAfterSelect;
    }

    public SearchLinkInfoEvent(String keyword, View sourceView, float startX, ListSelectEvent listSelectEvent, boolean clearAfterSelect) {
        this.keyword = keyword;
        this.sourceView = sourceView;
        this.startX = startX;
        this.listSelectEvent = listSelectEvent;
        this.clearAfterSelect = clearAfterSelect;
    }

    public String getKeyword() {
        return keyword;
    }

    public View getSourceView() {
        return sourceView;
    }

    public View getAnchorView() {
        return sourceView;
    }

    public View getView() {
        return sourceView;
    }

    public View getTagView() {
        return tagView;
    }

    public float getStartX() {
        return startX;
    }

    public ListSelectEvent getListSelectEvent() {
        return listSelectEvent;
    }

    public boolean isClearAfterSelect() {
        return clearAfterSelect;
    }
}
