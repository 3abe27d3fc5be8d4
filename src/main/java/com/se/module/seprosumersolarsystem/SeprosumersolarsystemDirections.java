/*
 * Builds the navigation directions for the graph's global actions. The dashboard action carries no
 * arguments. Each of the four step actions wraps a NextStepResponse in a StepAction subclass that
 * differs from the others only in its action id, and getActionId and getArguments are what a
 * NavDirections consumer reads.
 */
package com.se.module.seprosumersolarsystem;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

/**
 * Safe-Args directions of the global actions of the seprosumersolarsystem graph (the ones this
 * project's screens use). A step action passes its step as the "nextStepResponse" argument.
 */
public class SeprosumersolarsystemDirections {
  /**
   * The private constructor means no instance can be made; only the static factories are called.
   */
  private SeprosumersolarsystemDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCommisioningdashboard() {
    // ActionOnlyNavDirections returns an empty argument bundle, so the dashboard destination
    // receives no step.
    return new ActionOnlyNavDirections(R.id.action_to_commisioningdashboard);
  }

  @CheckResult
  @NonNull
  public static ActionToACPV actionToACPV(@NonNull NextStepResponse nextStep) {
    return new ActionToACPV(nextStep);
  }

  @CheckResult
  @NonNull
  public static ActionToDCPV actionToDCPV(@NonNull NextStepResponse nextStep) {
    return new ActionToDCPV(nextStep);
  }

  @CheckResult
  @NonNull
  public static ActionToGridCode actionToGridCode(@NonNull NextStepResponse nextStep) {
    return new ActionToGridCode(nextStep);
  }

  @CheckResult
  @NonNull
  public static ActionToGridCodeJA actionToGridCodeJA(@NonNull NextStepResponse nextStep) {
    return new ActionToGridCodeJA(nextStep);
  }

  /** An action that carries a step. */
  abstract static class StepAction implements NavDirections {
    private final NextStepResponse nextStepResponse;
    private final int actionId;

    StepAction(int actionId, @NonNull NextStepResponse nextStepResponse) {
      // The @NonNull annotation is not enforced at run time, so a null passed from Java is
      // rejected here, before any Bundle is built.
      if (nextStepResponse == null) {
        throw new IllegalArgumentException("Argument \"nextStepResponse\" is marked as non-null but was passed a null value.");
      }
      this.actionId = actionId;
      this.nextStepResponse = nextStepResponse;
    }

    @NonNull
    public NextStepResponse getNextStepResponse() {
      return nextStepResponse;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, holding the step as a Parcelable under
      // "nextStepResponse"; the destination must read it under that exact key.
      Bundle bundle = new Bundle();
      bundle.putParcelable("nextStepResponse", nextStepResponse);
      return bundle;
    }
  }

  /**
   * Each subclass fixes only the action id; all argument handling lives in StepAction.
   */
  public static class ActionToACPV extends StepAction {
    ActionToACPV(@NonNull NextStepResponse nextStep) {
      super(R.id.action_to_ACPV, nextStep);
    }
  }

  public static class ActionToDCPV extends StepAction {
    ActionToDCPV(@NonNull NextStepResponse nextStep) {
      super(R.id.action_to_DCPV, nextStep);
    }
  }

  public static class ActionToGridCode extends StepAction {
    ActionToGridCode(@NonNull NextStepResponse nextStep) {
      super(R.id.action_to_grid_code, nextStep);
    }
  }

  public static class ActionToGridCodeJA extends StepAction {
    ActionToGridCodeJA(@NonNull NextStepResponse nextStep) {
      super(R.id.action_to_grid_code_JA, nextStep);
    }
  }
}
