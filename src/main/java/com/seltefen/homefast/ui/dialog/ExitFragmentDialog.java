/*
 * Builds a confirmation that sets only the tip text; the empty onlySubmit keeps the 取消 button
 * shown. It adapts the tip dialog's submit callback into an exit callback.
 */
package com.seltefen.homefast.ui.dialog;

/**
 * Asks before logging out; 确定 calls exit().
 */
public class ExitFragmentDialog extends TipDialogFragment {

    /**
     * The two arguments are not used.
     */
    public static ExitFragmentDialog newInstance(String param1, String param2) {
        ExitFragmentDialog fragment = new ExitFragmentDialog();
        fragment.setTip("确定退出登录？", "");
        return fragment;
    }

    public void addOnExitListener(final OnExitFragmentInteractionListener listener) {
        addOnExitListener(new OnTipDialogClickListener() {
            @Override
            public void submit() {
                listener.exit();
            }
        });
    }

    public interface OnExitFragmentInteractionListener {
        void exit();
    }
}
