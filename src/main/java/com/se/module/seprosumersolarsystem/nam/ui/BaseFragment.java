package com.se.module.seprosumersolarsystem.nam.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.se.module.seprosumersolarsystem.R;
import com.se.module.seprosumersolarsystem.nam.ui.component.dialog.SETProgressDialog;

/**
 * A screen of the commissioning flow, and the handler of its header: the header shows the help icon
 * while showHelpIcon is set and hides the back icon while hideBackIcon is set; back (the header's or
 * the system's) calls onBackPressed. The error dialogs and the progress spinner are shared here.
 */
public class BaseFragment extends Fragment {

    private final ObservableBoolean showHelpIcon = new ObservableBoolean(false);
    private final ObservableBoolean hideBackIcon = new ObservableBoolean(false);

    public ObservableBoolean getShowHelpIcon() {
        return showHelpIcon;
    }

    public ObservableBoolean getHideBackIcon() {
        return hideBackIcon;
    }

    /** The gateway session, shared by the screens of the module's activity. */
    public BaseViewModel getBaseViewModel() {
        return new ViewModelProvider(requireActivity()).get(BaseViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
    }

    public void onBackPressed() {
    }

    /** True once the screen has no view to show a result in. */
    public boolean isFragmentDestroyed() {
        return !isAdded() || getView() == null;
    }

    public void loadLoginErrorDialog() {
        showDialog(R.string.seprosumersolarsystem_login_error_title, getString(R.string.seprosumersolarsystem_login_error_message));
    }

    public void loadServerErrorDialog(String message) {
        showDialog(R.string.seprosumersolarsystem_server_error_title, message);
    }

    public void loadErrorDialog(String message) {
        showDialog(R.string.seprosumersolarsystem_error_title, message);
    }

    private void showDialog(int title, String message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showProgressBar(@Nullable SETProgressDialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissProgressBar(@Nullable SETProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the help page (a path among the module's help assets) under the anchor. */
    public void showHelpToolTip(View anchor, String helpPath) {
        WebView page = new WebView(requireContext());
        page.loadUrl("file:///android_asset/" + helpPath);
        PopupWindow popup = new PopupWindow(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
    }
}
