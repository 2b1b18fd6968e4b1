/*
 * Server reply for the collections list, filled by Gson from the response's success flag and
 * topics array.
 */
package com.dralatro.lee.paitiphone.bean.response;

import com.dralatro.lee.paitiphone.bean.IBaseQueGroup;
import com.dralatro.lee.paitiphone.bean.TopicBean;

import java.util.List;

public class CollectsResponseBean implements IBaseQueGroup {

    private boolean success;
    private List<TopicBean> topics;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public List<TopicBean> getTopics() {
        return topics;
    }

    @Override
    public void reset() {
        // After a reset getTopics returns null, which CollectsListAdapter.setData treats as an
        // empty list.
        topics = null;
    }
}
