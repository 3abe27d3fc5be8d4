/*
 * Binds a FirmwareUpdateHandler to the update screen: a progress text, a progress bar, a message
 * text and a start button. Each watched value owns one bit of mDirtyFlags. Setters and field
 * callbacks raise bits under the object lock and request a rebind. executeBindings takes and
 * clears the bits, re-reads only the affected handler fields and writes only the affected views.
 * Button clicks come back through _internalCallbackOnClick.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.generated.callback.OnClickListener;

import handlers.FirmwareUpdateHandler;

public class SesolarFragmentBleFirmwareFileUpdateBindingImpl extends SesolarFragmentBleFirmwareFileUpdateBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Created once in the constructor with source id 1, and attached to the button only on a
   * full-refresh pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final ProgressBar mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final Button mboundView4;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with the
   * full-refresh bit alone before any pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SesolarFragmentBleFirmwareFileUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
    // Five tagged views are looked up; array indices 0 to 4 match the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SesolarFragmentBleFirmwareFileUpdateBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
    // Three local observable slots, ids 0 to 2, matching the onFieldChange cases and the
    // updateRegistration calls.
    super(bindingComponent, root, 3);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    this.mCallback11 = new OnClickListener(this, 1);
    // Schedules the first full pass, so every view and the click listener get set even before a
    // handler is supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since a full refresh supersedes any pending partial bits.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than the handler's returns false, telling the caller this layout has no such
    // variable.
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((FirmwareUpdateHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable FirmwareUpdateHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // The handler bit is part of all three field masks in executeBindings, so a new handler
      // makes every field be re-read and re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerMessage((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeHandlerProgress((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeHandlerProgressValue((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHandlerMessage(ObservableField<String> HandlerMessage, int fieldId) {
    // Only a whole-object change (the _all id) counts; returning true lets the base class schedule
    // a rebind, while false leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerProgress(ObservableField<String> HandlerProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerProgressValue(ObservableInt HandlerProgressValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so bits raised by another thread while views are
        // being written stay set for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> handlerMessage = null;
    ObservableInt handlerProgressValue = null;
    int handlerProgressValueGet = 0;
    ObservableField<String> handlerProgress = null;
    String handlerMessageGet = null;
    String handlerProgressGet = null;
    FirmwareUpdateHandler handler = mHandler;
    String handlerProgressGetJavaLangString = null;

    // Each inner test joins one field bit with the handler and full-refresh bits; for example,
    // 0x19 is 0x10 | 0x8 | 0x1 for the message.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            if (handler != null) {
                // read Handler.message
                handlerMessage = handler.message;
            }
            // Re-points slot 0 at the current handler's message field, so a replaced field no
            // longer triggers rebinds here.
            updateRegistration(0, handlerMessage);

            if (handlerMessage != null) {
                // read Handler.message.get()
                handlerMessageGet = handlerMessage.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (handler != null) {
                // read Handler.progress
                handlerProgress = handler.progress;
            }
            updateRegistration(1, handlerProgress);

            // read Handler.progress.get() + "%"
            handlerProgressGetJavaLangString = (handlerProgress != null ? handlerProgress.get() : null) + "%";
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (handler != null) {
                // read Handler.progressValue
                handlerProgressValue = handler.progressValue;
            }
            updateRegistration(2, handlerProgressValue);

            if (handlerProgressValue != null) {
                // read Handler.progressValue.get()
                handlerProgressValueGet = handlerProgressValue.get();
            }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, handlerProgressGetJavaLangString);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // With no handler or no progressValue field, the bar is set to 0.
        this.mboundView2.setProgress(handlerProgressValueGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, handlerMessageGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full refresh, because the listener reads mHandler at click time and
        // needs no re-attach when the handler changes.
        this.mboundView4.setOnClickListener(mCallback11);
    }
  }

  /**
   * Copies mHandler once, marks the handler as updating and then asks its action to start; with no
   * handler the click does nothing, and with no action only the flag is set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    FirmwareUpdateHandler handler = mHandler;
    // Handler.action
    FirmwareUpdateHandler.UpdateAction handlerAction = null;

    if (handler != null) {
        // Handler.isUpdating.set(true)
        handler.isUpdating.set(true);

        // read Handler.action
        handlerAction = handler.action;
        if (handlerAction != null) {
            handlerAction.start();
        }
    }
  }

  /* flag mapping
        flag 0 (0x1L): Handler.message
        flag 1 (0x2L): Handler.progress
        flag 2 (0x4L): Handler.progressValue
        flag 3 (0x8L): Handler
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
