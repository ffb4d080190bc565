package com.fenbevex.baselibmodule.widget.indexablerv;

/**
 * 可按索引（首字母）分组的数据
 */
public interface IndexableEntity {

    /**
     * The key the entity is grouped and indexed by (for example its initial).
     */
    String getFieldIndexBy();

    /**
     * Only the first character of the key decides the group. A key not starting with A-Z goes to
     * "#".
     */
    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
