package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for NiceSpinner (org.angmarch.views), which no reachable registry serves.
 * A TextView showing the selected item of its list; tapping it opens the list in a popup and the
 * picked item becomes the selection.
 */
public class NiceSpinner extends TextView {

    private final ListPopupWindow popup;
    private List<?> items;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    /**
     * No dropdown arrow is drawn and no item-selected listener can be set, both of which
     * NiceSpinner provides.
     */
    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setText(String.valueOf(items.get(position)));
                popup.dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items != null && !items.isEmpty()) {
                    popup.show();
                }
            }
        });
    }

    /** 设置列表并选中第一项 */
    public <T> void attachDataSource(List<T> list) {
        items = list;
        selectedIndex = 0;
        // The popup lists every item, including the selected one, while NiceSpinner leaves the
        // selected item out of its dropdown.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
        setText(list.isEmpty() ? "" : String.valueOf(list.get(0)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
