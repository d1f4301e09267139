package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings for layouts whose views carry no binding expressions: the fragments reach
 * their views by id, so there is nothing to rebind, and the one variable such a layout declares
 * (its fragment's view model) is accepted but read by nothing. A variable id of 0 means none.
 */
public abstract class UnboundLayoutBinding extends ViewDataBinding {
    private final int variableId;

    /**
     * -1 marks a bind pending from construction.
     */
    private long mDirtyFlags = -1L;

    protected UnboundLayoutBinding(Object bindingComponent, View root, int variableId) {
        // 0 observed fields, since nothing in the layout is bound.
        super(bindingComponent, root, 0);
        this.variableId = variableId;
        // Clears the layout tag from the root, as the generated constructors do.
        root.setTag(null);
        // Puts this binding on the root, so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and executeBindings just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this layout's id is accepted, and 0 never is, so a layout with no variable refuses
        // all ids. The value is dropped.
        return variableId != 0 && variableId == this.variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to set; clearing the flags ends hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
