/*
 * Opens the collected-item screen for the tapped row, passing its id, question and list position.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dralatro.lee.paitiphone.activity.CollectActivity;
import com.dralatro.lee.paitiphone.bean.TopicBean;

public class CollectsItemClickListener implements AdapterView.OnItemClickListener {

    private final CollectsListFragment fragment;

    public CollectsItemClickListener(CollectsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicBean topic = (TopicBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), CollectActivity.class);
        intent.putExtra("id", topic.id);
        intent.putExtra("question", topic.question);
        // The position comes back in the result so the matching row can be removed from the
        // adapter.
        intent.putExtra("position", position);
        // Starting from the fragment sends the result to the fragment's own onActivityResult under
        // request code 513.
        fragment.startActivityForResult(intent, 513);
    }
}
