/*
 * Holds direct references to the views of a language-list row, found once by id when the row is
 * inflated or bound. inflate creates the row view and hands it to bind, which looks up each
 * required child. If any child is absent, bind fails with a message naming the missing id's
 * resource.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesolar.R;

public final class SesolarRowLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivTickLanguage;

  @NonNull
  public final LinearLayout langMainLyt;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvLanguageName;

  private SesolarRowLanguageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivTickLanguage, @NonNull LinearLayout langMainLyt,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivTickLanguage = ivTickLanguage;
    this.langMainLyt = langMainLyt;
    this.mainLayout = mainLayout;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarRowLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarRowLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and only added to parent afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.sesolar_row_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarRowLanguageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view for the message below.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_tick_language;
      ImageView ivTickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivTickLanguage == null) {
        break missingId;
      }

      id = R.id.lang_main_lyt;
      LinearLayout langMainLyt = ViewBindings.findChildViewById(rootView, id);
      if (langMainLyt == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child, so it needs no lookup; a root that is
      // not a LinearLayout fails this cast.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new SesolarRowLanguageListBinding((LinearLayout) rootView, ivFlag, ivTickLanguage,
          langMainLyt, mainLayout, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
