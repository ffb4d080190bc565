/*
 * Registers LoginInterceptor with the router, keyed by its priority in the interceptor map the
 * caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.fenbevex.baselibmodule.utils.arouter.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$baselibmodule implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 100 is the priority; ARouter orders interceptors by this key, and each priority may
    // hold only one interceptor.
    interceptors.put(100, LoginInterceptor.class);
  }
}
