/*
 * Holds a countdown as three strings: the words to show, the remaining time, and the remaining
 * time in seconds. None of them is parsed or checked here.
 */
package com.fenbevex.baselibmodule.javabeen.homepage;

public class HomePageCountDown {

    private String set_words;

    public String getSet_words() {
        return set_words;
    }

    public void setSet_words(String set_words) {
        this.set_words = set_words;
    }
    /**
     * Both remaining-time values are stored as text, so a caller that needs a number must parse
     * them and deal with non-numeric input itself.
     */
    private String left_time_sec;
    private String left_time;

    public String getLeft_time_sec() {
        return left_time_sec;
    }

    public void setLeft_time_sec(String left_time_sec) {
        this.left_time_sec = left_time_sec;
    }

    public String getLeft_time() {
        return left_time;
    }

    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }
}
