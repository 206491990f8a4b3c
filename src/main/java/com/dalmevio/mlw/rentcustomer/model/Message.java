package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * A message of the message centre or from a push. direction names the screen a tap opens (with
 * dictionary.id as its key), url a page to open instead; create_time is in seconds. type and
 * fromNotification are set by the app.
 */
public class Message extends BaseEntity {
    private String id;
    private String title;
    private String content;
    private String create_time;
    private String direction;
    private String url;
    private Dictionary dictionary;
    private int type;
    private boolean fromNotification;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Dictionary getDictionary() {
        return dictionary;
    }

    public void setDictionary(Dictionary dictionary) {
        this.dictionary = dictionary;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", create_time='" + create_time + '\'' +
                ", direction='" + direction + '\'' +
                ", url='" + url + '\'' +
                ", dictionary=" + (dictionary == null ? null : dictionary.getId()) +
                ", type=" + type +
                ", fromNotification=" + fromNotification +
                '}';
    }

    /**
     * The key of what the message is about (contract, booking, checkout ...).
     */
    public static class Dictionary extends BaseEntity {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
