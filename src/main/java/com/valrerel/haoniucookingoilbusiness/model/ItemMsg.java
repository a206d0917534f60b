/*
 * Holds one message's content and time strings. Its view type comes from the mapper's message
 * method.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A message of the message centre.
 */
public class ItemMsg implements Visitable {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // This is the one dispatch point into the mapper for this class.
        return mapper.getMsgLayoutId(this);
    }
}
