/*
 * Groups two lists, articles of ArticlesItem and guide of ExamGuideItem, each starting empty so
 * readers can iterate without a null check unless a setter stores null. It is the payload type
 * held by ExamInfoLandResult and does not extend BaseResult itself.
 */
package com.fenbevex.answerpracticemodule.javabeen.examinfo;

import java.util.ArrayList;

public class ExamInfoLandInfo  {

    private ArrayList<ArticlesItem> articles=new ArrayList<>();

    private ArrayList<ExamGuideItem> guide =new ArrayList<>();


    public ArrayList<ArticlesItem> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<ArticlesItem> articles) {
        this.articles = articles;
    }

    public ArrayList<ExamGuideItem> getGuide() {
        return guide;
    }

    public void setGuide(ArrayList<ExamGuideItem> guide) {
        this.guide = guide;
    }
}
