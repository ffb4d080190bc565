package com.fenbevex.baselibmodule.javabeen.common;

import java.io.Serializable;

/**
 * 身份信息
 */
public class RoleInfoBean implements Serializable {
}
