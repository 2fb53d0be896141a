/*
 * Every write goes to logcat first. Only when a list view has been added and the message passes
 * the filter is a line built and posted to the view's thread. There it is appended to the lines
 * list backing the adapter, trimmed to the limit, and scrolled into view.
 */
package com.prinedex.indoornow.common.log;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the SDK's log lines to logcat and, when a list view was added, also shows the last lines
 * that contain the filtering text in it (newest last, at most limitLine lines).
 */
public class LogWriter {
	private static final String DEFAULT_TAG = "IndoorNow";

	private final List lines = new ArrayList();
	private ListView listView;
	private ArrayAdapter adapter;
	private String filteringText = "";
	private int limitLine = 500;
	private boolean scrollLocked;

	public void write(int priority, String msg) {
		write(priority, DEFAULT_TAG, msg);
	}

	public void write(int priority, String tag, String msg) {
		Log.println(priority, tag, msg == null ? "null" : msg);
		// An empty filter passes every message. With a filter set, a null message is kept out of
		// the view, although logcat still receives "null".
		if (listView == null || (filteringText.length() > 0 && (msg == null || !msg.contains(filteringText)))) {
			return;
		}
		final String line = tag + " : " + msg;
		listView.post(new Runnable() {
			@Override
			public void run() {
				lines.add(line);
				// Trimming runs after each add on the view thread, so a lowered limit takes effect
				// at the next line. For example, with a limit of 500 the 501st line drops the
				// oldest.
				while (lines.size() > limitLine) {
					lines.remove(0);
				}
				adapter.notifyDataSetChanged();
				if (!scrollLocked) {
					listView.setSelection(lines.size() - 1);
				}
			}
		});
	}

	public void addLogListView(ListView listView) {
		this.listView = listView;
		// The adapter wraps the same lines list the posted runnables edit, which is why
		// notifyDataSetChanged is enough to show a new line.
		this.adapter = new ArrayAdapter(listView.getContext(), android.R.layout.simple_list_item_1, lines);
		listView.setAdapter(adapter);
	}

	public void setFilteringText(String text) {
		this.filteringText = text == null ? "" : text;
	}

	public void setLimitLine(int limitLine) {
		this.limitLine = limitLine;
	}

	public void setScrollLocked(boolean scrollLocked) {
		this.scrollLocked = scrollLocked;
	}
}
