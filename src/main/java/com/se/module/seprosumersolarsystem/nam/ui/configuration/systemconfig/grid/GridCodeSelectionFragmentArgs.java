/*
 * Builds the grid-code selection screen's arguments from a navigation Bundle: fromBundle requires
 * the "nextStepResponse" key with a non-null step and throws IllegalArgumentException otherwise,
 * then wraps the step in an immutable holder read through getNextStepResponse.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

/** Safe-Args arguments of the screen: the step it fills in. */
public class GridCodeSelectionFragmentArgs implements NavArgs {
  private final NextStepResponse nextStepResponse;

  private GridCodeSelectionFragmentArgs(NextStepResponse nextStepResponse) {
    this.nextStepResponse = nextStepResponse;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GridCodeSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Without this class's loader the Bundle cannot unmarshal the parcelled NextStepResponse.
    bundle.setClassLoader(GridCodeSelectionFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("nextStepResponse")) {
      throw new IllegalArgumentException("Required argument \"nextStepResponse\" is missing and does not have an android:defaultValue");
    }
    NextStepResponse nextStepResponse = (NextStepResponse) bundle.getParcelable("nextStepResponse");
    // An explicit null under the key passes containsKey, so it is caught here.
    if (nextStepResponse == null) {
      throw new IllegalArgumentException("Argument \"nextStepResponse\" is marked as non-null but was passed a null value.");
    }
    return new GridCodeSelectionFragmentArgs(nextStepResponse);
  }

  @NonNull
  public NextStepResponse getNextStepResponse() {
    return nextStepResponse;
  }
}
