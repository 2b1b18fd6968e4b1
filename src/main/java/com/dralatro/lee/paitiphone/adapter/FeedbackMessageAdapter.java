/*
 * List adapter for feedback messages that shows each message's content and makes rows whose type
 * is "0" clickable through a shared listener.
 */
package com.dralatro.lee.paitiphone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dralatro.lee.paitiphone.bean.FeedBackBean;

import java.util.ArrayList;

public class FeedbackMessageAdapter extends ArrayAdapter<FeedBackBean> {

    private final View.OnClickListener actionListener;

    public FeedbackMessageAdapter(Context context, ArrayList<FeedBackBean> messages,
                                  View.OnClickListener actionListener) {
        super(context, android.R.layout.simple_list_item_1, messages);
        this.actionListener = actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing null instead of convertView builds a fresh row each time, so a click listener
        // set on a type "0" row is never carried over to a recycled row of another type.
        View view = super.getView(position, null, parent);
        // The constant goes first in the comparison, so a null type gives false instead of
        // throwing.
        if ("0".equals(getItem(position).type)) {
            view.setOnClickListener(actionListener);
        }
        return view;
    }
}
