/*
 * Binds a FirmwareFilesListHandler to a screen that shows either a file list with its title and
 * update button, or an included no-files layout. The setter and the field callbacks raise one bit
 * of mDirtyFlags per watched value. executeBindings then works out visibilities from the list size
 * and enables the button from the selected index. It also pushes the handler into the included
 * binding and runs that binding's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all cascade into noFilesLayout, so parent and child are refreshed and queried
 * together.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleOwner;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;
import com.se.module.sesolar.generated.callback.OnClickListener;

import handlers.FirmwareFilesListHandler;

public class SesolarFragmentBleFirmwareFilesListBindingImpl extends SesolarFragmentBleFirmwareFilesListBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Created once with source id 1 and attached only on full-refresh passes; clicks land in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final FrameLayout mboundView2;

  @NonNull
  private final Button mboundView4;

  private long mDirtyFlags = -1L;

  static {
    // Six views in total; the FrameLayout at index 2 hosts the included no-files layout, whose
    // binding lands at index 5 of the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, 
            new String[] {"sesolar_no_firmware_file_available_layout"},
            new int[] {5},
            new int[] {R.layout.sesolar_no_firmware_file_available_layout});
    sViewsWithIds = null;
  }

  public SesolarFragmentBleFirmwareFilesListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SesolarFragmentBleFirmwareFilesListBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
    // Index 3 is the ListView and index 5 is the included binding, matching the include table in
    // the static block.
    super(bindingComponent, root, 3, (ListView) bindings[3], (SesolarNoFirmwareFileAvailableLayoutBinding) bindings[5]
            );
    this.firmwareFilesList.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    // Registers the included binding as local slot 0, so its whole-object changes arrive in
    // onFieldChange case 0.
    setContainedBinding(this.noFilesLayout);
    setRootTag(root);
    this.mCallback7 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to the full-refresh bit alone, then invalidates the child too, so both rebind
        // fully on the next pass.
        mDirtyFlags = 16L;
    }
    noFilesLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here even when this binding has no
    // bit set.
    if (noFilesLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((FirmwareFilesListHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable FirmwareFilesListHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // The handler bit belongs to every mask, so a new handler re-reads the list and the index
      // and is passed on to noFilesLayout.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle as this one.
    noFilesLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoFilesLayout((SesolarNoFirmwareFileAvailableLayoutBinding) object, fieldId);
      case 1 :
        return onChangeHandlerFilesList((ObservableArrayList<DocumentFile>) object, fieldId);
      case 2 :
        return onChangeHandlerSelectedFileIndex((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoFilesLayout(SesolarNoFirmwareFileAvailableLayoutBinding NoFilesLayout, int fieldId) {
    // Only whole-object changes mark a slot dirty and let the base class request a rebind; other
    // field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerFilesList(ObservableArrayList<DocumentFile> HandlerFilesList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHandlerSelectedFileIndex(ObservableInt HandlerSelectedFileIndex, int fieldId) {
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
        // Taken and cleared under the lock, so bits set while views are being written survive for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableArrayList<DocumentFile> handlerFilesList = null;
    ObservableInt handlerSelectedFileIndex = null;
    FirmwareFilesListHandler handler = mHandler;
    int handlerFilesListSize = 0;
    boolean handlerFilesListEmpty = false;
    int handlerSelectedFileIndexGet = 0;
    boolean handlerSelectedFileIndexGetInt0 = false;
    // visibility of the "no files" layout
    int noFilesVisibility = 0;
    // visibility of the list, its title and the update button
    int filesListVisibility = 0;
    boolean updateButtonEnabled = false;

    // 0x1e covers the list, index, handler and full-refresh bits; the child's own bit 0x1 is in no
    // mask here and reaches the child only through executeBindingsOn at the end.
    if ((dirtyFlags & 0x1eL) != 0) {

        if ((dirtyFlags & 0x1aL) != 0) {

                if (handler != null) {
                    // read Handler.filesList
                    handlerFilesList = handler.filesList;
                }
                // Re-points slot 1 at the current handler's list, so changes to that list raise
                // 0x2.
                updateRegistration(1, handlerFilesList);

                if (handlerFilesList != null) {
                    // read Handler.filesList.size()
                    handlerFilesListSize = handlerFilesList.size();
                }

                // read Handler.filesList.size() == 0
                handlerFilesListEmpty = handlerFilesListSize == 0;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (handlerFilesListEmpty) {
                    dirtyFlags |= 0x40L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }

            // For example, a null handler or null list leaves the size at 0, so the no-files
            // layout is VISIBLE and the list, title and button are GONE; three files give the
            // reverse.
            noFilesVisibility = handlerFilesListEmpty ? View.VISIBLE : View.GONE;
            filesListVisibility = handlerFilesListEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (handler != null) {
                    // read Handler.selectedFileIndex
                    handlerSelectedFileIndex = handler.selectedFileIndex;
                }
                updateRegistration(2, handlerSelectedFileIndex);

                if (handlerSelectedFileIndex != null) {
                    // read Handler.selectedFileIndex.get()
                    handlerSelectedFileIndexGet = handlerSelectedFileIndex.get();
                }

                // read Handler.selectedFileIndex.get() == -1
                handlerSelectedFileIndexGetInt0 = handlerSelectedFileIndexGet == -1;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (handlerSelectedFileIndexGetInt0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }

            // An index of -1 disables the button, and any other value enables it, including the 0
            // used when there is no handler or index field. For example, three files with index -1
            // give a visible but disabled button.
            updateButtonEnabled = !handlerSelectedFileIndexGetInt0;
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // One value drives the list, title and button, so they show and hide together, opposite to
        // the no-files root.
        this.firmwareFilesList.setVisibility(filesListVisibility);
        this.mboundView1.setVisibility(filesListVisibility);
        this.mboundView4.setVisibility(filesListVisibility);
        this.noFilesLayout.getRoot().setVisibility(noFilesVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.mboundView4.setEnabled(updateButtonEnabled);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        this.mboundView4.setOnClickListener(mCallback7);
    }
    // 0x18 is the handler and full-refresh bits, so the child gets the handler whenever it is
    // replaced or everything is refreshed.
    if ((dirtyFlags & 0x18L) != 0) {
        this.noFilesLayout.setHandler(handler);
    }
    // Runs the child's pending pass on every call, after it has received the handler, so the child
    // binds with the current handler in the same pass.
    executeBindingsOn(noFilesLayout);
  }

  /**
   * Reads mHandler once; without a handler the click does nothing, and otherwise it goes to
   * updateListener.onUpdateAction() with the source id and view unused.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    FirmwareFilesListHandler handler = mHandler;

    if (handler != null) {
        // read Handler.updateListener.onUpdateAction()
        handler.updateListener.onUpdateAction();
    }
  }

  /* flag mapping
        flag 0 (0x1L): noFilesLayout
        flag 1 (0x2L): Handler.filesList
        flag 2 (0x4L): Handler.selectedFileIndex
        flag 3 (0x8L): Handler
        flag 4 (0x10L): all bindings
        flags 5, 9 (0x20L, 0x200L): Handler.filesList is not empty
        flags 6, 10 (0x40L, 0x400L): Handler.filesList is empty
        flag 7 (0x80L): Handler.selectedFileIndex.get() != -1
        flag 8 (0x100L): Handler.selectedFileIndex.get() == -1
    flag mapping end*/
}
