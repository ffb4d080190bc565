/*
 * Describes one paper in a paper list: its name, state code, start time, difficulty, counts, the
 * user's own progress, and the unlock rules and price. Every server value is a String, so callers
 * must compare codes such as type or unlock_type as text and parse counts before any arithmetic.
 * Two fields of other types, isExpand and secondList, hold an expanded state and child items of
 * the same type, so an item can carry a nested list beneath it.
 */
package com.fenbevex.baselibmodule.javabeen.exercises.paper;

import java.util.ArrayList;
import java.util.List;

public class PaperListItem {
    private String id;
    private String roll_name;

    // 0：未开考,1：开考中，2：已经结束
    private String type;
    // 练习开始时间
    private String begin_time;

    // 试卷难度
    private String difficulty;
    // 答题人数
    private String done_number;
    // 做过题目数
    private String my_topic_number;
    // 做过题目错题数
    private String my_topic_wrong_number;
    // 自己是否已做过 0：否，1：是
    private String self_done_status;
    // 自己是否最低分
    private String self_done_score;

    // 是否安全关闭 1：无下级目录以及需解锁 2：解锁安全关闭 3：积分不足安全关闭
    private String is_next_level;
    // 0：不需要解锁，1：需要解锁
    private String need_unlock;
    // 0：本区要求的免费分数，1：需要解锁
    private String unlock;
    /**
     * 解锁类型 1=按一定分数和金币组合解锁,2=按金币价格解锁, 3=按分数解锁, 4=不需要解锁
     */
    private String unlock_type;
    // 解锁价格
    private String price;

    // 父目录id
    private String pid;
    // 总题目数
    private String total_topic_number;

    /**
     * Defaults to false; only setExpand changes it, and nothing in this class reads it.
     */
    private boolean isExpand;
    /**
     * Starts empty, so getSecondList returns a list, not null, until setSecondList stores another.
     * A child may hold its own secondList, so the type sets no limit on nesting depth.
     */
    private List<PaperListItem> secondList = new ArrayList<>();

    public List<PaperListItem> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<PaperListItem> secondList) {
        this.secondList = secondList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getNeed_unlock() {
        return need_unlock;
    }

    public void setNeed_unlock(String need_unlock) {
        this.need_unlock = need_unlock;
    }

    /**
     * unlock_type and need_unlock are separate codes, and this class does not check that they
     * agree, so a caller must read both.
     */
    public String getUnlock_type() {
        return unlock_type;
    }

    public void setUnlock_type(String unlock_type) {
        this.unlock_type = unlock_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the state code as text; compare it with equals, for example "1".equals(getType()),
     * because == on String compares references and can be false for equal text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getMy_topic_wrong_number() {
        return my_topic_wrong_number;
    }

    public void setMy_topic_wrong_number(String my_topic_wrong_number) {
        this.my_topic_wrong_number = my_topic_wrong_number;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Held as text beside my_topic_number, so a caller computing progress must parse both. For
     * example, "3" done of "10" gives 30 percent. Handle null or blank values first, and note that
     * a total of "0" makes integer division throw ArithmeticException.
     */
    public String getTotal_topic_number() {
        return total_topic_number;
    }

    public void setTotal_topic_number(String total_topic_number) {
        this.total_topic_number = total_topic_number;
    }

    public String getMy_topic_number() {
        return my_topic_number;
    }

    public void setMy_topic_number(String my_topic_number) {
        this.my_topic_number = my_topic_number;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoll_name() {
        return roll_name;
    }

    public void setRoll_name(String roll_name) {
        this.roll_name = roll_name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getDone_number() {
        return done_number;
    }

    public void setDone_number(String done_number) {
        this.done_number = done_number;
    }

    public String getSelf_done_status() {
        return self_done_status;
    }

    public void setSelf_done_status(String self_done_status) {
        this.self_done_status = self_done_status;
    }

    public String getSelf_done_score() {
        return self_done_score;
    }

    public void setSelf_done_score(String self_done_score) {
        this.self_done_score = self_done_score;
    }

    public String getIs_next_level() {
        return is_next_level;
    }

    public void setIs_next_level(String is_next_level) {
        this.is_next_level = is_next_level;
    }
}
