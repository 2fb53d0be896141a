/*
 * Shows a brand search screen for choosing a brand to add. On a fresh start it inflates the
 * layout, binds its views, sets up the toolbar and places a BrandSearchFragment in the
 * fragment_brand container. setupViews depends on the bound fields, so onCreate calls it only
 * after binding. The back icon and the hardware back key both return RESULT_CANCELED. If the
 * activity is restored from saved state, it logs the event and closes instead of rebuilding.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.BrandSearchFragment;
import com.renlavel.lottedutyfree.common.util.Logger;

public class TripTalkAddBrandActivity extends BaseActivity2 {
    private static final String TAG = TripTalkAddBrandActivity.class.getSimpleName();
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
    @BindView(R.id.fragment_brand)
    FrameLayout fragmentBrand;
    private FragmentTransaction fragmentTransaction;
    private BrandSearchFragment brandFragment;

    /**
     * Hides the text back and next buttons, sets the title, and makes the back icon cancel and
     * close the screen.
     */
    private void setupViews() {
        textBackBtn.setVisibility(View.GONE);
        textNextBtn.setVisibility(View.GONE);
        textTitle.setText(getString(R.string.triptalk_brand_add_title));
        textBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    public void addBrandFragment() {
        // The transaction is kept in a field, and onDestroy checks it to see whether this instance
        // added the fragment.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        brandFragment = BrandSearchFragment.newInstance();
        fragmentTransaction.add(R.id.fragment_brand, brandFragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance finishes right after the base onCreate. Its views are never bound,
        // and no fragment is added by this code.
        if (savedInstanceState != null) {
            Logger.error(TAG,"savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        setContentView(R.layout.activity_triptalk_addbrand);
        // This must follow setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        setupViews();
        addBrandFragment();
    }

    @Override
    protected void onDestroy() {
        Fragment findFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_brand);
        // fragmentTransaction stays null when onCreate ended early on saved state. A fragment is
        // removed only if this instance added one and the container still holds one.
        if (fragmentTransaction != null && findFrag != null) {
            fragmentTransaction.remove(findFrag);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // This only records the cancel result. The superclass still handles the key, and
                // its return value is passed through.
                setResult(RESULT_CANCELED);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
