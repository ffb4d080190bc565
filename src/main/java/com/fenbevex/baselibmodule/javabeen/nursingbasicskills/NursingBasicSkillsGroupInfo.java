/*
 * Wraps one GroupInfo under the group field; unlike the result classes it does not extend
 * BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.nursingbasicskills;

import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo;

public class NursingBasicSkillsGroupInfo {
    private GroupInfo group;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }
}
