/*
 * Keeps a ChangePasswordFragment and a handler index, and when an SEInputEditText reports a back
 * click, calls one static ChangePasswordFragment method with that fragment.
 */
package com.se.module.seprosumersolarsystem.nam.ui.usermanagement.password;

import com.se.module.seprosumersolarsystem.custom.SEInputEditText;

// Dispatches a back click to one of ChangePasswordFragment's handlers, chosen by index.
public final class ChangePasswordBackClickListener implements SEInputEditText.SEInputEditTextBackClickListener {
    /**
     * Set once; 0 selects t, and every other value, such as 1 or 7, falls to q.
     */
    public final int                      index;
    public final ChangePasswordFragment   fragment;

    public ChangePasswordBackClickListener(final ChangePasswordFragment fragment, final int id) {
        this.index = id;
        this.fragment = fragment;
    }

    @Override
    public final void onBackClick() {
        switch (this.index){
            case 0:
                ChangePasswordFragment.t(this.fragment);
                break;

            default:
                ChangePasswordFragment.q(this.fragment);
                break;
        }
    }
}
