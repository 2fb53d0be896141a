/*
 * Shows the device's media files in a four-column grid and lets the user pick some and pass them
 * on to TriptalkPlaceActivity. Setup is spread over the lifecycle: onCreate makes the Glide
 * request manager, onCreateView binds views and measures the header to size the cells, and
 * onViewCreated builds the adapter, the Handler and the scroll behavior. Loading is deferred: the
 * grid's first layout pass schedules a message 200 ms later, the Handler then calls loadMedia, and
 * FileLoader's callbacks, moved to the UI thread, fill mediaList and the folder list and hand the
 * items to the adapter. The Next button reads the adapter's selection.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkGalleyVerDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkGalleyHoDivider;
import com.renlavel.lottedutyfree.triptalk.TripTalkActionBarScrollBehavior;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkGalleryAdapter;
import com.renlavel.lottedutyfree.triptalk.file.config.Configurations;
import com.renlavel.lottedutyfree.triptalk.file.loader.Directory;
import com.renlavel.lottedutyfree.triptalk.file.loader.FileLoader;
import com.renlavel.lottedutyfree.triptalk.file.loader.FileResultCallback;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleyFragment extends Fragment {

    public static final String TAG = GalleyFragment.class.getSimpleName();
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.image_top_shadow)
    ImageView imageTopShadow;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_directory)
    TextView textDirectory;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.text_back)
    ImageView imageViewBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.spinner_title)
    Spinner spinnerTilte;
    /**
     * Same view as rvGallery, looked up again in onViewCreated. All of the setup code works
     * through this field.
     */
    private RecyclerView recyclerView;
    private View rootView;
    public TripTalkGalleryAdapter adapter;
    /**
     * Created in setupHandler. The grid's layout listener sends to it, so it must exist before the
     * first layout pass.
     */
    private Handler handler;

    /**
     * Holds the last full list from FileLoader. updateMediaList may replace the reference with the
     * list it is given.
     */
    private ArrayList<MediaFile> mediaList = new ArrayList<>();
    /**
     * Folders from the last directory callback, with an extra folder holding all media inserted at
     * index 0.
     */
    private List<Directory<MediaFile>> folders = new ArrayList<>();
    private Configurations mediaPickerConfig;
    /**
     * Static, so it is shared by every instance. It is set from the header width once the header
     * has been laid out.
     */
    public static int headerWidth;
    /**
     * Cell height passed to the adapter. It stays 0 until the posted measurement runs; for
     * example, a 1080 px header gives 270.
     */
    public static int itemSize = 0;
    private TripTalkActionBarScrollBehavior scrollHelper;

    public GalleyFragment() {
        new ArrayList<>();
    }

    protected GlideRequests glideRequests;

    /**
     * Builds the grid once the views are bound. It disables Next until something is selected,
     * works out the cell width, attaches the adapter and decorations, and arms a one-shot layout
     * listener that schedules the first media load.
     */
    private void setupRecyclerView() {

        textNextBtn.setEnabled(false);

        mediaPickerConfig = new Configurations();

        int itemWidth = mediaPickerConfig.getCellSize();

        if (itemWidth <= 0) { // no specified item width in config, use default (screenWidth /column count)
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            // Uses the shorter screen side so the width is the same in either orientation. For
            // example, a 1080x1920 display gives 1080 divided by the configured column count.
            itemWidth = Math.min(size.x, size.y) / mediaPickerConfig.getColumnCount();
        }

        // The grid always has 4 columns, regardless of the config's column count used above;
        // itemSize also divides by 4.
        int column = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives textNextBtn along with the cell width and the Glide requests, so it
        // can reach the Next button directly.
        adapter = new TripTalkGalleryAdapter(
                getActivity(), //Activity
                itemWidth,// 셀사이즈 계산해서 넣어주기
                glideRequests,// 글라이드
                textNextBtn
        );

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new TripTalkGalleyHoDivider(getActivity()));
        recyclerView.addItemDecoration(new TripTalkGalleyVerDivider(getActivity()));
        // With no item animator, notifyDataSetChanged refreshes cells without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The load starts 200 ms after the first layout. handler is only set by
                // setupHandler, which onViewCreated calls after this method, so this relies on
                // layout happening later.
                handler.sendEmptyMessageDelayed(0, 200);

                // Removing itself makes the listener fire only once, so later layouts do not
                // reload the media.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Asks FileLoader for media matching mediaPickerConfig. Each callback hops to the UI thread
     * and does nothing if the fragment is no longer attached to an activity.
     */
    private void loadMedia(boolean isImageCaptureEnable) {

        FileLoader.load(getActivity(), new FileResultCallback() {
            @Override
            public void onResult(final ArrayList<MediaFile> mediaItemList) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null result leaves the current list and the adapter untouched.
                            if (mediaItemList != null) {
                                mediaList.clear();
                                mediaList.addAll(mediaItemList);
                                updateMediaList(mediaList);
                            }
                        }
                    });

                }
            }

            @Override
            public void onResultDirectory(final List<Directory<MediaFile>> mediaFolders) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Logger.e(TAG, "loadFiles FilePath  directories : " + mediaFolders.size());

                            // clear empties the previous list object before the field is pointed
                            // at the new one. The new list itself is then modified by the insert
                            // below.
                            folders.clear();
                            folders = mediaFolders;
                            // The all-media folder gets a copy of mediaList as it stands now, so
                            // it reflects the most recent onResult.
                            ArrayList list = new ArrayList(mediaList);
                            Directory folder;
                            folder = new Directory();
                            folder.setName("카메라 롤");
                            folder.getFiles().addAll(list);

                            // the full media list is always the first folder
                            folders.add(0, folder);
                        }
                    });
                }
            }
        }, mediaPickerConfig, isImageCaptureEnable);

    }

    private void setupScrollHelper() {
        scrollHelper = new TripTalkActionBarScrollBehavior(imageTopShadow);
        recyclerView.addOnScrollListener(scrollHelper.getScrollDelegator());
        recyclerView.setOnFlingListener(scrollHelper.getFlingDelegator());
    }

    /**
     * handleMessage already runs on the main thread here, because a Handler built this way uses
     * the looper of the thread that creates it in onViewCreated. The message's content is ignored.
     */
    private void setupHandler() {

        handler = new Handler() {
            public void handleMessage(Message msg) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadMedia(false);
                    }
                });
            }
        };

    }

    /**
     * Resets the adapter's selection and redraws every cell. clearSelection below calls the
     * adapter's clearSelection and does not redraw.
     */
    public void deselectAll() {
        adapter.resetSelection();
        textNextBtn.setEnabled(false);
        adapter.notifyDataSetChanged();
    }


    public void clearSelection() {
        adapter.clearSelection();
        textNextBtn.setEnabled(false);
    }

    /**
     * Each load ends here: the adapter gets the measured cell height and the new items. Then
     * MediaLoadedEvent is posted to subscribers on the default EventBus.
     */
    public void updateMediaList(ArrayList<MediaFile> mediaItemList) {
        mediaList = mediaItemList;
        adapter.setItemHeight(itemSize);
        adapter.setItems(mediaList);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MediaLoadedEvent());
    }

    /**
     * Empty marker type; only its class matters to EventBus subscribers.
     */
    public static class MediaLoadedEvent {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();


        // Tied to this fragment's lifecycle. It must exist before onViewCreated, because
        // setupRecyclerView hands it to the adapter.
        glideRequests = GlideApp.with(this);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.triptalk_gallery_view, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The width is read in a posted runnable because it is 0 until the header has been laid
        // out.
        llHeader.post(new Runnable() {
            @Override
            public void run() {
                headerWidth = llHeader.getWidth();
                itemSize = llHeader.getWidth() / 4;
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Drops a pending delayed load so loadMedia is not started after the view is gone.
        handler.removeCallbacksAndMessages(null);


    }

    /**
     * Both buttons come through here, wired with debouncing by the generated binding.
     */
    @OnClick({
            R.id.text_back_btn,
            R.id.text_next_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.text_back_btn:
                getActivity().finish();

                break;
            case R.id.text_next_btn:
                ArrayList<MediaFile> mediaItemArrayList = new ArrayList<>();
                // The list created on the line above is replaced right away by the adapter's
                // selection.
                mediaItemArrayList = adapter.getSelectedItems();

                if (mediaItemArrayList != null && mediaItemArrayList.size() > 0) {
                    Intent intent = new Intent(getActivity(), TriptalkPlaceActivity.class);
                    // An ArrayList resolves to the Serializable putExtra overload, so the
                    // receiving activity reads it back under the key mediaData.
                    intent.putExtra("mediaData", mediaItemArrayList);
                    startActivity(intent);
                } else {
                    // An empty or null selection shows a toast instead of opening the next screen.
                    Toast.makeText(getContext().getApplicationContext(), "사진 또는 동영상 파일 선택을 해제후 다시 선택해 주세요..", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // setupRecyclerView creates another Configurations and overwrites this one, and that later
        // instance is the one loadMedia uses.
        mediaPickerConfig = new Configurations();
        textTitle.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.rv_gallery);
        recyclerView.setNestedScrollingEnabled(false);

        // The spinner is shown here and hidden again a few lines below, so it ends up gone.
        spinnerTilte.setVisibility(View.VISIBLE);

        textBackBtn.setVisibility(View.VISIBLE);
        imageViewBack.setVisibility(View.GONE);
        spinnerTilte = rootView.findViewById(R.id.spinner_title);
        spinnerTilte.setVisibility(View.GONE);

        // setupRecyclerView runs before setupHandler. This works only because the handler is first
        // used from a later layout callback.
        setupRecyclerView();
        setupHandler();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        // Needs recyclerView and imageTopShadow, both of which are set by this point.
        setupScrollHelper();

    }
}
