/*
 * Lets the user pick a travel place, either by browsing the pages of a ViewPager built from the
 * preselected place or by typing a keyword whose matches from PlaceSearchManager fill a result
 * list. A chosen place arrives as a PlaceInfo posted on the EventBus, handled by onCitySelect
 * while the activity is registered between onCreate and onDestroy. Intent extras decide what
 * happens next: with call_back_result the place goes back to the caller as a result; otherwise the
 * same intent, extras kept, is sent on to the add page, or to the edit page when call_add is
 * false. The result list and its empty view appear only after a search and are hidden again when
 * the field is cleared.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;
import com.renlavel.lottedutyfree.triptalk.ui.add.TripTalkAddPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.edit.TripTalkDetailEditPageActivity;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.triptalk.view.SwipeDisableViewPager;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TriptalkPlaceActivity extends BaseActivity2 {

    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.image_alarm)
    ImageView imageAlarm;
    @BindView(R.id.image_new_alarm)
    ImageView imageNewAlarm;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.imgbtn_delete_icon)
    ImageButton imgKeywordDelIcon;
    @BindView(R.id.search_start_btn)
    ImageButton searchStartBtn;
    @BindView(R.id.mainPager)
    SwipeDisableViewPager mainPager;
    @BindView(R.id.searchList)
    RecyclerView searchList;
    @BindView(R.id.searchListEmpty)
    View searchListEmpty;
    @BindView(R.id.keyboard_hide)
    View keyboardHide;

    /**
     * Created once and refilled by each call to search.
     */
    private TriptalkPlaceDefaultAdapter searchAdapter = new TriptalkPlaceDefaultAdapter();
    /**
     * When the extras are absent, callAdd defaults to true and callBackResult to false.
     */
    private boolean callAdd, callBackResult;
    /**
     * Null when the caller passed no select_place extra; it is handed to the pager adapter as is.
     */
    private PlaceInfo selectedPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triptalk_place);
        // Binding fills the annotated view fields, so it must run before setupToolbar and
        // setupSearchListeners touch them.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, any posted PlaceInfo ends this
        // screen through onCitySelect.
        EventBus.getDefault().register(this);

        callBackResult = getIntent().getBooleanExtra("call_back_result", false);
        callAdd = getIntent().getBooleanExtra("call_add", true);
        selectedPlace = (PlaceInfo) getIntent().getSerializableExtra("select_place");

        setupToolbar();
        setupSearchListeners();

        PlacePagerAdapter pagerAdapter = new PlacePagerAdapter(getSupportFragmentManager(), selectedPlace);
        mainPager.setAdapter(pagerAdapter);

        // Returning false leaves the touch unconsumed, so normal touch handling still runs after
        // the keyboard is hidden.
        keyboardHide.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return false;
        });

        // 10dp converted to pixels for the screen density, e.g. 20 px at density 2.
        int itemOffset = DisplayUtil.dpToPx(this, 10.0F);
        searchList.addItemDecoration(new SpaceItemDecoration(itemOffset));
        searchList.setAdapter(searchAdapter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupToolbar() {
        // Of the toolbar controls, only the back image, which closes the screen, and the title
        // stay in use.
        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        textTitle.setText(R.string.triptalk_place);

        textBack.setOnClickListener(view -> finish());
    }

    private void setupSearchListeners() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An empty field, whether typed empty or cleared by the delete icon, hides the
                    // icon and both result views; non-empty text only shows the icon, and results
                    // wait for an explicit search.
                    if (TextUtils.isEmpty(s)) {
                        imgKeywordDelIcon.setVisibility(View.GONE);
                        searchList.setVisibility(View.GONE);
                        searchListEmpty.setVisibility(View.GONE);
                    } else {
                        imgKeywordDelIcon.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Logger.error("", "", e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is acted on, and the listener reports no action as consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(editSearch.getText())) {
                    this.showEmptyKeywordAlert();
                } else {
                    this.search(editSearch.getText().toString());
                }
                return false;
            }
            return false;
        });

        // The button follows the same path as the keyboard search action: empty text raises the
        // alert, anything else is searched.
        searchStartBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(editSearch.getText())) {
                this.showEmptyKeywordAlert();
            } else {
                this.search(editSearch.getText().toString());
            }
        });

        // Setting empty text triggers onTextChanged above, which hides the icon and the results.
        imgKeywordDelIcon.setOnClickListener(view -> editSearch.setText(""));
    }

    private void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup may return null, in which case nothing is shown.
        if (mgr != null)
            mgr.showSoftInput(editSearch, 0);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
        inputMethodManager.hideSoftInputFromWindow(editSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showEmptyKeywordAlert() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.triptalk_empty_search_keyword);
            builder.setPositiveButton(R.string.alert_confirm, (dialog, id) -> {
                editSearch.requestFocus();
                showKeyboard();
            });

            Dialog alert = builder.create();
            // Not cancelable, so the confirm button is the only way out; it returns focus to the
            // search field and reopens the keyboard.
            alert.setCancelable(false);
            alert.show();
        }
    }

    /**
     * TextUtils.isEmpty checks only for length zero, so a keyword made of spaces reaches this
     * method and is searched as typed.
     */
    private void search(String keyword) {
        ArrayList<EvtTripTalkPosList> places = PlaceSearchManager.getInstance().searchPlaces(keyword);
        searchAdapter.setPlaces(places);

        // An empty result shows the empty-state view instead of the list; in both cases the
        // keyboard is closed afterwards.
        if (places.isEmpty()) {
            searchList.setVisibility(View.GONE);
            searchListEmpty.setVisibility(View.VISIBLE);
        } else {
            searchList.setVisibility(View.VISIBLE);
            searchListEmpty.setVisibility(View.GONE);
        }
        hideKeyboard();
    }

    /**
     * Runs on the main thread for every PlaceInfo posted while registered, such as the city row
     * taps in TriptalkPlaceCityAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCitySelect(final PlaceInfo place) {
        if (callBackResult) {
            Intent intent = new Intent();
            intent.putExtra("resultData", true);
            intent.putExtra("place_result", place);
            setResult(RESULT_OK, intent);
        } else {
            // Reusing the incoming intent carries its extras, including call_add and select_place,
            // on to the next screen.
            Intent intent = getIntent();

            if (callAdd) {
                intent.setClass(this, TripTalkAddPageActivity.class);
            } else {
                intent.setClass(this, TripTalkDetailEditPageActivity.class);
            }

            intent.putExtra("place_result", place);
            startActivity(intent);
        }
        // Runs in both branches, so this screen is closed as soon as a place is chosen.
        finish();
    }
}
