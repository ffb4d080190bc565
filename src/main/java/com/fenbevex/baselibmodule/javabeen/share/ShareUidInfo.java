package com.fenbevex.baselibmodule.javabeen.share;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 分享必带的用户标识
 */
public class ShareUidInfo extends BaseResult {
}
