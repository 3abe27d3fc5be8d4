/*
 * Binds the quick-settings handler to a screen with an included header, five value texts, apply
 * and cancel buttons, a progress bar and a power-company row. executeBindings reads the handler's
 * seven observables and registers a listener on each under ids 0 to 6. It writes their values into
 * the views and wires six click listeners to handler methods. The header gets the same handler and
 * is bound in the same pass. A change in any registered observable sets its dirty bit and
 * schedules another pass, which rewrites every view whichever bit is set.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import handlers.QuickSettingsHandler;

/** The quick-settings screen: the values to write, their pickers, apply and cancel (generated form). */
public class SesolarActivityQuickSettingsLayoutBindingImpl extends SesolarActivityQuickSettingsLayoutBinding {
    /**
     * Eleven slots: the root at 0, the header include at 1, the power-company row at 2, and the
     * eight views cast in the constructor at 3 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"sesolar_header_ble_activity"}, new int[] {1},
            new int[] {R.layout.sesolar_header_ble_activity});
        sViewsWithIds.put(R.id.powerCompanyLayout, 2);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.TextView countryText, dateText, timeText, modbusText, powerCompanyText;
    private final android.widget.Button applyButton, cancelButton;
    private final android.widget.ProgressBar loading;

    public SesolarActivityQuickSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SesolarActivityQuickSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (SesolarHeaderBleActivityBinding) bindings[1], (android.widget.LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding((SesolarHeaderBleActivityBinding) bindings[1]);
        setRootTag(root);
        // tagless clears each view's tag and casts it to the field's type, so a view of the wrong
        // kind in the layout fails here with ClassCastException.
        this.countryText = tagless(bindings[3]);
        this.dateText = tagless(bindings[4]);
        this.timeText = tagless(bindings[5]);
        this.modbusText = tagless(bindings[6]);
        this.powerCompanyText = tagless(bindings[7]);
        this.applyButton = tagless(bindings[8]);
        this.cancelButton = tagless(bindings[9]);
        this.loading = tagless(bindings[10]);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T tagless(Object view) {
        ((View) view).setTag(null);
        return (T) view;
    }

    private SesolarHeaderBleActivityBinding headerBinding() {
        return include;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000000L;
        }
        headerBinding().invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return headerBinding().hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler != variableId) return false;
        setHandler((QuickSettingsHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable QuickSettingsHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding().setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        QuickSettingsHandler handler = mHandler;
        // The quick-settings handler is also the header's handler, so it has to be assignable to
        // the header's handler type.
        headerBinding().setHandler(handler);
        // With no handler the method returns here, so the views keep whatever values and listeners
        // the last pass set.
        if (handler == null) return;
        // Each registration replaces the listener held under that id, so repeated passes keep one
        // listener per observable. A change calls onFieldChange with the id; for example, a new
        // date sets bit 1L << 1 = 0x2.
        updateRegistration(0, handler.countryModel);
        updateRegistration(1, handler.dateText);
        updateRegistration(2, handler.timeText);
        updateRegistration(3, handler.modbusAddress);
        updateRegistration(4, handler.getPowerCompany());
        updateRegistration(5, handler.isLoading);
        updateRegistration(6, handler.isActive);
        com.solrivex.parser.model.CountryModel country = handler.countryModel.get();
        // When no country is selected, the country text is empty and, below, the power-company row
        // is hidden.
        countryText.setText(country == null ? null : country.name);
        dateText.setText(handler.dateText.get());
        timeText.setText(handler.timeText.get());
        modbusText.setText(String.valueOf(handler.modbusAddress.get()));
        com.solrivex.parser.model.Option company = handler.getPowerCompany().get();
        powerCompanyText.setText(company == null ? null : company.label);
        // The row appears only when the selected country's id equals 6; any other id, or no
        // country, hides it.
        powerCompanyLayout.setVisibility(country != null && country.countryId == 6 ? View.VISIBLE : View.GONE);
        loading.setVisibility(handler.isLoading.get() ? View.VISIBLE : View.GONE);
        // Apply is enabled only when the handler is active and not loading. For example, active
        // true and loading true gives a disabled button with the progress bar shown.
        applyButton.setEnabled(handler.isActive.get() && !handler.isLoading.get());
        // The listeners capture this pass's handler; a later handler replaces them on the next
        // pass.
        dateText.setOnClickListener(v -> handler.onDateClick());
        timeText.setOnClickListener(v -> handler.onTimeClick());
        modbusText.setOnClickListener(v -> handler.onModbusAddressClick());
        powerCompanyLayout.setOnClickListener(v -> handler.onPowerCompanyClick());
        applyButton.setOnClickListener(v -> handler.onApplyClick());
        cancelButton.setOnClickListener(v -> handler.onCancelClick());
        executeBindingsOn(headerBinding());
    }
}
