/*
 * A BaseResult response whose info holds a NursingBasicSkillsGroupInfo, so the group is reached as
 * getInfo().getGroup(), and either step may return null.
 */
package com.fenbevex.baselibmodule.javabeen.nursingbasicskills;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * @content: 获取分组
 */
public class NursingBasicSkillsGroupResult extends BaseResult {
    private NursingBasicSkillsGroupInfo info;

    public NursingBasicSkillsGroupInfo getInfo() {
        return info;
    }

    public void setInfo(NursingBasicSkillsGroupInfo info) {
        this.info = info;
    }
}
