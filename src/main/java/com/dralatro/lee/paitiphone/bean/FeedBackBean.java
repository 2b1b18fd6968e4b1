/*
 * One feedback message; its toString returns the content, which is what the list row shows.
 */
package com.dralatro.lee.paitiphone.bean;

public class FeedBackBean {

    public String id;
    public String type;
    public String content;
    public String time;

    public FeedBackBean(String id, String type, String content, String time) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows display this value, so a null content shows as "null".
        return content;
    }
}
