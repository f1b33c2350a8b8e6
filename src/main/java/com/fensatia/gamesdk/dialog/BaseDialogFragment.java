/*
 * Base for SDK dialogs: onCreateView inflates the subclass's named layout and then calls initView
 * on it.
 */
package com.fensatia.gamesdk.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fensatia.gamesdk.utils.BzUtils;

/**
 * A dialog whose layout is found by name in the app's resources, then handed to initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and kept after detach; null before the fragment is attached.
     */
    protected Context mContext;

    public abstract String getLayoutId();

    public abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(BzUtils.addRInfo("layout", getLayoutId()), container, false);
        // Runs before the view is returned, so subclasses bind their widgets and listeners here.
        initView(view);
        return view;
    }
}
