/*
 * Runs a "search within results" overlay: the user types a query, and submitting it appends a
 * SearchFilter with mall key "requery" to the filter list under the current key, stores that list
 * in the shared filter map, passes the map to the SelectedListener and hides the view.
 * setSearchState and setSelectedListener must both be called before a submit, because submitQuery
 * reads the key, category code and map and calls the listener without a null check. Touches on
 * non-EditText views in the container hide the soft keyboard. The text field switches between
 * normal and bold serif as it becomes empty or non-empty. Close, cancel and dimmed-area clicks
 * post a DetailSearchViewCloseEvent on the default EventBus before hiding; back only hides.
 */
package com.renlavel.lottedutyfree.search.detailsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailSearchViewCloseEvent;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailSearchReSearchView extends ConstraintLayout implements View.OnClickListener {
    private EditText searchTextField;
    private ConstraintLayout container;
    private SelectedListener selectedListener;
    private ArrayList<SearchFilter> filterList;
    private int categoryCode;
    private int position;
    private String key;
    private TextView titleView;
    private Button dimmedView;
    /**
     * Keyed by the position string that setSearchState sets; setSearchState replaces this map with
     * the caller's map object, so submits write into that shared map.
     */
    private HashMap<String, ArrayList<SearchFilter>> filterMap = new HashMap<>();

    public DetailSearchReSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated root is not attached by inflate; addView makes it a child here so that
        // initialize can find its views by id.
        View view = inflater.inflate(R.layout.filter_detail_re_search_layout, this, false);
        addView(view);

        initialize();
    }

    /**
     * Walks the view tree recursively. Each non-EditText view gets a listener that hides the
     * keyboard, so tapping the field itself does not close it. Returning false leaves the touch
     * unconsumed, so clicks and scrolling still work.
     */
    private void setupTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();// 키보드 숨김
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchListeners(innerView);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token with no flags, which hides the keyboard no matter which
        // child in the window holds focus.
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }

    private void initialize() {
        container = findViewById(R.id.cl_search_re_search);
        searchTextField = findViewById(R.id.search_text_field);
        // Starts in the normal serif style that the text watcher expects for an empty field.
        searchTextField.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        titleView = findViewById(R.id.title_linear);
        dimmedView = this.findViewById(R.id.dimmed_view);
        dimmedView.setOnClickListener(this);
        filterList = new ArrayList<>();
        findViewById(R.id.iv_detail_search_back).setOnClickListener(this);
        findViewById(R.id.iv_detail_search_close).setOnClickListener(this);
        findViewById(R.id.search_icon_box).setOnClickListener(this);
        findViewById(R.id.btn_cancel_selection).setOnClickListener(this);
        findViewById(R.id.btn_detail_search).setOnClickListener(this);
        searchTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitQuery();
                }
                // Returning false even after a search lets the default editor-action handling go
                // on.
                return false;
            }
        });
        searchTextField.addTextChangedListener(textWatcher);
        setupTouchListeners(container);
    }

    private void submitQuery() {

        // The query is trimmed, so whitespace-only input counts as empty: the field is cleared and
        // an alert with a confirm button is shown instead of a search.
        String q = searchTextField.getText().toString().trim();
        if (TextUtils.isEmpty(q)) {
            searchTextField.setText("");

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setMessage(getContext().getString(R.string.detail_search_re_search_input_message));
            builder.setPositiveButton(getContext().getString(R.string.alert_confirm), null);

            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }

        // The new filter's index is the current list size. For example, two earlier re-search
        // filters give index 2, and an empty list gives 0.
        int second = -1;
        if (filterList != null && filterList.size() > 0) {
            second = filterList.size();
        } else if (filterList.size() == 0) {
            second = 0;
        }
        String mallKey = "requery";

        filterList.add(new SearchFilter(key, second, mallKey, q, q, categoryCode));
        // Puts the list back under the current key, so the map holds the appended list even if it
        // was not in the map before.
        filterMap.put(key, filterList);

        // The listener receives the whole map, not only the new filter.
        selectedListener.setItemSelectedListener(categoryCode, filterMap);
        searchTextField.setText("");
        dismiss();
    }

    private void dismiss(){
        hideKeyboard();
        // GONE makes isShown false, which DetailSearchView checks before it opens this view again.
        setVisibility(View.GONE);
    }

    /**
     * The list is cleared in place. When setSearchState took it from the shared map, the map's
     * entry is emptied too.
     */
    public void clear() {
        if (filterList != null && searchTextField != null) {
            filterList.clear();
            searchTextField.setText("");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Bold is tied to whether the field has text. Typing the first character switches to
            // bold serif, and deleting the last one switches back to normal.
            if (s.length() == 0 && searchTextField.getTypeface().isBold()) {
                searchTextField.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            } else if (s.length() > 0 && (searchTextField.getTypeface() == null || !searchTextField.getTypeface().isBold())) {
                searchTextField.setTypeface(Typeface.SERIF, Typeface.BOLD);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * A null filterList keeps the current list. The key is the position as a decimal string, so 3
     * becomes "3". The map is stored as given, not copied.
     */
    public void setSearchState(int categoryCode, int position, ArrayList<SearchFilter> filterList, HashMap<String, ArrayList<SearchFilter>> filterMap){
        this.categoryCode = categoryCode;
        this.position = position;
        if(filterList != null) {
            this.filterList = filterList;
        }
        this.key = position + "";
        this.filterMap = filterMap;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_cancel_selection:
            case R.id.dimmed_view:
            case R.id.iv_detail_search_close: {
                // The close-type buttons notify EventBus subscribers; back only hides this view.
                EventBus.getDefault().post(new DetailSearchViewCloseEvent());
                dismiss();
            }
            break;
            case R.id.iv_detail_search_back: {
                dismiss();
            }
            break;

            case R.id.search_icon_box:
            case R.id.btn_detail_search: {
                submitQuery();
            }
            break;
        }
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
}
