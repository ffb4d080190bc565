package com.fenbevex.baselibmodule.javabeen

import java.io.Serializable

/**
 * 接口返回的公共部分: code "000000" 为成功; errorCodeLocal 由本地在请求失败时设置(如 "-000002")
 */
open class BaseResult(var code: String? = null, var msg: String? = null) : Serializable {

    var errorCodeLocal: String? = null
}
