/*
 * View contract: refresh, loading-dialog toggling and presenter injection.
 */
package com.seltefen.homefast.v;

public interface IBaseView<T> {
    public void refresh();
    public void showLoadingDialog();
    public void hideLoadingDialog();
    public void setPresenter(T presenter);
}
