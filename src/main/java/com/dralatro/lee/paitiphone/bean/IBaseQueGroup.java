/*
 * A group of topics that can be listed and reset.
 */
package com.dralatro.lee.paitiphone.bean;

import java.util.List;

public interface IBaseQueGroup {

    List<TopicBean> getTopics();

    void reset();
}
