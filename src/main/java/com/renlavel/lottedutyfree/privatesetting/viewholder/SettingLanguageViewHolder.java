/*
 * Row that shows the current display language name and code from the private settings. On tap, it
 * posts a QueryParam over EventBus built from the model's language value, and whichever subscriber
 * handles that event does the navigation.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SettingLanguageViewHolder extends BaseSettingViewHolder implements View.OnClickListener {

    @BindView(R.id.cl_lang_container)
    ConstraintLayout container;

    @BindView(R.id.tv_lang_name)
    TextView name;

    @BindView(R.id.tv_lang_code)
    TextView code;

    public SettingLanguageViewHolder(View root) {
        super(root);
    }

    private void updateLanguage() {
        // With no settings info, the row keeps whatever text it showed before.
        if (model.getPrivateSettingInfo() != null) {
            String name = model.getPrivateSettingInfo().langNm;

            // An empty or null name is shown as empty text.
            if (TextUtils.isEmpty(name)) {
                name = "";
            }

            String code = model.getPrivateSettingInfo().dispLangCd;
            // An empty or null code hides the code view. A later non-empty code shows it again,
            // which matters because holders are reused.
            if (TextUtils.isEmpty(code)) {
                this.code.setVisibility(View.GONE);
                code = "";
            } else {
                this.code.setVisibility(View.VISIBLE);
            }

            this.name.setText(name);
            this.code.setText(code);
        }
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_lang_viewholder, parent, false);
        return new SettingLanguageViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // Once bound, a rebind without payloads is skipped; a payload re-reads the language.
        if (this.bound && payloads.isEmpty()) {
            return;
        }
        this.bound = true;

        container.setOnClickListener(this);

        updateLanguage();
    }

    @Override
    public void onClick(View v) {
        // The getLangCode value is used as the QueryParam content.
        String url = model.getLangCode();
        QueryParam rjs = new QueryParam(url);
        EventBus.getDefault().post(rjs);
    }

}
