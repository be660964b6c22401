/*
 * Shows a short confirmation dialog whose tip text and button mode live in the fragment arguments,
 * so they survive re-creation of the fragment. The two listeners are plain fields, so a re-created
 * instance has none until they are set again. Both buttons route through one onClick.
 */
package com.seltefen.homefast.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltefen.homefast.R;

/**
 * Asks the user to confirm a tip: 确定 calls the submit listener, 取消 the cancel listener; both
 * close the dialog.
 */
public class TipDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String ARG_TIP = "tip";
    private static final String ARG_ONLY_SUBMIT = "onlySubmit";

    private OnTipDialogClickListener onTipDialogClickListener;
    private OnTipDialogCancelClickListener onTipDialogCancelClickListener;

    /**
     * onlySubmit "true" makes it a notice with 确定 only.
     */
    public static TipDialogFragment newInstance(String tip, String onlySubmit) {
        TipDialogFragment fragment = new TipDialogFragment();
        fragment.setTip(tip, onlySubmit);
        return fragment;
    }

    /**
     * Replaces any earlier arguments. setArguments must run before the fragment is attached, which
     * newInstance and ExitFragmentDialog do right after construction.
     */
    protected void setTip(String tip, String onlySubmit) {
        Bundle args = new Bundle();
        args.putString(ARG_TIP, tip);
        args.putString(ARG_ONLY_SUBMIT, onlySubmit);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the layout fills the dialog; 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        ((TextView) view.findViewById(R.id.tvTip)).setText(getArguments().getString(ARG_TIP));
        view.findViewById(R.id.tvSubmit).setOnClickListener(this);
        View tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        // Only the exact string "true" hides 取消; null, empty or any other value keeps both
        // buttons.
        if ("true".equals(getArguments().getString(ARG_ONLY_SUBMIT))) {
            tvCancel.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either listener runs, for both buttons; with no listener set, a
        // tap only closes it.
        dismiss();
        if (v.getId() == R.id.tvSubmit) {
            if (onTipDialogClickListener != null) {
                onTipDialogClickListener.submit();
            }
        } else if (onTipDialogCancelClickListener != null) {
            onTipDialogCancelClickListener.cancel();
        }
    }

    /**
     * Despite its name, this sets the 确定 listener; a second call replaces the first.
     */
    public void addOnExitListener(OnTipDialogClickListener onTipDialogClickListener) {
        this.onTipDialogClickListener = onTipDialogClickListener;
    }

    /**
     * Only one cancel listener is kept; a later call replaces it.
     */
    public void addOnCancelListener(OnTipDialogCancelClickListener onTipDialogCancelClickListener) {
        this.onTipDialogCancelClickListener = onTipDialogCancelClickListener;
    }

    public interface OnTipDialogClickListener {
        void submit();
    }

    public interface OnTipDialogCancelClickListener {
        void cancel();
    }
}
