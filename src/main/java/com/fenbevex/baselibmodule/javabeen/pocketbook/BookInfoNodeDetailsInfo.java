package com.fenbevex.baselibmodule.javabeen.pocketbook;

import java.io.Serializable;

/**
 * 书目节点详情
 */
public class BookInfoNodeDetailsInfo implements Serializable {
}
