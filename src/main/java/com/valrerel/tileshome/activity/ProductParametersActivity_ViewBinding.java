/*
 * Attaches the activity's nine annotated view fields to views found by id, and detaches them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. unbind may run only once: it clears target before
 * nulling the fields, so a second call throws.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class ProductParametersActivity_ViewBinding implements Unbinder {
    private ProductParametersActivity target;

    @UiThread
    public ProductParametersActivity_ViewBinding(ProductParametersActivity target) {
        // Searches the whole window's view tree, so the layout must already be inflated into the
        // window or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductParametersActivity_ViewBinding(ProductParametersActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife
        // throw, naming the field from the description string.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", TextView.class);
        target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
        target.productAddress = Utils.findRequiredViewAsType(source, R.id.product_address, "field 'productAddress'", TextView.class);
        target.productMaterial = Utils.findRequiredViewAsType(source, R.id.product_material, "field 'productMaterial'", TextView.class);
        target.productUse = Utils.findRequiredViewAsType(source, R.id.product_use, "field 'productUse'", TextView.class);
        target.productStyle = Utils.findRequiredViewAsType(source, R.id.product_style, "field 'productStyle'", TextView.class);
        target.productColor = Utils.findRequiredViewAsType(source, R.id.product_color, "field 'productColor'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductParametersActivity target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the views after
        // unbinding.
        target.mTvToolbarTitle = null;
        target.productBrand = null;
        target.productType = null;
        target.productAddress = null;
        target.productMaterial = null;
        target.productUse = null;
        target.productStyle = null;
        target.productColor = null;
        target.recyclerView1 = null;
    }
}
