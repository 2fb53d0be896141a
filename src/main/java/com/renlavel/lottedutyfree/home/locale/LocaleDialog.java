/*
 * Shows a full-screen dialog fragment with no title that inflates R.layout.locale_dialog over a
 * transparent window. newInstance packs the language and departure lists into the fragment
 * arguments, and onCreate reads them back into fields, so they survive the fragment being
 * recreated.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;
import com.renlavel.lottedutyfree.home.data.LangInfo;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class LocaleDialog extends AppCompatDialogFragment {

    public static final String KEY_DEPART_LIST = "depart_list";
    public static final String KEY_LANG_LIST = "lang_list";

    List<DepartInfo> departList;
    List<LangInfo> languageList;


    /**
     * Both lists are cast to Serializable, so callers must pass a type such as ArrayList, and a
     * non-Serializable list throws ClassCastException here.
     */
    public static LocaleDialog newInstance(List<DepartInfo> departs, List<LangInfo> langs) {
        LocaleDialog dialog = new LocaleDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LANG_LIST, (Serializable) langs);
        args.putSerializable(KEY_DEPART_LIST, (Serializable) departs);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, as when the plain constructor is used, both lists stay null.
        if (bundle != null) {
            languageList = (List<LangInfo>) bundle.getSerializable(KEY_LANG_LIST);
            departList = (List<DepartInfo>) bundle.getSerializable(KEY_DEPART_LIST);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            // requestFeature must run before the dialog's content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size and background are set in onStart, once the dialog window exists. The
            // transparent background replaces the default dialog frame so the layout's own
            // background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.locale_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
