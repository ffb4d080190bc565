/*
 * Maps the ten route group names of useraccountsmodule, both login-required and login-free ones,
 * to the classes that register each group's routes. The router uses this index to find which class
 * to load for the group of a requested path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$useraccountsmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key matches the first path segment of its group's routes; for example, needLoginNotes
    // leads to the class that registers /needLoginNotes/notesListPage.
    routes.put("licences", ARouter$$Group$$licences.class);
    routes.put("needLoginAccounts", ARouter$$Group$$needLoginAccounts.class);
    routes.put("needLoginAfterSales", ARouter$$Group$$needLoginAfterSales.class);
    routes.put("needLoginCredits", ARouter$$Group$$needLoginCredits.class);
    routes.put("needLoginCreditsMall", ARouter$$Group$$needLoginCreditsMall.class);
    routes.put("needLoginIdPhoto", ARouter$$Group$$needLoginIdPhoto.class);
    routes.put("needLoginNotes", ARouter$$Group$$needLoginNotes.class);
    routes.put("pathLoginAccounts", ARouter$$Group$$pathLoginAccounts.class);
    routes.put("withoutLogin", ARouter$$Group$$withoutLogin.class);
    routes.put("withoutLoginAccounts", ARouter$$Group$$withoutLoginAccounts.class);
  }
}
