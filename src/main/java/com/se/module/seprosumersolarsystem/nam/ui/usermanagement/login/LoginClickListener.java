/*
 * Keeps a LoginFragment and a handler index from construction; each click passes the fragment and
 * the clicked view to the static LoginFragment method that the index picks.
 */
package com.se.module.seprosumersolarsystem.nam.ui.usermanagement.login;

import android.view.View;

// Dispatches a click to one of LoginFragment's handlers, chosen by index.
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Set once; 0, 1 and 2 pick s, q and r, and any other value, such as 3 or -1, falls to p.
     */
    public final int                index;
    public final LoginFragment      fragment;

    public LoginClickListener(final LoginFragment fragment, final int id) {
        this.index = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index){
            case 0:
                LoginFragment.s(this.fragment, v);
                break;

            case 1:
                LoginFragment.q(this.fragment, v);
                break;

            case 2:
                LoginFragment.r(this.fragment, v);
                break;

            default:
                LoginFragment.p(this.fragment, v);
                break;
        }
    }
}
