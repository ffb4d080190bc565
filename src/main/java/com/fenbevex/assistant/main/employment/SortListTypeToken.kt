/*
 * Captures the generic type ArrayList<SortInfo> at runtime through a Guava TypeToken subclass.
 */
package com.fenbevex.assistant.main.employment

import com.google.common.reflect.TypeToken
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo

import java.util.ArrayList

class SortListTypeToken : TypeToken<ArrayList<SortInfo>>()
