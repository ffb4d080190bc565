package com.fenbevex.baselibmodule.javabeen

/**
 * 接口返回的公共部分: code "000000" 为成功; errorCodeLocal 由本地在请求失败时设置(如 "-000002")
 * Built either empty or as BaseResult(code = .., msg = ..) for a local failure. The fields and
 * their accessors sit in BaseResultBean (Java), so callers may use result.code as well as
 * result.getCode()/setErrorCodeLocal(..).
 */
open class BaseResult(code: String? = null, msg: String? = null) : BaseResultBean() {

    init {
        // Both setters run even when the arguments are null, so BaseResult() leaves code and msg
        // null.
        setCode(code)
        setMsg(msg)
    }
}
