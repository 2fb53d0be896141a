/*
 * Shows the place hierarchy held in PlaceSearchManager.places as two lists: continents, and the
 * countries of the chosen continent, each country holding cities. applySelection matches the
 * preselected place by country and city name, sets isSelected at all three levels and scrolls to
 * the match. Continent taps and CountrySelectEvent posts arrive over the EventBus, registered from
 * onCreateView to onDestroyView, and move the selection. The flags are set on the manager's own
 * EvtTripTalkPosList objects, so the adapters read them straight from the shared data.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.triptalk.common.LinearLayoutManagerWithSmoothScroller;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TriptalkPlaceAllFragment extends Fragment {
    private Unbinder unbinder;
    private Activity activity;

    @BindView(R.id.continent)
    RecyclerView continent;
    @BindView(R.id.country)
    RecyclerView country;

    private TriptalkPlaceContinentAdapter continentAdapter = new TriptalkPlaceContinentAdapter();
    private TriptalkPlaceCountryAdapter countryAdapter = new TriptalkPlaceCountryAdapter();
    /**
     * The country currently marked; set to null by a continent change until a new country is
     * chosen.
     */
    private CountrySelectEvent selectedCountry;
    private EvtTripTalkPosList selectedContinent;

    /**
     * Filled from the arguments in onCreate; they stay empty strings when no place was passed.
     */
    private String selectedCountryName = "";
    private String selectedCityName = "";

    public TriptalkPlaceAllFragment() {
        new ArrayList<>();
    }

    /**
     * Puts the place in the fragment arguments so it survives re-creation; the place may be null.
     */
    public static Fragment newInstance(PlaceInfo selectedPlace) {
        Fragment fragment = new TriptalkPlaceAllFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("select_place", selectedPlace);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            PlaceInfo placeInfo = (PlaceInfo) bundle.getSerializable("select_place");
            if (placeInfo != null) {
                selectedCountryName = placeInfo.countryName;
                selectedCityName = placeInfo.placeName;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_triptalk_place_all_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered after binding, so event handlers can use the bound lists; unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);

        return view;
    }

    // Marks the continent, country and city matching the preselected place and scrolls to it
    private void applySelection() {
        // The cast requires the manager's list to be an ArrayList, and the flags set below change
        // the shared objects in it.
        ArrayList<EvtTripTalkPosList> items = (ArrayList<EvtTripTalkPosList>) PlaceSearchManager.getInstance().places;
        int selectCountryIndex = 0;
        int selectCityIndex = -1;
        selectedContinent = null;

        for (int i = 0; i < items.size(); i++) {
            EvtTripTalkPosList evtTripTalkPosList = items.get(i);
            // Every flag at every level is cleared first, so afterwards only the matched path
            // stays selected.
            evtTripTalkPosList.isSelected = false;

            for (int j = 0; j < evtTripTalkPosList.evtTripTalkPosList.size(); j++) {
                EvtTripTalkPosList countryItem = evtTripTalkPosList.evtTripTalkPosList.get(j);
                countryItem.isSelected = false;

                for (int k = 0; k < countryItem.evtTripTalkPosList.size(); k++) {
                    EvtTripTalkPosList cityItem = countryItem.evtTripTalkPosList.get(k);
                    cityItem.isSelected = false;

                    // A match needs both the country name and the city name to be equal; if
                    // several cities match, the last one found wins because later matches
                    // overwrite the indexes.
                    if (countryItem.trtPosNm.equals(selectedCountryName) && cityItem.trtPosNm.equals(selectedCityName)) {
                        evtTripTalkPosList.isSelected = true;
                        countryItem.isSelected = true;
                        cityItem.isSelected = true;
                        selectedCountry = new CountrySelectEvent(countryItem, j);
                        selectedContinent = evtTripTalkPosList;
                        selectCountryIndex = j;
                        selectCityIndex = k;
                    }
                }
            }
        }

        // With no match, the first continent is selected and no scroll happens, because
        // selectCityIndex stays -1.
        if (selectedContinent == null && items.size() > 0) {
            selectedContinent = items.get(0);
            selectedContinent.isSelected = true;
        }

        continentAdapter.setContinents(items);
        continentAdapter.notifyDataSetChanged();

        if (selectedContinent != null) {
            countryAdapter.setPlaces(selectedContinent.evtTripTalkPosList);
            countryAdapter.notifyDataSetChanged();
        }

        if (selectCityIndex != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) country.getLayoutManager();
            if (layoutManager != null) {
                // Puts the matched country at the top and then moves it (k+1) rows of 41dp above
                // the top edge, e.g. city index 2 at density 2 gives -(3 × 82) = -246 px.
                layoutManager.scrollToPositionWithOffset(selectCountryIndex, -((selectCityIndex + 1) * DisplayUtil.dpToPx(country.getContext(), 41.0F)));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what onCreateView set up, so events stop reaching the fragment once its views are
        // gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GlideApp.with(activity);

        continent.setAdapter(continentAdapter);

        country.setAdapter(countryAdapter);
        country.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));

        // Runs after both adapters and the layout manager are attached, so the first selection and
        // scroll act on ready lists.
        applySelection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinentSelect(EvtTripTalkPosList continent) {
        // Only the previous continent is unflagged, since applySelection and this handler leave at
        // most one continent selected.
        if (selectedContinent != null)
            selectedContinent.isSelected = false;

        continent.isSelected = true;
        selectedContinent = continent;
        continentAdapter.notifyDataSetChanged();

        // The new continent's country flags are reset; city flags keep their values.
        for (EvtTripTalkPosList place : continent.evtTripTalkPosList)
            place.isSelected = false;

        selectedCountry = null;

        countryAdapter.setPlaces(continent.evtTripTalkPosList);
        country.scrollToPosition(0);
        countryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountrySelect(CountrySelectEvent evt) {
        // The old country is unflagged only when a different one is chosen; choosing the same one
        // again keeps its flag.
        if (selectedCountry != null && selectedCountry.place != evt.place)
            selectedCountry.place.isSelected = false;

        selectedCountry = evt;
        countryAdapter.notifyDataSetChanged();

        // The 100 ms delay lets the data change above reach layout before the smooth scroll to
        // evt.position starts.
        country.postDelayed(() -> country.smoothScrollToPosition(evt.position), 100L);
    }
}
