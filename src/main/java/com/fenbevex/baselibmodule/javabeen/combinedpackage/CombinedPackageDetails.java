package com.fenbevex.baselibmodule.javabeen.combinedpackage;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 组合套餐详情
 */
public class CombinedPackageDetails extends BaseResult {
}
