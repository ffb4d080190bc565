package com.fenbevex.answerpracticemodule.javabeen;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 考试报告的结果集
 */
public class ExamReportResult extends BaseResult {



}
