/*
 * Deprecated fragment that shows one banner page. onCreate reads the banner item and image base
 * URL from the arguments and builds the image URL. onCreateView inflates the page layout and binds
 * its views through ButterKnife, and onViewCreated loads the image with Glide and fills in the
 * texts, colour and flags. The argument keys match those the pager adapters put in their bundles.
 * Views are bound in onCreateView and released in onDestroyView, so the text setters work only
 * between those two calls.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;

@Deprecated
public class HomeDalbeTixPageItemFragment extends Fragment {

    /**
     * Created from the fragment itself, so Glide ties its requests to this fragment's lifecycle.
     */
    protected RequestManager glideRequestManager;
    private String baseUrl;
    private String imgUrl;
    Unbinder unbinder;

    private DispConrGrpInfoLstItem banner;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.big_banner_flag_container)
    LinearLayout dalbeTixFlagContainer;

    @BindView(R.id.big_banner_title)
    TextView dalbeTixTitle;
    @BindView(R.id.big_banner_subtitle)
    TextView dalbeTixSubtitle;
    @BindView(R.id.big_banner_desc1)
    TextView dalbeTixDesc1;
    @BindView(R.id.big_banner_event_duration)
    TextView dalbeTixEventDuration;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, banner and imgUrl stay null.
        if(args == null)
            return;

        baseUrl = args.getString("baseUrl");
        banner = (DispConrGrpInfoLstItem)args.get("banner");

        DispConrContImgInfoItem imgInfoItem;
        DispConrContInfoItem contentItem = null;

        if(banner != null){
            // The banner's second content entry (index 1) supplies the image list.
            contentItem = banner.dispConrContInfoLst.get(1);
        }

        if(contentItem.dispConrContImgInfoList != null && contentItem.dispConrContImgInfoList.size() > 0){
            imgInfoItem = contentItem.dispConrContImgInfoList.get(0);
            // Concatenated with no separators added: base "B", path "P/" and file name "N.jpg"
            // give "BP/N.jpg".
            imgUrl = baseUrl + imgInfoItem.contsImgFilePathNm + imgInfoItem.contsImgSysFileNm;
        }


        args.getSerializable("banner");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_big_banner_page_item, container, false);
        // Keeps the unbinder so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        glideRequestManager = Glide.with(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        glideRequestManager
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);

        setTitle(banner.dispConrNm);
        setSubTitle("subtitle");
        setDesc("description");
        setDuration("duration");
        setColor("#ff000000");

        addFlag("flag1");
        addFlag("flag2");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no reference to the destroyed view;
        // calling it a second time throws.
        unbinder.unbind();
    }

    private void setTitle(String title){
        dalbeTixTitle.setText(title);
    }

    private void setSubTitle(String subTitle){
        dalbeTixSubtitle.setText(subTitle);
    }

    private void setDesc(String desc){
        dalbeTixDesc1.setText(desc);
    }

    private void setDuration(String duration){
        dalbeTixEventDuration.setText(duration);
    }

    private void addFlag(String flag){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with the container as parent but not attached, so it takes that container's
        // layout params; addView then appends it after any earlier flags.
        TextView flagView = (TextView)inflater.inflate(R.layout.home_big_banner_flag_item, dalbeTixFlagContainer, false);


        flagView.setText(flag);
        dalbeTixFlagContainer.addView(flagView);
    }

    public void setColor(String color){
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise; "#ff000000" is opaque black.
        int textColor = Color.parseColor(color);
        dalbeTixTitle.setTextColor(textColor);
        dalbeTixSubtitle.setTextColor(textColor);
        dalbeTixDesc1.setTextColor(textColor);
        dalbeTixEventDuration.setTextColor(textColor);
    }
}
