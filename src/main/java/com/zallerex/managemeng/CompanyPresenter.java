/*
 * Holds the Initializable view and a Context, and creates a ClickListenerAdapter that points back
 * at itself as Host. detachView drops the view reference.
 */
package com.zallerex.managemeng;

import android.content.Context;

public class CompanyPresenter implements Presenter, Host {
    private Initializable view;
    private ClickListener listener;
    private Context context;

    public CompanyPresenter(Initializable view, Context context) {
        this.view = view;
        this.listener = new ClickListenerAdapter(this);
        this.context = context;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
