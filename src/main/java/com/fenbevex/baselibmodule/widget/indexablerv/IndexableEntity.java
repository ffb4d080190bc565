package com.fenbevex.baselibmodule.widget.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
    void setFieldIndexBy(String indexField);
    void setFieldPinyinIndexBy(String pinyin);
}
