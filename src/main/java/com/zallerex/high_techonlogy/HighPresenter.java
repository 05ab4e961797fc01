/*
 * Presenter holding the list screen's view and a DefaultNavigator; detachView drops the view
 * reference.
 */
package com.zallerex.high_techonlogy;

public class HighPresenter implements Presenter {

    private HighView view;
    private Navigator navigator;

    public HighPresenter(HighView view) {
        this.view = view;
        navigator = new DefaultNavigator();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
