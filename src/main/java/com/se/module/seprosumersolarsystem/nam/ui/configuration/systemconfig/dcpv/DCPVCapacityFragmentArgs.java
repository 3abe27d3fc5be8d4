/*
 * Builds the screen's arguments from a navigation Bundle: fromBundle checks that the
 * "nextStepResponse" key exists and holds a non-null step, then wraps it in an immutable holder
 * that getNextStepResponse reads.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.dcpv;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

/** Safe-Args arguments of the screen: the step it fills in. */
public class DCPVCapacityFragmentArgs implements NavArgs {
  private final NextStepResponse nextStepResponse;

  private DCPVCapacityFragmentArgs(NextStepResponse nextStepResponse) {
    this.nextStepResponse = nextStepResponse;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static DCPVCapacityFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The Bundle needs this class's loader to unmarshal the parcelled NextStepResponse.
    bundle.setClassLoader(DCPVCapacityFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("nextStepResponse")) {
      throw new IllegalArgumentException("Required argument \"nextStepResponse\" is missing and does not have an android:defaultValue");
    }
    NextStepResponse nextStepResponse = (NextStepResponse) bundle.getParcelable("nextStepResponse");
    // A key stored with an explicit null passes the containsKey check above, so null is rejected
    // separately.
    if (nextStepResponse == null) {
      throw new IllegalArgumentException("Argument \"nextStepResponse\" is marked as non-null but was passed a null value.");
    }
    return new DCPVCapacityFragmentArgs(nextStepResponse);
  }

  @NonNull
  public NextStepResponse getNextStepResponse() {
    return nextStepResponse;
  }
}
