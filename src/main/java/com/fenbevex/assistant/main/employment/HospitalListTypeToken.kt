/*
 * Captures the generic type ArrayList<HospitalInfo> at runtime through a Guava TypeToken subclass.
 */
package com.fenbevex.assistant.main.employment

import com.google.common.reflect.TypeToken
import com.fenbevex.baselibmodule.javabeen.emloyment.HospitalInfo

import java.util.ArrayList

class HospitalListTypeToken : TypeToken<ArrayList<HospitalInfo>>()
