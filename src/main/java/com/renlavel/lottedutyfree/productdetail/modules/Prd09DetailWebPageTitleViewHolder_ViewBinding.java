/*
 * Binds the guide-block and web-view container views of Prd09DetailWebPageTitleViewHolder from an
 * inflated row and releases them again. The constructor looks up seven views by id and assigns
 * them directly to the holder's package-visible fields. unbind sets the same seven fields to null,
 * along with its own holder reference.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * 상품종류.상세정보 웹로딩 타이틀 ViewHolderBinding
 */
public class Prd09DetailWebPageTitleViewHolder_ViewBinding implements Unbinder {
    private Prd09DetailWebPageTitleViewHolder holder;

    @UiThread
    public Prd09DetailWebPageTitleViewHolder_ViewBinding(Prd09DetailWebPageTitleViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout mismatch shows up at binding time.
        holder.ospcPrdContainerLayout = Utils.findRequiredViewAsType(source, R.id.detail_contents_ospc_prd_container, "field 'ospcPrdContainerLayout'", LinearLayout.class);
        holder.ospcPrdTitleTextview = Utils.findRequiredViewAsType(source, R.id.detail_contents_ospc_prd_title, "field 'ospcPrdTitleTextview'", TextView.class);
        holder.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", ViewGroup.class);
        holder.webLayout = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'webLayout'", FrameLayout.class);
        // The gradient is kept as a plain View, so no type check is made.
        holder.bottomGradient = Utils.findRequiredView(source, R.id.bottom_gradient, "field 'bottomGradient'");
        holder.webMore = Utils.findRequiredViewAsType(source, R.id.ll_web_more, "field 'webMore'", RelativeLayout.class);
        holder.ospcPrdMessagesContainer = Utils.findRequiredViewAsType(source, R.id.detail_contents_ospc_prd_message_container, "field 'ospcPrdMessagesContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Prd09DetailWebPageTitleViewHolder holder = this.holder;
        // A second unbind throws because the holder reference is already cleared.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ospcPrdContainerLayout = null;
        holder.ospcPrdTitleTextview = null;
        holder.webviewContainer = null;
        holder.webLayout = null;
        holder.bottomGradient = null;
        holder.webMore = null;
        holder.ospcPrdMessagesContainer = null;
    }
}
