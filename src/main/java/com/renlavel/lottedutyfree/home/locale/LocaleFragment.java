/*
 * Shows a full-screen panel where the user picks a display language, a departure airport and a
 * currency, each from a list that opens and closes under its title. The lists arrive as serialized
 * arguments. onCreate resolves the current departure code from a per-country cookie, then from the
 * arguments, then from the first list entry. onViewCreated builds one row per language, one block
 * per departure country and one row per currency. A different language, currency or non-Japanese
 * departure is saved through LocaleManager and the app restarts; a Japanese departure first asks
 * for a language and waits for a server check.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.home.data.sub_data.CrcInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CookieUtil;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the content of a FullScreenDialogFragment: the host dialog hands over its controller
 * through onDialogCreated and calls onDismiss so the panel can slide out.
 */
public class LocaleFragment extends Fragment implements FullScreenDialogFragment.DismissCallback, FullScreenDialogFragment.DialogContent {

    /**
     * Event labels passed to sendGaEvent; each action string is sent both as the action and as the
     * event label.
     */
    public static final String GA_CATEGORY_COMMON_LOCALE = "MO_공통_로케일";
    public static final String GA_EV_ACTION_SELECT_LANGUAGE = "언어선택";
    public static final String GA_EV_ACTION_DEPART_INFO = "출국정보입력";
    public static final String GA_EV_ACTION_SELECT_AIRPORT = "공항선택";
    public static final String TAG = LocaleFragment.class.getSimpleName();
    /**
     * newInstance fills the three lists and the departure and language strings; when absent, the
     * country name and depart code keys read as null, the language code as the app-wide language
     * and the inset as 0.
     */
    public static final String KEY_LANG_LIST = "lang_list";
    public static final String KEY_DEPART_LIST = "depart_list";
    public static final String KEY_CRC_LIST = "crc_list";
    public static final String KEY_COOKIE_COUNTRY_NAME = "cookie_country_name";
    public static final String KEY_COOKIE_DEPART_CODE = "cookie_dpart_code";
    public static final String KEY_COOKIE_DEPARTURE = "cookie_departure";
    public static final String KEY_COOKIE_LANGUAGE = "cookie_language";
    public static final String KEY_COOKIE_LANGUAGE_CODE = "cookie_language_code";
    public static final String KEY_INSET_TOP = "inset_top";
    /**
     * Stays null until the host dialog calls onDialogCreated, so the dismiss paths check it before
     * use.
     */
    FullScreenDialogFragment.DialogController controller;
    Group departureGroup;
    Group currencyGroup;
    Group langGroup;
    LinearLayout languageContainer;
    View view;
    List<LangInfo> languageList;
    List<DepartInfo> departList;
    List<CrcInfo> crcInfoList;
    /**
     * Platform medium animation time, shared by the slide-in in onViewCreated and the slide-out in
     * onDismiss.
     */
    int duration;
    TextView langTitle;
    TextView langCodeText;
    TextView departureTitle;
    LinearLayout departureContainer;
    TextView currencyTitle;
    LinearLayout currencyContainer;
    private Button btnDepartureChange;
    private String cookieCountryName;
    /**
     * Current departure code; setDeparture overwrites it so onClickDepartItem can ignore a tap on
     * the airport already chosen.
     */
    private String cookieDepartCode;
    private String cookieDepartName;
    private String cookieLanguage;
    private String cookieLanguageCode;

    private TextView departureStatus;
    /**
     * Set by setLoginDepartState; chooses the departure detail page over the registration form in
     * onClickChangeDepartInfo.
     */
    private boolean hasDepartMessage = false;
    /**
     * Held so onStop can cancel an in-flight request before its callback touches views.
     */
    private Call<LocaleDepartInfo> departInfoCall;
    private LDFService ldfService;
    /**
     * Cancelled in onStop together with departInfoCall.
     */
    private FetcherRegistry canceler = new FetcherRegistry();

    // to inset status bar in full screen
    private int insetTop = 0;

    /**
     * The casts to Serializable throw ClassCastException for a List implementation that isn't
     * serializable, so callers pass lists such as ArrayList.
     */
    public static LocaleFragment newInstance(List<DepartInfo> departList, List<LangInfo> languageList, List<CrcInfo> crcInfoList, String departure, String language) {
        LocaleFragment fragment = new LocaleFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LANG_LIST, (Serializable)languageList);
        args.putSerializable(KEY_DEPART_LIST, (Serializable)departList);
        args.putSerializable(KEY_CRC_LIST, (Serializable)crcInfoList);
        args.putString(KEY_COOKIE_DEPARTURE, departure);
        args.putString(KEY_COOKIE_LANGUAGE, language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            insetTop = args.getInt(KEY_INSET_TOP);
            // Unchecked casts back to typed lists; the entries hold whatever the caller
            // serialized.
            languageList = (List<LangInfo>)args.getSerializable(KEY_LANG_LIST);
            departList = (List<DepartInfo>)args.getSerializable(KEY_DEPART_LIST);
            crcInfoList = (List<CrcInfo>)args.getSerializable(KEY_CRC_LIST);
            cookieCountryName = args.getString(KEY_COOKIE_COUNTRY_NAME);
            // Falls back to the app-wide language so getLanguageDisplayName has a code to compare
            // against.
            cookieLanguageCode = args.getString(KEY_COOKIE_LANGUAGE_CODE, LotteApplication.language);
            cookieLanguage = args.getString(KEY_COOKIE_LANGUAGE);
            // The device country code names the cookie, e.g. a device code of kr reads dprt.KR
            // under the domain suffix; requestChangeDepart writes cookies with the same naming.
            String countryCode = AppUtils.getDeviceInfoString(getContext(), "deviceinfo_countrycode");
            cookieDepartCode = CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "dprt." + countryCode.toUpperCase());
            // Resolution order for the departure code: cookie first, then the argument, then the
            // first departure in the list.
            if (TextUtils.isEmpty(cookieDepartCode)) {
                cookieDepartCode = args.getString(KEY_COOKIE_DEPART_CODE);
            }
            // Taking the first entry also gives the title an airport name when nothing was saved.
            if (TextUtils.isEmpty(cookieDepartCode) && departList != null && departList.size() > 0) {
                DepartInfo departInfo = departList.get(0);
                cookieDepartCode = departInfo.dprtArptCd;
                cookieDepartName = departInfo.dprtArptNm;
            }
            // Looks up the airport name for the resolved code, ignoring case; if several entries
            // share the code the last one wins, and with no match the name keeps its earlier
            // value.
            if (!TextUtils.isEmpty(cookieDepartCode)) {
                for (DepartInfo departInfo : departList) {
                    if (departInfo.dprtArptCd.equalsIgnoreCase(cookieDepartCode)) {
                        cookieDepartName = departInfo.dprtArptNm;
                    }
                }
            }

            // changeZhName
            for (LangInfo langInfo : languageList) {
                // ZH and TW entries get fixed one-character display codes in place of the server
                // value; isChinese matches exactly these two values later to pick a larger text
                // size. Other languages keep their own code.
                if (!TextUtils.isEmpty(langInfo.langCd)) {
                    if (langInfo.langCd.equalsIgnoreCase("ZH")) {
                        langInfo.dispLangCd = "\u7b80";
                        continue;
                    }
                    if (langInfo.langCd.equalsIgnoreCase("TW")) {
                        langInfo.dispLangCd = "\u7e41";
                        continue;
                    }
                }
            }
        }
        // Read here so both animations use the same duration.
        duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Every server call in this class goes through this service, built from the shared cached
        // Retrofit instance.
        ldfService = ApiClientFactory.getCachedRetrofit().create(LDFService.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container
        // itself.
        return inflater.inflate(R.layout.locale_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for the layout listener and for the slide-out in onDismiss.
        this.view = view;
        if (view != null) {
            // Top padding keeps content below the status bar when the dialog draws full screen.
            view.setPadding(0, insetTop, 0, 0);
            // Waits for the first layout so the height is known, then places the view one height
            // above the top and animates it down to translationY 0. The listener removes itself
            // first, so the slide-in runs once.
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LocaleFragment.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LocaleFragment.this.view.setY(-LocaleFragment.this.view.getHeight());
                    LocaleFragment.this.view.animate()
                            .setDuration(duration)
                            .translationY(0f)
                            .start();
                }
            });
            departureStatus = this.view.findViewById(R.id.locale_departure_status);
            btnDepartureChange = this.view.findViewById(R.id.locale_btn_change_departure);
            btnDepartureChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickChangeDepartInfo();
                }
            });
            departureGroup = this.view.findViewById(R.id.locale_departure_group);
            departureTitle = this.view.findViewById(R.id.locale_depart_title);
            // Must follow the lookup of departureTitle; shows the country and airport resolved in
            // onCreate and stores the code.
            setDeparture(cookieCountryName, cookieDepartName, cookieDepartCode);
            departureTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle departure list
                    sendGaEvent(GA_CATEGORY_COMMON_LOCALE, GA_EV_ACTION_SELECT_AIRPORT, GA_EV_ACTION_SELECT_AIRPORT);
                    // Opening this list closes the language and currency lists.
                    toggleDepartList();
                }
            });
            departureContainer = this.view.findViewById(R.id.locale_departure_group_container);
            // Closing goes through the host controller so the dialog runs its own dismiss and then
            // calls onDismiss here.
            this.view.findViewById(R.id.locale_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controller != null) {
                        controller.dismiss();
                    }
                }
            });

            languageContainer = this.view.findViewById(R.id.locale_language_container);
            langGroup = this.view.findViewById(R.id.locale_lang_group);
            langCodeText = this.view.findViewById(R.id.locale_language_code);
            langTitle = this.view.findViewById(R.id.locale_language_title);
            // Takes the entry matching the current language code, or the first entry, and shows
            // its code and name in the header.
            LangInfo langInfo = getLanguageDisplayName(cookieLanguageCode, languageList);
            setLangeuage(langInfo);
            langTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendGaEvent(GA_CATEGORY_COMMON_LOCALE, GA_EV_ACTION_SELECT_LANGUAGE, GA_EV_ACTION_SELECT_LANGUAGE);
                    toggleLanguageList();
                }
            });
            // Rows are added only after the containers are found, since addLanguage and
            // addDepartureList write into them.
            addLanguage(getLayoutInflater(), languageList);
            addDepartureList();

            // A logged-in user first sees the no-message state until requestGetDepartInfo in
            // onStart fills it; a guest gets the no-departure text and a button that leads to the
            // login page.
            if (LotteApplication.getInstance().isLoggedIn()) {
                setLoginDepartState(null);
            } else {
                setDepartState();
            }
            currencyContainer = this.view.findViewById(R.id.locale_currency_container);
            currencyGroup = this.view.findViewById(R.id.locale_currency_group);
            currencyTitle = this.view.findViewById(R.id.locale_currency_title);
            currencyTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCurrencyList();
                }
            });
            // Currency rows and the title are set only when a currency list exists; otherwise the
            // title keeps its layout text.
            if (crcInfoList != null && crcInfoList.size() > 0) {
                addCrcCode(getLayoutInflater());
                // Turns the crc cookie into a display name: the code is matched to an entry's
                // crcCd ignoring case, and that entry's crcNm becomes the title.
                String crcCode = checkCrcCode(getCrcCode());
                setCrc(crcCode);
            }
        }
    }

    /**
     * May return an empty value; checkCrcCode then falls back to LocaleManager's code.
     */
    private String getCrcCode() {
        return CookieUtil.getCookieValue(ServerUrls.getDomainSuffix(), "crc");
    }

    /**
     * Forwards to the application object so every event here uses the same sender.
     */
    private void sendGaEvent(String category, String action, String label) {
        LotteApplication.getInstance().sendGaEvent(category, action, label);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (LotteApplication.getInstance().isLoggedIn()) {
            requestGetDepartInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so a LoginSession posted elsewhere updates this panel;
        // onPause unregisters to keep the pair balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates both the title and the code used to detect a repeated selection; the title reads
     * "country - airport".
     */
    private void setDeparture(String countryName, String departureName, String departureCode) {
        departureTitle.setText(String.format("%s - %s", countryName, departureName));
        this.cookieDepartCode = departureCode;
    }

    /**
     * The two fixed Chinese codes get 10dip text, other codes 7dip; with an empty display code the
     * size is left unchanged.
     */
    private void setLangeuage(LangInfo langInfo) {
        if (!TextUtils.isEmpty(langInfo.dispLangCd)) {
            if (isChinese(langInfo)) {
                langCodeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                langCodeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }
        langCodeText.setText(langInfo.dispLangCd);
        langTitle.setText(langInfo.langNm);
    }

    /**
     * Case-insensitive match on langCd with a fallback to the first entry, so the list must be
     * non-empty and cookieLang non-null.
     */
    private LangInfo getLanguageDisplayName(String cookieLang, List<LangInfo> languageList) {
        for (LangInfo info : languageList) {
            if (cookieLang.equalsIgnoreCase(info.langCd)) {
                return info;
            }
        }
        return languageList.get(0);

    }

    /**
     * Expects a non-null display code; both callers check emptiness first.
     */
    private boolean isChinese(LangInfo info) {
        return info.dispLangCd.equalsIgnoreCase("\u7b80") || info.dispLangCd.equalsIgnoreCase("\u7e41");
    }

    /**
     * Only flips this list; unlike toggleDepartList it leaves the other lists as they are.
     */
    private void toggleLanguageList() {
        if (langGroup.getVisibility() == View.GONE) {
            langGroup.setVisibility(View.VISIBLE);
        } else {
            langGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Opening the departure list closes the language and currency lists, so at most these three
     * never show departures alongside the others; closing it touches nothing else.
     */
    private void toggleDepartList() {
        if (departureGroup.getVisibility() == View.GONE) {
            langGroup.setVisibility(View.GONE);
            currencyGroup.setVisibility(View.GONE);
            departureGroup.setVisibility(View.VISIBLE);
        } else {
            departureGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Only flips the currency list.
     */
    private void toggleCurrencyList() {
        if (currencyGroup.getVisibility() == View.GONE) {
            currencyGroup.setVisibility(View.VISIBLE);
        } else {
            currencyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * One row per language; the LangInfo is set as the row tag so the shared click handler knows
     * which language was tapped.
     */
    public void addLanguage(LayoutInflater inflater, List<LangInfo> langInfoList) {
        for (LangInfo info : langInfoList) {
            ViewGroup group = (ViewGroup) inflater.inflate(R.layout.locale_language_item, languageContainer, false);
            TextView code = group.findViewById(R.id.locale_language_code);
            TextView lang = group.findViewById(R.id.locale_language_name);
            code.setText(info.dispLangCd);
            lang.setText(info.langNm);
            // Only the two Chinese codes get the larger size; others keep the row layout's size.
            if (!TextUtils.isEmpty(info.dispLangCd) && isChinese(info)) {
                code.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            group.setTag(info);
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LangInfo langInfo = (LangInfo) v.getTag();
                    // The list collapses before either branch runs.
                    toggleLanguageList();
                    // 이전 언어와 다를 경우에만 언어 설정, 같으면 다이얼로그 닫기
                    if (!LotteApplication.language.equalsIgnoreCase(langInfo.langCd)) {
                        // The header updates before changeLanguage restarts the app.
                        setLangeuage(langInfo);
                        changeLanguage(langInfo);
                    } else {
                        if (controller != null) {
                            controller.dismiss();
                        }
                    }
                }
            });
            languageContainer.addView(group);
        }
    }

    /**
     * Builds one inner container per country and adds a row per airport to it. Rows are inflated
     * against departureContainer for layout params but attached to the inner container; the
     * country text ends in " - " before the airport name.
     */
    public void addDeparture(LayoutInflater inflater, ArrayList<DepartInfo> departInfoList) {
        LinearLayout container = (LinearLayout) inflater.inflate(R.layout.locale_departure_container, departureContainer, false);
        for (DepartInfo info : departInfoList) {
            ViewGroup group = (ViewGroup) inflater.inflate(R.layout.locale_departure_item, departureContainer, false);
            TextView country = group.findViewById(R.id.locale_departure_country);
            TextView location = group.findViewById(R.id.locale_depart_location);
            country.setText(info.cntryNm + " - ");
            location.setText(info.dprtArptNm);
            group.setTag(info);
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDepartItem(v);
                }
            });
            container.addView(group);
        }
        departureContainer.addView(container);
    }

    /**
     * One row per currency with its CrcInfo as tag; the comparison below uses the device type's
     * current currency code.
     */
    private void addCrcCode(LayoutInflater inflater) {
        for (CrcInfo info : crcInfoList) {
            ViewGroup group = (ViewGroup) inflater.inflate(R.layout.locale_crc_item, currencyContainer, false);
            TextView tv = group.findViewById(R.id.locale_crc_name);
            tv.setText(info.crcNm);
            group.setTag(info);
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrcInfo crcInfo = (CrcInfo) v.getTag();
                    toggleCurrencyList();
                    // 이전 통화 코드와 다를 경우에만 통화 코드 설정, 같으면 다이얼로그 닫기
                    if (!LotteApplication.deviceType.getCrcCode().equalsIgnoreCase(crcInfo.crcCd)) {
                        changeCrc(crcInfo);
                    } else {
                        if (controller != null) {
                            controller.dismiss();
                        }
                    }
                }
            });
            currencyContainer.addView(group);
        }
    }

    /**
     * Saves the currency, restarts the app and sets a zero-length activity transition so the
     * switch has no animation.
     */
    private void changeCrc(CrcInfo crcInfo) {
        LocaleManager.changeCrc(crcInfo.crcCd);
        LocaleManager.restartApp(getContext(), false, true);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * A null or empty code becomes an empty title instead of leaving the old text.
     */
    public void setCrc(String crcCode) {
        if (TextUtils.isEmpty(crcCode)) {
            crcCode = "";
        }
        currencyTitle.setText(crcCode);
    }

    /**
     * An empty cookie falls back to LocaleManager's code; the match ignores case and returns the
     * entry's name, or an empty string when no entry matches.
     */
    public String checkCrcCode(String crcCode) {
        if (TextUtils.isEmpty(crcCode)) {
            crcCode = LocaleManager.getcrcCode();
        }
        for (CrcInfo crcInfo : crcInfoList) {
            if (crcCode.equalsIgnoreCase(crcInfo.crcCd)) {
                return crcInfo.crcNm;
            }
        }
        return "";
    }

    /**
     * A logged-in user goes to the departure detail page when a message exists, otherwise to the
     * registration form; a guest goes to the login page. The URL is posted as a QueryParam event
     * for a subscriber to open.
     */
    private void onClickChangeDepartInfo() {
        sendGaEvent(GA_CATEGORY_COMMON_LOCALE, GA_EV_ACTION_DEPART_INFO, GA_EV_ACTION_DEPART_INFO);
        if (LotteApplication.getInstance().isLoggedIn()) {
            String baseUrl = hasDepartMessage ? ServerUrls.buildBaseUrl(getContext(), true, true) + "mypage/member/departDetail" : ServerUrls.buildBaseUrl(getContext(), true, true) + "mypage/member/registInfoForm";
            EventBus.getDefault().post(new QueryParam(baseUrl));
        } else {
            String baseUrl = ServerUrls.buildBaseUrl(getActivity().getApplicationContext(), true, true) + "member/login";
            EventBus.getDefault().post(new QueryParam(baseUrl));
        }
    }

    /**
     * Rows missing an airport or country code are ignored before the list collapses.
     */
    private void onClickDepartItem(View v) {
        DepartInfo departInfo = (DepartInfo) v.getTag();
        if (departInfo.dprtArptCd == null || departInfo.cntryCd == null) {
            return;
        }
        toggleDepartList();
        // Only a different airport triggers a change. A Japanese airport saves the dprt.JP cookie
        // and waits for the language dialog; any other country saves dprt.KR, updates the title
        // and switches to Korea, which restarts the app.
        if (TextUtils.isEmpty(cookieDepartCode) || !cookieDepartCode.equalsIgnoreCase(departInfo.dprtArptCd)) {
            if ("JP".equalsIgnoreCase(departInfo.cntryCd)) {
                requestChangeDepart(departInfo.dprtArptCd, "JP");
                showJapanMarketDialog();
            } else {
                requestChangeDepart(departInfo.dprtArptCd, "KR");
                setDeparture(departInfo.cntryNm, departInfo.dprtArptNm, departInfo.dprtArptCd);
                changeDepartToKorea();
            }
        }
    }

    /**
     * The server call is enqueued before the local save and restart, and its result is not used.
     */
    private void changeLanguage(LangInfo langInfo) {
        requestChangeLanguage(langInfo.langCd);
        LocaleManager.changeLanguage(getContext(), langInfo.langCd);
        LocaleManager.restartApp(getContext(), true, true);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Sends the current app language with country KR, saves KR locally and restarts.
     */
    private void changeDepartToKorea() {
        requestChangeDepartToKorea("KR", LotteApplication.language);
        LocaleManager.changeCountry(getContext(), "KR");
        LocaleManager.restartApp(getContext().getApplicationContext());
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Reached only when the server response for the Japan switch carries a moveUrl without
     * "block"; saves country and chosen language, then restarts.
     */
    private void changeDepartToJapan(String langCode) {
        LocaleManager.changeCountry(getContext(), "JP");
        LocaleManager.changeLanguage(getContext(), langCode);
        LocaleManager.restartApp(getContext(), true, true);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Hides the controller's dim while this dialog shows and restores it on dismiss, so controller
     * must be set before this runs. Choosing a language dismisses the dialog and starts the server
     * check.
     */
    private void showJapanMarketDialog() {
        final JapanMarketTwLangSelectDialog dialog = new JapanMarketTwLangSelectDialog(getContext());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                controller.hideDim();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                controller.showDim();
            }
        });
        dialog.setListener(new JapanMarketTwLangSelectDialog.JapanMaraketLanguageListener() {

            @Override
            public void onSelectCountryLanguage(String langCode) {
                dialog.dismiss();
                requestChangeDepartToJapan(langCode);
            }
        });
        dialog.show();
    }

    /**
     * Sends the chosen language in upper case with country JP. A moveUrl containing "block" is
     * posted for navigation with its first "redirect:" removed, e.g. "redirect:/a/block" becomes
     * "/a/block", and the locale stays; any other moveUrl applies the switch. No moveUrl, an error
     * response or a failure changes nothing.
     */
    private void requestChangeDepartToJapan(final String langCode) {
        ldfService.cngLangCntry(langCode.toUpperCase(), "JP").enqueue(new Callback<JapanLocaleInfo>() {
            @Override
            public void onResponse(Call<JapanLocaleInfo> call, Response<JapanLocaleInfo> response) {
                if (response.isSuccessful()) {
                    JapanLocaleInfo info = response.body();
                    if (info != null && info.moveUrl != null) {
                        if (info.moveUrl.contains("block")) {
                            info.moveUrl = info.moveUrl.replaceFirst("redirect:", "");
                            EventBus.getDefault().post(new QueryParam(info.moveUrl));
                        } else {
                            changeDepartToJapan(langCode);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JapanLocaleInfo> call, Throwable t) {

            }
        });
    }


    /**
     * Reports the switch to the server; the response is not read and the restart in
     * changeDepartToKorea does not wait for it.
     */
    private void requestChangeDepartToKorea(String country, String lang) {
        ldfService.cngLangCntry(lang.toUpperCase(), country.toUpperCase()).enqueue(new Callback<JapanLocaleInfo>() {
            @Override
            public void onResponse(Call<JapanLocaleInfo> call, Response<JapanLocaleInfo> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<JapanLocaleInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Fire-and-forget: neither success nor failure is handled, so the caller proceeds regardless.
     */
    public void requestChangeLanguage(String langCode) {
        ldfService.changeLang(langCode).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the departure as a cookie, not a network call: name "dprt." plus the upper-case
     * country, value the upper-case airport code followed by the expiry string for 90 from
     * getExpiresString. E.g. ("abc", "kr") writes dprt.KR with ABC plus that expiry.
     */
    public void requestChangeDepart(String deptCode, String countryCode) {
        CookieUtil.setCookie2(ServerUrls.getDomainSuffix(), "dprt." + countryCode.toUpperCase(), deptCode.toUpperCase() + CookieUtil.getExpiresString(90));
    }

    /**
     * Fetches the logged-in user's departure info and shows it; error responses and failures leave
     * the current status.
     */
    public void requestGetDepartInfo() {
        departInfoCall = ldfService.getDepartInfoAjax();
        departInfoCall.enqueue(new Callback<LocaleDepartInfo>() {
            @Override
            public void onResponse(Call<LocaleDepartInfo> call, Response<LocaleDepartInfo> response) {
                if (response.isSuccessful()) {
                    LocaleDepartInfo info = response.body();
                    setLoginDepartState(info);
                }
            }

            @Override
            public void onFailure(Call<LocaleDepartInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Groups departures by country code and keeps countries in first-seen order through
     * categoryList, since HashMap order is undefined. E.g. countries KR, JP, KR give a KR block
     * with two rows, then a JP block with one.
     */
    private void addDepartureList() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (departList != null && departList.size() > 0) {
            HashMap<String, ArrayList<DepartInfo>> departHashMap = new HashMap<>();
            ArrayList<String> categoryList = new ArrayList<>();
            for (DepartInfo info : departList) {
                ArrayList<DepartInfo> infoList = departHashMap.get(info.cntryCd);
                if (infoList == null) {
                    infoList = new ArrayList<>();
                    departHashMap.put(info.cntryCd, infoList);
                    categoryList.add(info.cntryCd);
                }
                infoList.add(info);
            }
            for (String category : categoryList) {
                addDeparture(inflater, departHashMap.get(category));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops the departure callback from updating views after the panel stops.
        if (departInfoCall != null) {
            departInfoCall.cancel();
        }
        canceler.cancel();
    }

    @Override
    public void onDialogCreated(FullScreenDialogFragment.DialogController controller) {
        // Saved for closing the dialog and for dimming around the Japan language dialog.
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        // Slides the view up by its height over the same duration as the slide-in.
        if (view != null) {
            view.animate()
                    .setDuration(duration)
                    .translationY(-view.getHeight())
                    .start();
        }
    }

    /**
     * Runs on the main thread because it changes views. On login, resets the status and fetches
     * the departure message; null or logged-out sessions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSesion(LoginSession session) {
        if (session != null && session.isLogin()) {
            setLoginDepartState(null);
            requestGetDepartInfo();
        }
    }

    /**
     * Guest state: no-departure text rendered from HTML and the matching button label.
     */
    public void setDepartState() {
        btnDepartureChange.setAllCaps(false);
        btnDepartureChange.setText(R.string.locale_btn_depart_status_none);
        Spanned spanned = HtmlCompat.fromHtml(getString(R.string.locale_depart_status_none), HtmlCompat.FROM_HTML_MODE_LEGACY);
        departureStatus.setText(spanned);
    }

    /**
     * Splits the server message at strong tags and fills the status with the departure time and
     * the first two parts, e.g. "A<strong>B</strong>" gives A and B. With fewer than two parts
     * text and button stay as they were while hasDepartMessage is still set; a null or blank
     * message shows the no-departure state.
     */
    public void setLoginDepartState(LocaleDepartInfo info) {
        btnDepartureChange.setAllCaps(false);
        if (info != null && info.dprtMessage != null && !TextUtils.isEmpty(info.dprtMessage.trim())) {
            hasDepartMessage = true;
            String regex = "(<strong>|</strong>)";
            String[] dprtMsg = info.dprtMessage.split(regex);
            // The activity check keeps string lookup from running when the fragment is detached.
            if (dprtMsg.length > 1 && getActivity() != null) {
                String dprtStatus = getActivity().getString(R.string.locale_depart_status_exist, info.dprtDtime, dprtMsg[0], dprtMsg[1]);
                Spanned spanned = HtmlCompat.fromHtml(dprtStatus, HtmlCompat.FROM_HTML_MODE_LEGACY);
                departureStatus.setText(spanned);
                btnDepartureChange.setText(R.string.locale_btn_depart_status_change);
            }
        } else {
            // getContext is checked for the same reason before the no-departure text is rendered.
            if (getContext() != null) {
                Spanned spanned = HtmlCompat.fromHtml(getString(R.string.locale_depart_status_none), HtmlCompat.FROM_HTML_MODE_LEGACY);
                departureStatus.setText(spanned);
                btnDepartureChange.setText(getContext().getString(R.string.locale_btn_depart_status_none));
            }
            hasDepartMessage = false;
        }
    }
}
