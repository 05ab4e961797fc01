/*
 * Implements ClickListener and holds the Host that CompanyPresenter passes in as itself.
 */
package com.zallerex.managemeng;

public class ClickListenerAdapter implements ClickListener {
    private Host host;
    public ClickListenerAdapter(Host host) {
        this.host=host;
    }
}
