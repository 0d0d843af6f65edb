/*
 * Shows a list of Address records in a RecyclerView, one list_address_item row each.
 * onCreateViewHolder inflates the row and wraps it in a ListHolder whose fields ButterKnife fills.
 * onBindViewHolder writes the name, the phone and the joined address text, picks the choice icon,
 * and gives one shared click listener to four views of the row. The listener tells rows apart by
 * tags: the edit, delete and choice views carry the Integer position, and the address block
 * carries the Address itself.
 */
package com.valrerel.tileshome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.model.Address;

import java.util.List;

/**
 * 展示用户可用地址的适配器
 */

public class AddressListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so changes to this
     * list show only after a notify call on the adapter.
     */
    private List<Address> addresses;

    /**
     * Call this before rows are bound. The listener is copied into the views during
     * onBindViewHolder, so rows bound earlier keep the old one.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener clickListener;


    public AddressListAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_address_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListHolder listHolder = (ListHolder) holder;
        Address address = this.addresses.get(position);
        listHolder.name.setText(address.getName());
        listHolder.phoneNumber.setText(address.getMobile());
        // The parts are joined with no separator: province A, city B, district C, street D and
        // detail E give ABCDE.
        listHolder.address.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName()
                + address.getStreetName() + address.getAddress());
        // Only the value 2 selects cart_selected; every other value shows cart_unselect. Both
        // branches set the icon, so a recycled row never keeps an old one.
        if (address.getIsDeleted() == 2) {
            listHolder.choice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cart_selected, 0, 0, 0);
        } else {
            listHolder.choice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cart_unselect, 0, 0, 0);
        }
        listHolder.edite.setOnClickListener(clickListener);
        listHolder.delete.setOnClickListener(clickListener);
        listHolder.choice.setOnClickListener(clickListener);
        listHolder.addressLayout.setOnClickListener(clickListener);
        // Tags are set on every bind because rows are recycled and must carry their current
        // position.
        listHolder.edite.setTag(position);
        listHolder.delete.setTag(position);
        listHolder.choice.setTag(position);
        listHolder.addressLayout.setTag(address);

    }


    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone_number)
        TextView phoneNumber;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.address_layout)
        RelativeLayout addressLayout;
        @BindView(R.id.choice)
        TextView choice;
        @BindView(R.id.edite)
        TextView edite;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.default_layout)
        RelativeLayout defaultLayout;

        public ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
