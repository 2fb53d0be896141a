/*
 * Handles touches on clickable spans inside a TextView. onTouchEvent finds the span under the
 * finger and highlights it with a text selection. On release it dispatches a click, while a
 * runnable posted on press dispatches a long click instead if the finger stays. Each dispatch
 * first offers the span's text to an optional listener, falling back to the span's own onClick
 * when the listener is absent or returns false. One shared instance keeps the gesture state
 * (pressed span, long-press flag, highlight flag, pending runnable) in fields, so it tracks one
 * gesture at a time across every TextView using it.
 */
package com.renlavel.lottedutyfree.triptalk.common;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

/**
 * LinkMovementMethod handling click and long click on hashtag spans
 */
public class TripTalkLinkMovementMethod extends LinkMovementMethod {

    /**
     * Listener for long click on the span
     */
    public interface OnHashTagLongClickListener {
        boolean onHashTagLongClick(TextView textView, String hashTag);
    }

    /**
     * Listener for click on the span
     */
    public interface OnHashTagClickListener {
        boolean onHashTagClick(TextView textView, String hashTag);
    }

    /**
     * Shared by every TextView that calls getInstance, so the gesture fields below belong to
     * whichever view is being touched.
     */
    private static TripTalkLinkMovementMethod instance;

    /**
     * Reused by findClickableSpan on each touch instead of being allocated per event.
     */
    private final RectF lineBounds = new RectF();
    private LongPressRunnable longPressRunnable;
    private ClickableSpan pressedSpan;
    private boolean isLongPressed;
    private boolean isSpanHighlighted;
    /**
     * Hash of the last TextView seen, so autolink is switched off once per view rather than on
     * every event.
     */
    private int lastViewHash;

    /**
     * A long press is scheduled on ACTION_DOWN only while this is non-null.
     */
    private OnHashTagLongClickListener longClickListener;
    /**
     * When null, or when it returns false, a click runs the span's own onClick.
     */
    private OnHashTagClickListener clickListener;

    /**
     * Empty protected constructor
     */
    protected TripTalkLinkMovementMethod() {
    }

    /**
     * Reset touch event state
     *
     * @param textView Target TextView
     */
    private void resetTouchState(TextView textView) {
        // Runs on UP and CANCEL, so the next gesture starts with no pressed span, no highlight and
        // no pending long press.
        isLongPressed = false;
        pressedSpan = null;

        clearHighlight(textView);
        cancelLongPress(textView);
    }

    /**
     * Get singleton instance of the this class
     *
     * @return Singleton instance of this class
     */
    public static TripTalkLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new TripTalkLinkMovementMethod();
        }

        return instance;
    }

    /**
     * Perform click on the span
     *
     * @param widget         Target TextView
     * @param clickableSpan  Target span
     */
    protected void dispatchClick(TextView widget, ClickableSpan clickableSpan) {
        // The listener gets the span's text, or its URL for a URLSpan, and returns true to consume
        // the click.
        ClickableSpanInfo spanInfo = ClickableSpanInfo.create(widget, clickableSpan);
        boolean handled = false;

        if (clickListener != null) {
            handled = clickListener.onHashTagClick(widget, spanInfo.getText());
        }

        if (!handled) {
            spanInfo.getSpan().onClick(widget);
        }
    }

    /**
     * Perform long click on the span
     *
     * @param widget         Target TextView
     * @param clickableSpan  Target span
     */
    protected void dispatchLongClick(TextView widget, ClickableSpan clickableSpan) {
        ClickableSpanInfo spanInfo = ClickableSpanInfo.create(widget, clickableSpan);
        boolean handled = false;

        if (longClickListener != null) {
            handled = longClickListener.onHashTagLongClick(widget, spanInfo.getText());
        }

        // An unhandled long press runs the same onClick as a tap.
        if (!handled) {
            spanInfo.getSpan().onClick(widget);
        }
    }

    /**
     * Find touched span and return it
     *
     * @param widget     Target TextView
     * @param buffer     Target spannable
     * @param event      Touch event
     * @return Found touched span. If it is not found, return null.
     */
    protected ClickableSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Event coordinates move from view space into layout space by removing padding and adding
        // scroll. Example: a touch at x=50 with 16px left padding and scrollX 0 probes layout
        // x=34.
        int totalPaddingLeft = x - widget.getTotalPaddingLeft();
        int totalPaddingTop = y - widget.getTotalPaddingTop();

        int scrollX = totalPaddingLeft + widget.getScrollX();
        int scrollY = totalPaddingTop + widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(scrollY);
        int off = layout.getOffsetForHorizontal(line, scrollX);

        lineBounds.left = layout.getLineLeft(line);
        lineBounds.top = layout.getLineTop(line);
        lineBounds.right = lineBounds.left + layout.getLineWidth(line);
        lineBounds.bottom = layout.getLineBottom(line);

        // getOffsetForHorizontal snaps a point past the end of a short line to its last character,
        // so the point must also fall inside the line's text bounds; otherwise a tap in blank
        // space right of the text would hit the last span.
        if (lineBounds.contains(scrollX, scrollY)) {
            // With start and end equal, getSpans returns spans touching that offset, and the first
            // one found wins.
            ClickableSpan[] spanArray = buffer.getSpans(off, off, ClickableSpan.class);

            for (Object span : spanArray) {
                if (span instanceof ClickableSpan) {
                    return (ClickableSpan) span;
                }
            }
        }

        return null;
    }

    /**
     * Highlight span by selecting its text
     *
     * @param widget         Target TextView
     * @param clickableSpan  Target span
     * @param buffer         Target Spannable
     */
    protected void highlightSpan(TextView widget, ClickableSpan clickableSpan, Spannable buffer) {
        // The flag guard stops repeated MOVE events over a span from reselecting it.
        if (isSpanHighlighted) return;
        isSpanHighlighted = true;

        int start = buffer.getSpanStart(clickableSpan);
        int end = buffer.getSpanEnd(clickableSpan);

        widget.setTag(R.id.action_settings,
                new BackgroundColorSpan(widget.getHighlightColor()));
        Selection.setSelection(buffer, start, end);
    }

    /**
     * Cancel long click event
     *
     * @param widget Target TextView
     */
    protected void cancelLongPress(TextView widget) {
        // Removing the callback stops a queued long press from firing after the finger moves off
        // or lifts.
        if (longPressRunnable != null) {
            widget.removeCallbacks(longPressRunnable);
            longPressRunnable = null;
        }
    }

    /**
     * Remove the selection highlight of the span
     *
     * @param widget Target TextView
     */
    protected void clearHighlight(TextView widget) {
        if (!isSpanHighlighted) return;
        isSpanHighlighted = false;

        Selection.removeSelection((Spannable) widget.getText());
    }

    /**
     * Post long click handling
     *
     * @param widget            Target TextView
     * @param longPressListener Long click listener
     */
    protected void postLongPress(TextView widget, LongPressRunnable.OnLongPressListener longPressListener) {
        longPressRunnable = new LongPressRunnable();
        longPressRunnable.setListener(longPressListener);
        widget.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        // Setting autoLinkMask to 0 stops the TextView from adding its own link spans on later
        // setText calls.
        if (lastViewHash != widget.hashCode()) {
            lastViewHash = widget.hashCode();
            widget.setAutoLinkMask(0);
        }

        ClickableSpan currentSpan = findClickableSpan(widget, buffer, event);
        final ClickableSpan span = currentSpan;

        // The pressed span is fixed at DOWN; later events compare the span under the finger
        // against it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = currentSpan;
        }

        // The event counts as consumed only when the gesture began on a span, so touches elsewhere
        // fall through to the view's other handling.
        boolean handled = pressedSpan != null;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (span != null) {
                    highlightSpan(widget, span, buffer);
                }

                if (handled && longClickListener != null) {
                    // Post scheduled long press execution
                    postLongPress(widget, new LongPressRunnable.OnLongPressListener() {
                        @Override
                        public void onLongPress() {
                            // Set before dispatch, so the UP that follows does not also fire a
                            // click.
                            isLongPressed = true;
                            widget.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            clearHighlight(widget);
                            dispatchLongClick(widget, span);
                        }
                    });
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Sliding off the pressed span, or onto a different one, cancels the pending long
                // press.
                if (span != pressedSpan) {
                    cancelLongPress(widget);
                }

                if (!isLongPressed) {
                    if (span != null) {
                        highlightSpan(widget, span, buffer);
                    } else {
                        clearHighlight(widget);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // A click needs no long press, a span at DOWN, and the same span under the finger
                // at UP; a press that drifts onto another span or blank space is dropped.
                if (!isLongPressed && handled && span == pressedSpan) {
                    dispatchClick(widget, span);
                }
                resetTouchState(widget);
                break;

            case MotionEvent.ACTION_CANCEL:
                resetTouchState(widget);
                // CANCEL and any other action return false whatever the pressed span.
                return false;

            default:
                return false;
        }

        return handled;
    }

    /**
     * Runnable that perform long click on the span
     */
    protected static final class LongPressRunnable implements Runnable {
        protected interface OnLongPressListener {
            void onLongPress();
        }

        private LongPressRunnable.OnLongPressListener listener;

        public void setListener(LongPressRunnable.OnLongPressListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // setListener must run first; postLongPress always sets the listener before posting.
            listener.onLongPress();
        }
    }

    /**
     * Information of the span
     */
    protected static class ClickableSpanInfo {
        private ClickableSpan span;
        private String text;

        protected ClickableSpanInfo(ClickableSpan span, String text) {
            this.span = span;
            this.text = text;
        }

        /**
         * A URLSpan yields its URL, and any other span yields the exact characters it covers, such
         * as "#tag" with its leading mark.
         */
        protected static ClickableSpanInfo create(TextView textView, ClickableSpan span) {
            Spanned buffer = (Spanned) textView.getText();
            String text;

            if (span instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan) span;
                text = urlSpan.getURL();
            } else {
                int start = buffer.getSpanStart(span);
                int end = buffer.getSpanEnd(span);

                text = buffer.subSequence(start, end).toString();
            }

            return new ClickableSpanInfo(span, text);
        }

        protected ClickableSpan getSpan() {
            return span;
        }

        protected String getText() {
            return text;
        }
    }
}
