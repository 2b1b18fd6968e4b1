/*
 * Shows a toast with the time a tapped feedback message was sent.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {

    private final FeedbackFragment fragment;

    public MessageItemClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedBackBean message = (FeedBackBean) parent.getItemAtPosition(position);
        // The time is filled into the sent_at format string.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.sent_at, message.time),
                Toast.LENGTH_SHORT).show();
    }
}
