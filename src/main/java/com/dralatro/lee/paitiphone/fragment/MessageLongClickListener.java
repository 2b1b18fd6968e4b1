/*
 * On a long press, copies a feedback message's content to the clipboard and confirms with a toast.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;

public class MessageLongClickListener implements AdapterView.OnItemLongClickListener {

    private final FeedbackFragment fragment;

    public MessageLongClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FeedBackBean message = (FeedBackBean) parent.getItemAtPosition(position);
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("feedback", message.content));
        Toast.makeText(fragment.getActivity(), R.string.copied, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
