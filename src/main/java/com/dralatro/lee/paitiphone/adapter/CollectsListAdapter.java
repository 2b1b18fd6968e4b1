/*
 * List adapter for collected topics; each row shows the topic's question through its toString.
 */
package com.dralatro.lee.paitiphone.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.dralatro.lee.paitiphone.bean.TopicBean;

import java.util.List;

public class CollectsListAdapter extends ArrayAdapter<TopicBean> {

    public CollectsListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setData(List<TopicBean> data) {
        clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) {
            addAll(data);
        }
    }

    public void removeItem(int position, int resultCode) {
        // Removes a row only when the result was OK and the index is in range; for example, with
        // three rows, position 3 or -1 is ignored.
        if (resultCode == Activity.RESULT_OK && position >= 0 && position < getCount()) {
            remove(getItem(position));
        }
    }
}
