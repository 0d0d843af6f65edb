/*
 * Binds the views of one address row into the fields of an AddressListAdapter.ListHolder, and
 * releases them later. The constructor is reached through ButterKnife.bind in the holder's
 * constructor. It looks up each id inside the row view and stores the cast view in the matching
 * holder field; unbind reverses this.
 */
package com.valrerel.tileshome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class AddressListAdapter$ListHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, so a second unbind can be detected.
     */
    private AddressListAdapter.ListHolder target;

    @UiThread
    public AddressListAdapter$ListHolder_ViewBinding(AddressListAdapter.ListHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the inflated
        // row or the view has another type, so list_address_item must contain all eight ids.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
        target.edite = Utils.findRequiredViewAsType(source, R.id.edite, "field 'edite'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListAdapter.ListHolder target = this.target;
        // The target is cleared before the fields, so a repeated call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the holder with no references to the row's views.
        target.name = null;
        target.phoneNumber = null;
        target.address = null;
        target.addressLayout = null;
        target.choice = null;
        target.edite = null;
        target.delete = null;
        target.defaultLayout = null;
    }
}
