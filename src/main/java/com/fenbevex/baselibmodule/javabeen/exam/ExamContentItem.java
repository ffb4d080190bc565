/*
 * Describes one exam question: its text, image and option data, answer and parse strings,
 * counters, and a few values kept locally. Almost every member is a plain accessor. getStem and
 * getShow_title instead fall back between two fields, so their result depends on which field of
 * the pair is non-empty. ExamTopicContentItemHolder holds one of these as its detail, and
 * ExamTopicContentItemHolderExperience extends it to add its extra fields directly.
 */
package com.fenbevex.baselibmodule.javabeen.exam;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ExamContentItem {

    private String id;
    private String total;
    private String topic_id;
    private String eid;
    private String stem_content;
    /**
     * Defaults to false until setHited_flag is called. Nothing here keeps it in step with
     * hited_titles or hited_types.
     */
    private boolean hited_flag;

    /**
     * quest_type is declared further down. Java resolves fields wherever they appear in the class,
     * so their order has no meaning.
     */
    public String getQuest_type() {
        return quest_type;
    }

    public void setQuest_type(String quest_type) {
        this.quest_type = quest_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String quest_type;
    private String idx_num;
    private String stem;
    private String stem_image;
    private String annex;
    private String show_title;
    /**
     * ans, answer, single_ans, sub_ans and notsure_ans are separate fields with no code linking
     * them, so setting one never changes another.
     */
    private String ans;
    private String parse;
    private String notsure_ans;
    private String parse_image;
    private String points;
    private String single_ans;
    private String right_rate;
    private String title;
    private String use_time;
    private String all_accu_rate;
    private String answer;
    private String type;
    private String comment_total;
    private String note_total;
    private String collect_total;
    /**
     * A LinkedHashMap keeps keys in insertion order, so options put in as A, then B, then C
     * iterate as A, B, C.
     */
    private LinkedHashMap<String, String> opts = new LinkedHashMap<>();
    private String sub_ans;
    private String label;
    private String submit_time;
    private String hited_titles;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComment_total() {
        return comment_total;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    public String getNote_total() {
        return note_total;
    }

    public void setNote_total(String note_total) {
        this.note_total = note_total;
    }

    public String getCollect_total() {
        return collect_total;
    }

    public void setCollect_total(String collect_total) {
        this.collect_total = collect_total;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getStem_content() {
        return stem_content;
    }

    public void setStem_content(String stem_content) {
        this.stem_content = stem_content;
    }

    public boolean isHited_flag() {
        return hited_flag;
    }

    public void setHited_flag(boolean hited_flag) {
        this.hited_flag = hited_flag;
    }

    /**
     * Returns title unchanged, with no fallback. getShow_title is the accessor that prefers title
     * and falls back to show_title.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_ans() {
        return sub_ans;
    }

    public void setSub_ans(String sub_ans) {
        this.sub_ans = sub_ans;
    }

    public LinkedHashMap<String, String> getOpts() {
        return opts;
    }

    public void setOpts(LinkedHashMap<String, String> opts) {
        this.opts = opts;
    }

    /**
     * Both start non-null, and no other method here touches them. Callers must keep the list and
     * the single value consistent themselves.
     */
    private ArrayList<String> localMultiSelect = new ArrayList<>();
    private String localMultiSelectValue = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdx_num() {
        return idx_num;
    }

    public void setIdx_num(String idx_num) {
        this.idx_num = idx_num;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so stem is returned only
     * when it has at least one character. With stem null and stem_content "abc", the result is
     * "abc". With stem "x", the result is "x" whatever stem_content holds. If stem is empty,
     * stem_content is returned as is, and it may be null.
     */
    public String getStem() {
        if (TextUtils.isEmpty(stem))
            return stem_content;
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getStem_image() {
        return stem_image;
    }

    public void setStem_image(String stem_image) {
        this.stem_image = stem_image;
    }

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    /**
     * Prefers title over show_title: with title "T" and show_title "S" it returns "T". With title
     * null or empty it returns show_title, possibly null. So setShow_title has no visible effect
     * while title is non-empty.
     */
    public String getShow_title() {
        if (!TextUtils.isEmpty(title))
            return title;
        else
            return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getParse() {
        return parse;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    public String getParse_image() {
        return parse_image;
    }

    public void setParse_image(String parse_image) {
        this.parse_image = parse_image;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSingle_ans() {
        return single_ans;
    }

    public void setSingle_ans(String single_ans) {
        this.single_ans = single_ans;
    }

    public String getAll_accu_rate() {
        return all_accu_rate;
    }

    public void setAll_accu_rate(String all_accu_rate) {
        this.all_accu_rate = all_accu_rate;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public ArrayList<String> getLocalMultiSelect() {
        return localMultiSelect;
    }

    public void setLocalMultiSelect(ArrayList<String> localMultiSelect) {
        this.localMultiSelect = localMultiSelect;
    }

    public String getLocalMultiSelectValue() {
        return localMultiSelectValue;
    }

    public void setLocalMultiSelectValue(String localMultiSelectValue) {
        this.localMultiSelectValue = localMultiSelectValue;
    }

    public ArrayList<String> getHited_types() {
        return hited_types;
    }

    public void setHited_types(ArrayList<String> hited_types) {
        this.hited_types = hited_types;
    }

    public String getHited_titles() {
        return hited_titles;
    }

    public void setHited_titles(String hited_titles) {
        this.hited_titles = hited_titles;
    }

    /**
     * Declared after its accessors. Like the other lists it starts empty, so getHited_types
     * returns non-null unless null was set.
     */
    private ArrayList<String> hited_types = new ArrayList<>();

    public String getNotsure_ans() {
        return notsure_ans;
    }

    public void setNotsure_ans(String notsure_ans) {
        this.notsure_ans = notsure_ans;
    }
}
