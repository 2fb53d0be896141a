/*
 * Shows a bottom-sheet checkout where the user picks one payment option and is then handed off to
 * that wallet through a view intent. The checkout JSON arrives as an intent extra and is parsed
 * and checked in onCreate. It then feeds initView, which builds the adapter's rows: a header, up
 * to three options with the last-used wallet moved first and preselected, and a footer when more
 * options exist. expandSheet enlarges the list, reveals the search box and registers the activity
 * as its text watcher, so afterTextChanged can rank options by name and alias against the query.
 * Pressing pay stores the chosen option's name, tries its app link, WAP and plain URLs in that
 * order, and closes the sheet, while trackEvent reports outcomes to the listener in the static
 * weak reference.
 */
package com.iap.cashier.core;

import app.callback.ObjectCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import iap.IapPair;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.iap.basic.alipay.view.ZoomTextView;
import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;

import app.cashier.PaymentOptionsAdapter;
import app.cashier.ListUtils;
import app.cashier.SheetCallback;
import app.cashier.LocaleUtils;
import app.cashier.LocaleContextWrapper;
import app.payment.AttrIds;
import app.payment.ViewIds;
import res.LayoutIds;
import app.payment.StringIds;
import config2.ConfigManager;
import payment.PaymentManager;
import payment.json.PaymentJsonParser;
import app.payment.PaymentHelper;
import app.cache.PaymentCacheStore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.CheckoutResponse;
import model.SortableOption;

public class PaymentSheetActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Process-wide flag that finish resets to false.
     */
    public static boolean active;
    /**
     * Holds the event listener without keeping it alive. trackEvent casts its referent to
     * ObjectCallback, so anything stored here must implement that type.
     */
    public static WeakReference listenerRef;

    public BottomSheetBehavior sheetBehavior;

    public ImageView closeIcon;
    public TextView payButton;
    public ZoomTextView amountText;

    public View walletListView;
    public View emptyView; //no payment options

    public EditText searchEdit;
    public View searchContainer;

    public View cancelView;
    public View clearButton;

    public RecyclerView recyclerView;
    public PaymentOptionsAdapter adapter;

    /**
     * Last option row the user tapped. It stays set after a tap deselects the row, so pay also
     * checks its selected flag. It is cleared whenever the search rebuilds the rows.
     */
    public PaymentOptionsAdapter.PaymentOptionItem selectedItem;

    public CheckoutResponse paymentData;

    /**
     * Set once expandSheet has run. It is saved and restored across recreation so that the
     * enlarged list and search box come back.
     */
    public boolean expanded = false;
    /**
     * Search text read back from saved state. It is null after a restore when no text was saved.
     */
    public String savedContent = "";

    /**
     * Wraps the base context with the configured language before any resources load, so this
     * activity's layouts and strings follow that locale. An empty language keeps the system
     * locale.
     */
    @Override
    public void attachBaseContext(Context newBase){
        String language = ConfigManager.getInstance().getConfig().language;
        if (!TextUtils.isEmpty(language)) {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, language));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(AttrIds.themeColorAttr, AttrIds.themeSizeAttr);
        setContentView(LayoutIds.paymentSheet);

        // Payment data travels as a JSON string under key_payment_data. A missing intent leaves it
        // empty, which takes the failure branch.
        Intent intent = getIntent();
        String paymentDataJson = "";
        if (intent != null) {
            paymentDataJson = intent.getStringExtra("key_payment_data");
        }

        try {
            if (TextUtils.isEmpty(paymentDataJson)) {
                trackEvent("EVENT_THROW_EXCEPTION", "The event where an exception is thrown.");
                trackAction("check", "check", "paymentData is null");
                finish();
            } else {
                paymentData = PaymentJsonParser.parseCheckoutResponse(paymentDataJson);
                // A usable response needs a code value, an amount and a currency. The code value
                // is substituted into launch URLs, and the other two form the amount label.
                if (paymentData == null || TextUtils.isEmpty(paymentData.getCodeValue())
                        || TextUtils.isEmpty(paymentData.getAmount())
                        || TextUtils.isEmpty(paymentData.getCurrency())) {
                    trackEvent("EVENT_THROW_EXCEPTION", "The event where an exception is thrown.");
                    trackAction("check", "check", "paymentData is invalid");
                    finish();
                } else {
                    trackEvent("EVENT_SHOW_SUCCESS", "The event where the payment sheet was successfully rendered.");
                }
            }
        } catch (Exception e) {
            // A parser exception is reported the same way as invalid data and also finishes the
            // activity.
            trackEvent("EVENT_THROW_EXCEPTION", "The event where an exception is thrown.");
            trackAction("check", "check", "paymentData check exception");
            finish();
        }

        // The sheet opens fully expanded and cannot be dragged by the user. SAVE_ALL keeps these
        // behavior settings when the activity is recreated.
        View sheet = findViewById(ViewIds.sheetContainer);
        sheetBehavior = BottomSheetBehavior.from(sheet);
        sheetBehavior.setDraggable(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setHideable(true);
        sheetBehavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        // The 430dp peek height only matters if the sheet is moved to the collapsed state.
        int radius = PaymentHelper.dpToPx(getResources(), 430);
        sheetBehavior.setPeekHeight(radius);

        initView(sheet);
    }

    /**
     * Binds views, wires listeners and fills the first list. It returns early when parsing gave no
     * data, which leaves every view field null; the other methods that touch these views rely on
     * that not having happened.
     */
    public void initView(View container) {
        if (paymentData == null) {
            return;
        }

        searchEdit = container.findViewById(ViewIds.searchEdit);
        searchContainer = container.findViewById(ViewIds.searchContainer);
        searchEdit.setOnEditorActionListener(this);

        closeIcon = container.findViewById(ViewIds.closeIcon);
        payButton = container.findViewById(ViewIds.payButton);
        amountText = container.findViewById(ViewIds.amountText);

        walletListView = container.findViewById(ViewIds.walletList);
        emptyView = container.findViewById(ViewIds.emptyView);

        cancelView = container.findViewById(ViewIds.cancelView);
        clearButton = container.findViewById(ViewIds.clearButton);

        cancelView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The pay button uses smaller text when LocaleUtils reports a Filipino locale.
        payButton.setTextSize(LocaleUtils.isFilipino() ? 14 : 17);

        // Either the option list or the empty placeholder is visible, never both.
        boolean hasPaymentOption = ListUtils.hasValidOptions(paymentData.getPaymentOptions());
        walletListView.setVisibility(hasPaymentOption ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasPaymentOption ? View.GONE : View.VISIBLE);

        recyclerView = container.findViewById(ViewIds.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PaymentOptionsAdapter(hasPaymentOption, paymentData.getDisplayConfig());
        recyclerView.setAdapter(adapter);

        // Each tap toggles a single selection. lastSelected is the inverse of the tapped row's
        // state; every option row is then cleared and redrawn, and only the tapped row receives
        // lastSelected. Tapping an already selected row therefore leaves nothing selected, while
        // selectedItem still points at that row.
        adapter.listener = new SheetCallback() {
            @Override
            public void onItemSelected(Object item, int index) {
                PaymentOptionsAdapter.PaymentOptionItem paymentItem = (PaymentOptionsAdapter.PaymentOptionItem) item;
                boolean lastSelected = !paymentItem.selected;
                PaymentSheetActivity.this.selectedItem = paymentItem;

                // The static accessor returns the same adapter built in initView.
                PaymentOptionsAdapter adapter = PaymentSheetActivity.getAdapter(PaymentSheetActivity.this);
                List<PaymentOptionsAdapter.SheetItem> items = adapter.items;
                if (items != null) {
                    Iterator<PaymentOptionsAdapter.SheetItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        PaymentOptionsAdapter.SheetItem sheetItem = iterator.next();
                        if ((sheetItem == null) || !(sheetItem instanceof PaymentOptionsAdapter.PaymentOptionItem)) {
                            continue;
                        }

                        PaymentOptionsAdapter.PaymentOptionItem option = (PaymentOptionsAdapter.PaymentOptionItem) sheetItem;
                        if (option.selected) {
                            option.selected = false;
                        }
                        // Every option row is redrawn, whether or not it was selected.
                        adapter.notifyItemChanged(adapter.items.indexOf(sheetItem));
                    }
                }

                // index is the adapter position of the tapped row, so only that row is redrawn
                // again here.
                PaymentSheetActivity.this.selectedItem.selected = lastSelected;
                PaymentSheetActivity.getAdapter(PaymentSheetActivity.this).notifyItemChanged(index);
            }
        };

        // The label is the currency, a space, then the amount; for example, currency USD and
        // amount 12.50 show USD 12.50.
        amountText.setText(paymentData.getCurrency() + " " + paymentData.getAmount());

        // header, then at most three options with the recently used wallet first and preselected
        PaymentOptionsAdapter sheetAdapter = this.adapter;
        List<CheckoutResponse.PaymentOption> options = paymentData.getPaymentOptions();
        if (sheetAdapter.items == null) {
            sheetAdapter.items = new ArrayList<>();
        }
        // Position 0 always holds the header, so option rows start at adapter index 1.
        sheetAdapter.items.add(sheetAdapter.new TopTipItem(sheetAdapter.isHighlighted ? StringIds.optionsHeader : StringIds.emptyHeader));
        List<CheckoutResponse.PaymentOption> validOptions = ListUtils.removeInvalidOptions(options);
        // Holds the option name saved by the last pay click, which is matched against option names
        // below.
        String recentWallet = PaymentCacheStore.getInstance(this).getString("recently_wallet_used");
        if (validOptions != null && validOptions.size() > 0) {
            List<PaymentOptionsAdapter.PaymentOptionItem> optionItems = new ArrayList<>();
            PaymentOptionsAdapter.PaymentOptionItem recentItem = null;
            for (CheckoutResponse.PaymentOption option : validOptions) {
                if (option == null) {
                    continue;
                }
                PaymentOptionsAdapter.PaymentOptionItem optionItem = sheetAdapter.new PaymentOptionItem(option);
                // If several options share the remembered name, the last one wins.
                if (TextUtils.equals(option.getName(), recentWallet)) {
                    recentItem = optionItem;
                }
                optionItems.add(optionItem);
            }
            // Moving the recent wallet to the front keeps it visible even when it came after the
            // third option. For example, options A, B, C, D with D remembered show D, A, B.
            if (recentItem != null) {
                optionItems.remove(recentItem);
                optionItems.add(0, recentItem);
            }
            int visibleCount = Math.min(3, optionItems.size());
            if (visibleCount > 0) {
                sheetAdapter.items.addAll(optionItems.subList(0, visibleCount));
            }
            // Preselects the recent wallet at index 1, its position just after the header. Because
            // the callback toggles, the wallet ends up selected only if its row starts unselected.
            SheetCallback callback = sheetAdapter.listener;
            if (callback != null && recentItem != null) {
                callback.onItemSelected(recentItem, 1);
            }
        }
        // The footer row appears only when the valid options outnumber the three visible rows.
        if (validOptions.size() > 3) {
            sheetAdapter.items.add(sheetAdapter.new BottomMoreItem());
        }
        sheetAdapter.notifyDataSetChanged();
        searchEdit.clearFocus();
    }

    /**
     * Static entry point for code that holds the activity and needs to enlarge the sheet.
     */
    public static void triggerExpandSheet(PaymentSheetActivity activity) {
        activity.expandSheet();
    }

    public static PaymentOptionsAdapter getAdapter(PaymentSheetActivity activity) {
        return activity.adapter;
    }

    /**
     * Close and the cancel view both report a user cancel and then finish. Clear empties the
     * search box; once the watcher is registered, that resets the list through afterTextChanged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.closeIcon) {
            trackEvent("EVENT_USER_CANCEL", "The event where the user clicked Close to cancel the payment.");
            finish();
        } else if (id == ViewIds.payButton) {
            // Pay needs a row that is still selected. A row that was toggled off leaves
            // selectedItem set but unselected.
            if (selectedItem == null || !selectedItem.selected) {
                Toast.makeText(this, StringIds.noSelectionToast, Toast.LENGTH_SHORT).show();
                trackAction("action", "click", "click without selected item");
            } else {
                trackAction("action", "click", "click with valid item");
                trackEvent("EVENT_SELECT_AND_PAY", "The event where the user selected an MPP and clicked Pay Now to get redirected to the MPP app or WAP page.");
                if (selectedItem.option != null) {
                    // The option name is stored as the recent wallet before any launch, so the
                    // next sheet preselects it even if every launch fails.
                    String walletId = selectedItem.option.getName();
                    // save wallet
                    PaymentCacheStore.getInstance(this).putString("recently_wallet_used", walletId);
                    // start wallet app
                    AliPaymentForm.RedirectionInfo redirectInfo = selectedItem.option.getRedirectionInfo();

                    String packageName = redirectInfo.getAppIdentifier();
                    String androidAppLink = redirectInfo.getApplinkUrl();
                    String androidWap = redirectInfo.getSchemeUrl();
                    String androidWapFallback = redirectInfo.getNormalUrl();

                    if (!TextUtils.isEmpty(androidAppLink)) {
                        try {
                            String launchUrl = androidAppLink.replace("${codeValue}", paymentData.getCodeValue());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl));
                            // When a package is set, only that app may handle the intent. If that
                            // app is absent, startActivity throws and the next URL is tried.
                            if (!TextUtils.isEmpty(packageName)) {
                                intent.setPackage(packageName);
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            // Any failure on the app-link attempt, such as a bad URL or no app to
                            // handle it, moves on to the WAP URL, or to the normal URL when there
                            // is no WAP URL.
                            if (!TextUtils.isEmpty(androidWap)) {
                                openWalletApp(packageName, androidWap, androidWapFallback);
                            } else {
                                openUrl(androidWapFallback);
                            }
                        }
                    } else if (!TextUtils.isEmpty(androidWap)) {
                        openWalletApp(packageName, androidWap, androidWapFallback);
                    } else {
                        openUrl(androidWapFallback);
                    }
                }

                // Reached after every pay attempt, including when option is null or every launch
                // failed, since the fallback path reports and then absorbs its errors.
                finish();
            }
        } else if (id == ViewIds.cancelView) {
            trackAction("action", "click", "click return");
            trackEvent("EVENT_USER_CANCEL", "The event where the user clicked Close to cancel the payment.");

            finish();
        } else if (id == ViewIds.clearButton) {
            // When the sheet is expanded, setting empty text triggers afterTextChanged, which
            // hands the full list back to the adapter.
            searchEdit.setText("");
            trackAction("action", "click", "click clear");
        }
    }

    /**
     * Tries the WAP URL, restricted to the package when given. The fallback is tried only if it is
     * non-empty; without it the failure is reported as an exception event.
     */
    public final void openWalletApp(String packageName, String androidWap, String androidWapFallback) {
        try {
            String LaunchUrl = androidWap.replace("${codeValue}", paymentData.getCodeValue());
            Intent wapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchUrl));
            if (!TextUtils.isEmpty(packageName)) {
                wapIntent.setPackage(packageName);
            }
            startActivity(wapIntent);
        } catch (Exception e1){
            if (!TextUtils.isEmpty(androidWapFallback)) {
                openUrl(androidWapFallback);
            } else {
                trackEvent("EVENT_THROW_EXCEPTION", "The event where an exception is thrown.");
                trackAction("action", "click", "open url exception");
            }
        }
    }

    /**
     * Opens in any handler. All failures are reported as an exception event, including a null
     * URL, which throws in replace and is caught.
     */
    public final void openUrl(String androidWapFallback) {
        try {
            // No package is set, so the system may pick any app that handles the URL.
            String url = androidWapFallback.replace("${codeValue}", paymentData.getCodeValue());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            trackEvent("EVENT_THROW_EXCEPTION", "The event where an exception is thrown.");
            trackAction("action", "click", "open url exception");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard on any editor action. Returning false lets the default handling of
        // the action still run.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            clearButton.setVisibility(View.GONE);
            selectedItem = null;
            adapter.setItems(this, paymentData.getPaymentOptions());
        } else {
            clearButton.setVisibility(View.VISIBLE);

            // Only options that pass removeInvalidOptions are searched, and null entries are
            // skipped as well.
            List<CheckoutResponse.PaymentOption> paymentOptions = ListUtils.removeInvalidOptions(paymentData.getPaymentOptions());

            List<CheckoutResponse.PaymentOption> filterResult = new ArrayList<CheckoutResponse.PaymentOption>();

            if (paymentOptions != null && paymentOptions.size() != 0) {
                List<SortableOption> prefixOptions = new ArrayList<>();
                List<SortableOption> containsOptions = new ArrayList<>();
                List<SortableOption> restOptions = new ArrayList<>();

                Iterator<CheckoutResponse.PaymentOption> iterator = paymentOptions.iterator();
                while (iterator.hasNext()) {
                    CheckoutResponse.PaymentOption option = iterator.next();
                    if (option == null) {
                        continue;
                    }

                    // The names matched are the option name, when it is non-empty, followed by all
                    // of its aliases.
                    List<String> nameList = new ArrayList<>();
                    if (!TextUtils.isEmpty(option.getName())) {
                        nameList.add(option.getName());
                    }
                    if (option.getAliases() != null) {
                        nameList.addAll(option.getAliases());
                    }

                    // An option keeps the best similarity across all of its names, so one close
                    // alias is enough to keep it.
                    double maxSimility = 0.0;
                    boolean hasPrefix = false;
                    boolean hasContains = false;

                    Iterator<String> iterator1 = nameList.iterator();
                    while (iterator1.hasNext()) {
                        String name = iterator1.next();

                        double simility = 0.0;
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(name)) {
                            simility = sim(content, name);
                        }
                        maxSimility = Math.max(maxSimility, simility);

                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        if (TextUtils.isEmpty(content)) {
                            content = "";
                        }

                        // Matching ignores case. A name that starts with the query counts only as
                        // a prefix hit. Another name of the same option may still set hasContains,
                        // but the prefix group is checked first.
                        if (name.toLowerCase().startsWith(content.toLowerCase())) {
                            hasPrefix = true;
                        } else if (name.toLowerCase().contains(content.toLowerCase())) {
                            hasContains = true;
                        }
                    }

                    // Options whose best score is 0 are dropped. The score is 0 only when the edit
                    // distance equals the longer length, such as query ab against name cd. Any
                    // prefix or substring hit scores above 0, because its distance is the name
                    // length minus the query length.
                    if (maxSimility > 0) {
                        SortableOption sortableOption = new SortableOption(maxSimility, option);
                        if (hasPrefix) {
                            prefixOptions.add(sortableOption);
                        } else if (hasContains) {
                            containsOptions.add(sortableOption);
                        } else {
                            restOptions.add(sortableOption);
                        }
                    }
                }

                // Each group is ordered by ListUtils.sortByOrder. The groups are then joined in
                // order: prefix, then substring, then the rest.
                ListUtils.sortByOrder(prefixOptions);
                ListUtils.sortByOrder(containsOptions);
                ListUtils.sortByOrder(restOptions);

                List<SortableOption> allOptions = new ArrayList<>();
                allOptions.addAll(prefixOptions);
                allOptions.addAll(containsOptions);
                allOptions.addAll(restOptions);

                filterResult = new ArrayList<>();
                Iterator<SortableOption> iterator2 = allOptions.iterator();
                while (iterator2.hasNext()) {
                    SortableOption option = iterator2.next();
                    if (option != null && option.option != null) {
                        // Keeps at most three results, the same cap initView uses.
                        if (filterResult.size() >= 3) {
                            break;
                        }
                        filterResult.add(option.option);
                    }
                }
            }

            PaymentOptionsAdapter adapter = this.adapter;
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            // The rows are rebuilt as new objects, so the previous selection cannot carry over.
            selectedItem = null;
            adapter.items.clear();
            adapter.items.add(adapter.new TopTipItem(adapter.isHighlighted ? StringIds.optionsHeader : StringIds.emptyHeader));

            // The three results pass through removeInvalidOptions again before rows are made from
            // them.
            List<CheckoutResponse.PaymentOption> paymentOptions1 = ListUtils.removeInvalidOptions(filterResult);

            if (paymentOptions1 != null) {
                Iterator<CheckoutResponse.PaymentOption> iterator3 = paymentOptions1.iterator();
                while (iterator3.hasNext()) {
                    CheckoutResponse.PaymentOption option = iterator3.next();
                    PaymentOptionsAdapter.PaymentOptionItem item = adapter.new PaymentOptionItem(option);
                    adapter.items.add(item);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void finish() {
        super.finish();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        active = false;
        overridePendingTransition(AttrIds.themeColorAttr, AttrIds.themeStyleAttr);
    }

    /**
     * Turns the sheet into its searchable form: shows the search box, registers this activity as
     * the text watcher, resizes the list and gives the adapter the complete option list rather
     * than the first three rows.
     */
    public final void expandSheet() {
        expanded = true;
        searchContainer.setVisibility(View.VISIBLE);
        searchEdit.addTextChangedListener(this);

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        int height = recyclerView.getHeight();

        // Only portrait resizes; landscape keeps the current height. The portrait height is
        // max(min(rows × 56dp, 80% of screen − 262dp), current height + 15dp). For example, a
        // 2000px screen with 1dp = 2px, five options and a 400px list give min(560, 1076) = 560
        // and then max(560, 430) = 560.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            int top = (int) (getResources().getDisplayMetrics().heightPixels * 0.80 - PaymentHelper.dpToPx(getResources(), 262));

            List<CheckoutResponse.PaymentOption> options = paymentData == null ? new ArrayList<CheckoutResponse.PaymentOption>() : paymentData.getPaymentOptions();
            int itemCount = ListUtils.removeInvalidOptions(options).size();
            int itemHeight = (PaymentHelper.dpToPx(getResources(), 56)) * (itemCount + 0);
            int alwaysHeight = height + PaymentHelper.dpToPx(getResources(), 15);
            height = Math.max(Math.min(itemHeight, top), alwaysHeight);
        }

        linearLayoutParams.height = height;
        recyclerView.setLayoutParams(linearLayoutParams);
        adapter.setItems(this, paymentData.getPaymentOptions());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Search text is saved only when it is non-empty, so KEY_CONTENT may be absent on restore.
        outState.putBoolean("KEY_EXPAND", expanded);
        if ((searchEdit != null) && !TextUtils.isEmpty(searchEdit.getText().toString())) {
            outState.putString("KEY_CONTENT", searchEdit.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        expanded = savedInstanceState.getBoolean("KEY_EXPAND");
        savedContent = savedInstanceState.getString("KEY_CONTENT");
        // expandSheet must run before setText because it registers the watcher; the restored text
        // then re-runs the filter through afterTextChanged. The cursor is placed at the end of the
        // text.
        if (paymentData != null && expanded) {
            expandSheet();
            if (!TextUtils.isEmpty(savedContent)) {
                searchEdit.setText(savedContent);
                searchEdit.setSelection(savedContent.length());
            }
        }
    }

    /**
     * Sends the event name and description as an IapPair to the listener when one is set and still
     * reachable. Otherwise the event is dropped.
     */
    public final void trackEvent(String eventName, String eventDescription) {
        Reference reference = listenerRef;
        if (reference != null && reference.get() != null) {
            IapPair data = new IapPair();
            data.first = eventName;
            data.second = eventDescription;

            ((ObjectCallback) listenerRef.get()).accept(data);
        }
    }

    public final void trackAction(String actionType, String actionName, String actionNameDescription) {
        if (PaymentManager.instance == null) {
            return;
        }
    }

    // similarity in percent, based on the case-insensitive edit distance
    private static double sim(String left, String right) {
        // For example, pay against paypal has edit distance 3 and a longer length of 6, which
        // gives (1 − 3/6) × 100 = 50. The result stays between 0 and 100, since the distance never
        // exceeds the longer length. The caller passes only non-empty strings, so the divisor is
        // never zero.
        double score = (1.0F - eval(left, right) * 1.0F / Math.max(left.length(), right.length())) * 100.0F;
        return score;
    }

    // Levenshtein edit distance of the lower-cased strings
    private static int eval(String left, String right) {
        left = left.toLowerCase();
        right = right.toLowerCase();
        // dif[i][j] holds the distance between the first i chars of left and the first j chars of
        // right. Row 0 and column 0 hold the cost of inserting or deleting every char up to that
        // point.
        int[][] dif = new int[left.length() + 1][right.length() + 1];
        for (int i = 0; i < left.length() + 1; i++) {
            dif[i][0] = i;
        }
        for (int j = 0; j < right.length() + 1; j++) {
            dif[0][j] = j;
        }
        for (int i = 1; i < left.length() + 1; i++) {
            for (int j = 1; j < right.length() + 1; j++) {
                // Each cell takes the cheapest of deletion, insertion or substitution, and
                // substitution is free when the chars match. For example, gcsh against gcash needs
                // one insertion, so the result is 1.
                int cost = (left.charAt(i - 1) != right.charAt(j - 1)) ? 1 : 0;
                int ud = Math.min(dif[i - 1][j] + 1, dif[i][j - 1] + 1);
                dif[i][j] = Math.min(ud, dif[i - 1][j - 1] + cost);
            }
        }
        return dif[left.length()][right.length()];
    }
}
