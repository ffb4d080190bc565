// Stand-in for Huawei's update description (com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo, not
// served here): the Serializable an update check would put in its result Intent.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
