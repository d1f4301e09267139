package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_setting; its one variable is the setting view model.
 */
public abstract class FragmentSettingBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding supplies the view model's variable id.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
