/*
 * A question with its id; toString gives the question shown in list rows.
 */
package com.dralatro.lee.paitiphone.bean;

public class TopicBean {

    public String id;
    public String question;

    @Override
    public String toString() {
        return question;
    }
}
