package com.fenbevex.assistant;

/**
 * databinding的触发
 */
public class DataBindingTriggerClass {
}
