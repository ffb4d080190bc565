package com.fenbevex.baselibmodule.javabeen.videocourse;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 视频课程顶部标签
 */
public class CourseTopTabDataResult extends BaseResult {
}
