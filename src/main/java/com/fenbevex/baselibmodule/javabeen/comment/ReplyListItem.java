/*
 * Holds one reply under a comment as the replier's nickname and the reply text, both strings that
 * stay null until set.
 */
package com.fenbevex.baselibmodule.javabeen.comment;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class ReplyListItem implements Serializable {

    private String user_nick;
    private String content;

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
