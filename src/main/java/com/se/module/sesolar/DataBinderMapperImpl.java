/*
 * Maps this module's Android layout resources to their binding classes for the androidx data
 * binding library. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then requires a tag on the root view and sends the
 * local number to a dispatch method chosen by buckets of fifty. That method builds the binding
 * only if the tag equals the expected "layout/<name>_0" string. getLayoutId maps a tag string back
 * to its resource id, and convertBrIdToString maps a numeric variable id to its name; all tables
 * are static, filled once when the classes load and only read afterwards.
 */
package com.se.module.sesolar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.databinding.SesolarActivityAboutBleConextSolarBindingImpl;
import com.se.module.sesolar.databinding.SesolarItemLogsProgressItemLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarItemLogsListItemLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarDialogDownloadLogsLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityLogsBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityBleResetPasswordLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityCountrySelectionBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityEsetupLoginViaBleForEsetupBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityFirmwareListFilesBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityFragmentHolderBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivityQuickSettingsLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarActivitySolarSetupReviewBindingImpl;
import com.se.module.sesolar.databinding.SesolarBleDevicesListLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarConfirmSerialNoLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarFirmwareSuccessLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleActiveEventBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleFaultDetailsBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleFaultHistoryEventsBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleFirmwareFileUpdateBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleFirmwareFilesListBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentBleSetupReviewBindingImpl;
import com.se.module.sesolar.databinding.SesolarFragmentRunInfoBindingImpl;
import com.se.module.sesolar.databinding.SesolarGenericFragmentActivityLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarHeaderBleActivityBindingImpl;
import com.se.module.sesolar.databinding.SesolarListItemNumberPickerBindingImpl;
import com.se.module.sesolar.databinding.SesolarNoFirmwareFileAvailableLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarResetPasswordLayoutBindingImpl;
import com.se.module.sesolar.databinding.SesolarSetAlertDialogBindingImpl;
import com.se.module.sesolar.databinding.SesolarTextViewWithTwoFieldsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returning null or 0 for a layout, tag or id this mapper does not know leaves the answer to the
 * mappers returned by collectDependencies, so unknown input never throws here except in the tag
 * checks below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used as switch labels. Each must be greater than zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not one of ours".
   * Each must also be unique and have a matching case in internalGetViewDataBinding0. The values
   * are not contiguous (7, 8, 11 and 13 are absent, for example) and not declared in order. All 29
   * of them lie between 1 and 45.
   */
  private static final int LAYOUT_SESOLARACTIVITYABOUTBLECONEXTSOLAR = 1;

  /**
   * The declaration order does not matter; only the value does, and it decides the bucket through
   * (value - 1) / 50.
   */
  private static final int LAYOUT_SESOLARITEMLOGSPROGRESSITEMLAYOUT = 36;

  private static final int LAYOUT_SESOLARITEMLOGSLISTITEMLAYOUT = 35;

  private static final int LAYOUT_SESOLARDIALOGDOWNLOADLOGSLAYOUT = 16;

  private static final int LAYOUT_SESOLARACTIVITYLOGS = 9;

  private static final int LAYOUT_SESOLARACTIVITYBLERESETPASSWORDLAYOUT = 2;

  private static final int LAYOUT_SESOLARACTIVITYCOUNTRYSELECTION = 3;

  private static final int LAYOUT_SESOLARACTIVITYESETUPLOGINVIABLEFORESETUP = 4;

  private static final int LAYOUT_SESOLARACTIVITYFIRMWARELISTFILES = 5;

  private static final int LAYOUT_SESOLARACTIVITYFRAGMENTHOLDER = 6;

  private static final int LAYOUT_SESOLARACTIVITYQUICKSETTINGSLAYOUT = 10;

  private static final int LAYOUT_SESOLARACTIVITYSOLARSETUPREVIEW = 12;

  private static final int LAYOUT_SESOLARBLEDEVICESLISTLAYOUT = 14;

  private static final int LAYOUT_SESOLARCONFIRMSERIALNOLAYOUT = 15;

  private static final int LAYOUT_SESOLARFIRMWARESUCCESSLAYOUT = 17;

  private static final int LAYOUT_SESOLARFRAGMENTBLEACTIVEEVENT = 18;

  private static final int LAYOUT_SESOLARFRAGMENTBLEFAULTDETAILS = 21;

  private static final int LAYOUT_SESOLARFRAGMENTBLEFAULTHISTORYEVENTS = 22;

  private static final int LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILEUPDATE = 23;

  private static final int LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILESLIST = 24;

  private static final int LAYOUT_SESOLARFRAGMENTBLESETUPREVIEW = 28;

  private static final int LAYOUT_SESOLARFRAGMENTRUNINFO = 31;

  private static final int LAYOUT_SESOLARGENERICFRAGMENTACTIVITYLAYOUT = 32;

  private static final int LAYOUT_SESOLARHEADERBLEACTIVITY = 34;

  private static final int LAYOUT_SESOLARLISTITEMNUMBERPICKER = 37;

  private static final int LAYOUT_SESOLARNOFIRMWAREFILEAVAILABLELAYOUT = 39;

  private static final int LAYOUT_SESOLARRESETPASSWORDLAYOUT = 41;

  private static final int LAYOUT_SESOLARSETALERTDIALOG = 42;

  private static final int LAYOUT_SESOLARTEXTVIEWWITHTWOFIELDS = 45;

  /**
   * Resource id to local number table with 29 entries. The 52 is only an initial capacity, not a
   * limit or a count. A resource id that is not a key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put pairs an R.layout id with one constant above. A layout added here without a case in
    // the dispatch method gets null from getDataBinder instead of an exception.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_about_ble_conext_solar, LAYOUT_SESOLARACTIVITYABOUTBLECONEXTSOLAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_item_logs_progress_item_layout, LAYOUT_SESOLARITEMLOGSPROGRESSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_item_logs_list_item_layout, LAYOUT_SESOLARITEMLOGSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_dialog_download_logs_layout, LAYOUT_SESOLARDIALOGDOWNLOADLOGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_logs, LAYOUT_SESOLARACTIVITYLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_ble_reset_password_layout, LAYOUT_SESOLARACTIVITYBLERESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_country_selection, LAYOUT_SESOLARACTIVITYCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_esetup_login_via_ble_for_esetup, LAYOUT_SESOLARACTIVITYESETUPLOGINVIABLEFORESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_firmware_list_files, LAYOUT_SESOLARACTIVITYFIRMWARELISTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_fragment_holder, LAYOUT_SESOLARACTIVITYFRAGMENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_quick_settings_layout, LAYOUT_SESOLARACTIVITYQUICKSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_activity_solar_setup_review, LAYOUT_SESOLARACTIVITYSOLARSETUPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_ble_devices_list_layout, LAYOUT_SESOLARBLEDEVICESLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_confirm_serial_no_layout, LAYOUT_SESOLARCONFIRMSERIALNOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_firmware_success_layout, LAYOUT_SESOLARFIRMWARESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_active_event, LAYOUT_SESOLARFRAGMENTBLEACTIVEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_fault_details, LAYOUT_SESOLARFRAGMENTBLEFAULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_fault_history_events, LAYOUT_SESOLARFRAGMENTBLEFAULTHISTORYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_firmware_file_update, LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_firmware_files_list, LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_ble_setup_review, LAYOUT_SESOLARFRAGMENTBLESETUPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_fragment_run_info, LAYOUT_SESOLARFRAGMENTRUNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_generic_fragment_activity_layout, LAYOUT_SESOLARGENERICFRAGMENTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_header_ble_activity, LAYOUT_SESOLARHEADERBLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_list_item_number_picker, LAYOUT_SESOLARLISTITEMNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_no_firmware_file_available_layout, LAYOUT_SESOLARNOFIRMWAREFILEAVAILABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_reset_password_layout, LAYOUT_SESOLARRESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_set_alert_dialog, LAYOUT_SESOLARSETALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sesolar_text_view_with_two_fields, LAYOUT_SESOLARTEXTVIEWWITHTWOFIELDS);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not a layout of
   * this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, so the whole block is skipped and null is returned
    // without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A missing tag on one of our
      // layouts is treated as an error, not as "not ours".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of fifty starting at local number 1. For example, local 45 gives (45 - 1) / 50 = 0
      // and goes to the first method, while a local number of 51 would give 1. Every local number
      // here is between 1 and 45, so in practice bucket 0 is the only one used.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and also for a bucket index with no case, which cannot happen
    // with the current constants.
    return null;
  }

  /**
   * Variant for a layout whose binding covers several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource id to local number lookup as the single-view method, with 0 again meaning "not
    // ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a null value. After this check the
      // method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than failing inside the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not listed. This covers any tag string that
    // differs from the "_0" form stored in InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present; an absent tag becomes 0, the same value used
    // for "unknown" everywhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding variable id, using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6, and the caller receives that null
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper from the androidx data binding library is created
    // on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the one exact string for its
   * layout and constructs that layout's binding from the given component and view. Any other tag,
   * including a null that reaches here by another path, a non-String object or a different suffix,
   * throws IllegalArgumentException naming the layout and the tag that was received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The order of the cases has no effect. Each label is a distinct constant, so a duplicate
      // value would not compile.
      case  LAYOUT_SESOLARACTIVITYLOGS: {
        // Calling equals on the literal means a non-String tag simply fails the comparison instead
        // of causing a ClassCastException.
        if ("layout/sesolar_activity_logs_0".equals(tag)) {
          return new SesolarActivityLogsBindingImpl(component, view);
        }
        // A known layout with a wrong tag throws rather than returning null, so another mapper
        // gets no chance to handle it.
        throw new IllegalArgumentException("The tag for sesolar_activity_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARDIALOGDOWNLOADLOGSLAYOUT: {
        if ("layout/sesolar_dialog_download_logs_layout_0".equals(tag)) {
          return new SesolarDialogDownloadLogsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_dialog_download_logs_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARITEMLOGSLISTITEMLAYOUT: {
        if ("layout/sesolar_item_logs_list_item_layout_0".equals(tag)) {
          return new SesolarItemLogsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_item_logs_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARITEMLOGSPROGRESSITEMLAYOUT: {
        if ("layout/sesolar_item_logs_progress_item_layout_0".equals(tag)) {
          return new SesolarItemLogsProgressItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_item_logs_progress_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYABOUTBLECONEXTSOLAR: {
        if ("layout/sesolar_activity_about_ble_conext_solar_0".equals(tag)) {
          return new SesolarActivityAboutBleConextSolarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_about_ble_conext_solar is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYBLERESETPASSWORDLAYOUT: {
        if ("layout/sesolar_activity_ble_reset_password_layout_0".equals(tag)) {
          return new SesolarActivityBleResetPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_ble_reset_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYCOUNTRYSELECTION: {
        if ("layout/sesolar_activity_country_selection_0".equals(tag)) {
          return new SesolarActivityCountrySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_country_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYESETUPLOGINVIABLEFORESETUP: {
        if ("layout/sesolar_activity_esetup_login_via_ble_for_esetup_0".equals(tag)) {
          return new SesolarActivityEsetupLoginViaBleForEsetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_esetup_login_via_ble_for_esetup is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYFIRMWARELISTFILES: {
        if ("layout/sesolar_activity_firmware_list_files_0".equals(tag)) {
          return new SesolarActivityFirmwareListFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_firmware_list_files is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYFRAGMENTHOLDER: {
        if ("layout/sesolar_activity_fragment_holder_0".equals(tag)) {
          return new SesolarActivityFragmentHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_fragment_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYQUICKSETTINGSLAYOUT: {
        if ("layout/sesolar_activity_quick_settings_layout_0".equals(tag)) {
          return new SesolarActivityQuickSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_quick_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARACTIVITYSOLARSETUPREVIEW: {
        if ("layout/sesolar_activity_solar_setup_review_0".equals(tag)) {
          return new SesolarActivitySolarSetupReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_activity_solar_setup_review is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARBLEDEVICESLISTLAYOUT: {
        if ("layout/sesolar_ble_devices_list_layout_0".equals(tag)) {
          return new SesolarBleDevicesListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_ble_devices_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARCONFIRMSERIALNOLAYOUT: {
        if ("layout/sesolar_confirm_serial_no_layout_0".equals(tag)) {
          return new SesolarConfirmSerialNoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_confirm_serial_no_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFIRMWARESUCCESSLAYOUT: {
        if ("layout/sesolar_firmware_success_layout_0".equals(tag)) {
          return new SesolarFirmwareSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_firmware_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLEACTIVEEVENT: {
        if ("layout/sesolar_fragment_ble_active_event_0".equals(tag)) {
          return new SesolarFragmentBleActiveEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_active_event is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLEFAULTDETAILS: {
        if ("layout/sesolar_fragment_ble_fault_details_0".equals(tag)) {
          return new SesolarFragmentBleFaultDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_fault_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLEFAULTHISTORYEVENTS: {
        if ("layout/sesolar_fragment_ble_fault_history_events_0".equals(tag)) {
          return new SesolarFragmentBleFaultHistoryEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_fault_history_events is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILEUPDATE: {
        if ("layout/sesolar_fragment_ble_firmware_file_update_0".equals(tag)) {
          return new SesolarFragmentBleFirmwareFileUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_firmware_file_update is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLEFIRMWAREFILESLIST: {
        if ("layout/sesolar_fragment_ble_firmware_files_list_0".equals(tag)) {
          return new SesolarFragmentBleFirmwareFilesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_firmware_files_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTBLESETUPREVIEW: {
        if ("layout/sesolar_fragment_ble_setup_review_0".equals(tag)) {
          return new SesolarFragmentBleSetupReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_ble_setup_review is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARFRAGMENTRUNINFO: {
        if ("layout/sesolar_fragment_run_info_0".equals(tag)) {
          return new SesolarFragmentRunInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_fragment_run_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARGENERICFRAGMENTACTIVITYLAYOUT: {
        if ("layout/sesolar_generic_fragment_activity_layout_0".equals(tag)) {
          return new SesolarGenericFragmentActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_generic_fragment_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARHEADERBLEACTIVITY: {
        if ("layout/sesolar_header_ble_activity_0".equals(tag)) {
          return new SesolarHeaderBleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_header_ble_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARLISTITEMNUMBERPICKER: {
        if ("layout/sesolar_list_item_number_picker_0".equals(tag)) {
          return new SesolarListItemNumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_list_item_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARNOFIRMWAREFILEAVAILABLELAYOUT: {
        if ("layout/sesolar_no_firmware_file_available_layout_0".equals(tag)) {
          return new SesolarNoFirmwareFileAvailableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_no_firmware_file_available_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARRESETPASSWORDLAYOUT: {
        if ("layout/sesolar_reset_password_layout_0".equals(tag)) {
          return new SesolarResetPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_reset_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARSETALERTDIALOG: {
        if ("layout/sesolar_set_alert_dialog_0".equals(tag)) {
          return new SesolarSetAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_set_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SESOLARTEXTVIEWWITHTWOFIELDS: {
        if ("layout/sesolar_text_view_with_two_fields_0".equals(tag)) {
          return new SesolarTextViewWithTwoFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sesolar_text_view_with_two_fields is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number in this bucket that has no case, for example 7.
    return null;
  }

  /**
   * Handles local numbers 51 to 100. It has no cases, so it returns null for any input.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    }
    return null;
  }

  /**
   * Binding variable ids mapped to the variable names used in the layouts. Index 0 holds "_all",
   * and the other names take ids 1 to 6 in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 7 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "handler");
      sKeys.put(3, "logEntry");
      sKeys.put(4, "model");
      sKeys.put(5, "progress");
      sKeys.put(6, "value");
    }

    /**
     * The private constructor keeps the class from being instantiated; only the static sKeys table
     * is meant to be read.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps a root tag string to its layout resource id and holds the same 29 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must be exactly the string that
   * internalGetViewDataBinding0 compares against. If the two drift apart, getLayoutId and
   * getDataBinder disagree about which tags are valid.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 52 is an initial HashMap capacity, not the entry count. The map is public and mutable,
     * so a put from outside would change what getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key follows the form "layout/" plus the resource name plus "_0". A tag using any
      // other suffix maps to nothing and returns 0 from getLayoutId.
      sKeys.put("layout/sesolar_activity_about_ble_conext_solar_0", R.layout.sesolar_activity_about_ble_conext_solar);
      sKeys.put("layout/sesolar_item_logs_progress_item_layout_0", R.layout.sesolar_item_logs_progress_item_layout);
      sKeys.put("layout/sesolar_item_logs_list_item_layout_0", R.layout.sesolar_item_logs_list_item_layout);
      sKeys.put("layout/sesolar_dialog_download_logs_layout_0", R.layout.sesolar_dialog_download_logs_layout);
      sKeys.put("layout/sesolar_activity_logs_0", R.layout.sesolar_activity_logs);
      sKeys.put("layout/sesolar_activity_ble_reset_password_layout_0", R.layout.sesolar_activity_ble_reset_password_layout);
      sKeys.put("layout/sesolar_activity_country_selection_0", R.layout.sesolar_activity_country_selection);
      sKeys.put("layout/sesolar_activity_esetup_login_via_ble_for_esetup_0", R.layout.sesolar_activity_esetup_login_via_ble_for_esetup);
      sKeys.put("layout/sesolar_activity_firmware_list_files_0", R.layout.sesolar_activity_firmware_list_files);
      sKeys.put("layout/sesolar_activity_fragment_holder_0", R.layout.sesolar_activity_fragment_holder);
      sKeys.put("layout/sesolar_activity_quick_settings_layout_0", R.layout.sesolar_activity_quick_settings_layout);
      sKeys.put("layout/sesolar_activity_solar_setup_review_0", R.layout.sesolar_activity_solar_setup_review);
      sKeys.put("layout/sesolar_ble_devices_list_layout_0", R.layout.sesolar_ble_devices_list_layout);
      sKeys.put("layout/sesolar_confirm_serial_no_layout_0", R.layout.sesolar_confirm_serial_no_layout);
      sKeys.put("layout/sesolar_firmware_success_layout_0", R.layout.sesolar_firmware_success_layout);
      sKeys.put("layout/sesolar_fragment_ble_active_event_0", R.layout.sesolar_fragment_ble_active_event);
      sKeys.put("layout/sesolar_fragment_ble_fault_details_0", R.layout.sesolar_fragment_ble_fault_details);
      sKeys.put("layout/sesolar_fragment_ble_fault_history_events_0", R.layout.sesolar_fragment_ble_fault_history_events);
      sKeys.put("layout/sesolar_fragment_ble_firmware_file_update_0", R.layout.sesolar_fragment_ble_firmware_file_update);
      sKeys.put("layout/sesolar_fragment_ble_firmware_files_list_0", R.layout.sesolar_fragment_ble_firmware_files_list);
      sKeys.put("layout/sesolar_fragment_ble_setup_review_0", R.layout.sesolar_fragment_ble_setup_review);
      sKeys.put("layout/sesolar_fragment_run_info_0", R.layout.sesolar_fragment_run_info);
      sKeys.put("layout/sesolar_generic_fragment_activity_layout_0", R.layout.sesolar_generic_fragment_activity_layout);
      sKeys.put("layout/sesolar_header_ble_activity_0", R.layout.sesolar_header_ble_activity);
      sKeys.put("layout/sesolar_list_item_number_picker_0", R.layout.sesolar_list_item_number_picker);
      sKeys.put("layout/sesolar_no_firmware_file_available_layout_0", R.layout.sesolar_no_firmware_file_available_layout);
      sKeys.put("layout/sesolar_reset_password_layout_0", R.layout.sesolar_reset_password_layout);
      sKeys.put("layout/sesolar_set_alert_dialog_0", R.layout.sesolar_set_alert_dialog);
      sKeys.put("layout/sesolar_text_view_with_two_fields_0", R.layout.sesolar_text_view_with_two_fields);
    }

    /**
     * Like InnerBrLookup, this class has only a static table and cannot be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
