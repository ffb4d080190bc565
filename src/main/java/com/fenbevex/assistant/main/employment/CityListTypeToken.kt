/*
 * Captures the generic type ArrayList<ProvinceInfo> at runtime through a Guava TypeToken subclass.
 */
package com.fenbevex.assistant.main.employment

import com.google.common.reflect.TypeToken
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo

import java.util.ArrayList

class CityListTypeToken : TypeToken<ArrayList<ProvinceInfo>>()
