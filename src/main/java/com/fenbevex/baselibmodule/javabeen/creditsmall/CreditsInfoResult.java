package com.fenbevex.baselibmodule.javabeen.creditsmall;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 积分信息
 */
public class CreditsInfoResult extends BaseResult {
}
