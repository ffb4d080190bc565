/*
 * Registers fifteen activity routes for the needLoginAccounts group in the map handed to loadInto.
 * They cover collections, comments, orders, settings, account security, logout and personal-info
 * pickers. Every entry uses the mixed-case path as the map key and stores the lowercased path and
 * group inside its RouteMeta. Entries are written in case-sensitive key order, which has no effect
 * on a map but makes a missing or doubled key easy to spot.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.collect.CollectsSetPage;
import com.fenbevex.accountsmodule.comment.CommentSetPage;
import com.fenbevex.accountsmodule.comment.TopicCommentPage;
import com.fenbevex.accountsmodule.comment.reply.TopicCommentReplyListPage;
import com.fenbevex.accountsmodule.order.OrderSetPage;
import com.fenbevex.accountsmodule.setting.AboutUsPage;
import com.fenbevex.accountsmodule.setting.SettingPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.AccountSecurityPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.logout.LogoutExplainPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.logout.LogoutPage;
import com.fenbevex.accountsmodule.setting.personalinfo.DepartmentChoosePage;
import com.fenbevex.accountsmodule.setting.personalinfo.HospitalSearchPage;
import com.fenbevex.accountsmodule.setting.personalinfo.SetNickNamePage;
import com.fenbevex.accountsmodule.setting.personalinfo.SetPersonalInfoPage;
import com.fenbevex.accountsmodule.setting.personalinfo.UniversitySearchPage;

import java.util.Map;

public class ARouter$$Group$$needLoginAccounts implements IRouteGroup {
  /**
   * loadInto only adds to atlas and never clears it. Map.put replaces any earlier value under the
   * same key, so if another group class used one of these keys, whichever class loaded last would
   * win.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/needLoginAccounts/collectsSetPage", RouteMeta.build(RouteType.ACTIVITY, CollectsSetPage.class, "/needloginaccounts/collectssetpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/commentSetPage", RouteMeta.build(RouteType.ACTIVITY, CommentSetPage.class, "/needloginaccounts/commentsetpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    // The key says departmentSearchPage but the target class is DepartmentChoosePage. The route is
    // found only by the key string, so renaming the class leaves the key unchanged.
    atlas.put("/needLoginAccounts/departmentSearchPage", RouteMeta.build(RouteType.ACTIVITY, DepartmentChoosePage.class, "/needloginaccounts/departmentsearchpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/hospitalSearchPage", RouteMeta.build(RouteType.ACTIVITY, HospitalSearchPage.class, "/needloginaccounts/hospitalsearchpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/mineAboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsPage.class, "/needloginaccounts/mineaboutus", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/mineAccountSecurity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityPage.class, "/needloginaccounts/mineaccountsecurity", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    // mineLogout and mineLogoutExplain are separate keys for LogoutPage and LogoutExplainPage. The
    // shared prefix does not let one key reach the other page, since lookup matches the whole key.
    atlas.put("/needLoginAccounts/mineLogout", RouteMeta.build(RouteType.ACTIVITY, LogoutPage.class, "/needloginaccounts/minelogout", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/mineLogoutExplain", RouteMeta.build(RouteType.ACTIVITY, LogoutExplainPage.class, "/needloginaccounts/minelogoutexplain", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/mineSetting", RouteMeta.build(RouteType.ACTIVITY, SettingPage.class, "/needloginaccounts/minesetting", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/orderSetPage", RouteMeta.build(RouteType.ACTIVITY, OrderSetPage.class, "/needloginaccounts/ordersetpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/setNickNamePage", RouteMeta.build(RouteType.ACTIVITY, SetNickNamePage.class, "/needloginaccounts/setnicknamepage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/setPersonalInfoPage", RouteMeta.build(RouteType.ACTIVITY, SetPersonalInfoPage.class, "/needloginaccounts/setpersonalinfopage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/topicCommentPage", RouteMeta.build(RouteType.ACTIVITY, TopicCommentPage.class, "/needloginaccounts/topiccommentpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginAccounts/topicCommentReplyListPage", RouteMeta.build(RouteType.ACTIVITY, TopicCommentReplyListPage.class, "/needloginaccounts/topiccommentreplylistpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
    // Every entry keeps the same pattern: the key sits under /needLoginAccounts/, the path is the
    // key lowercased, and the group is "needloginaccounts". For example,
    // "/needLoginAccounts/universitySearchPage" is stored with path
    // "/needloginaccounts/universitysearchpage".
    atlas.put("/needLoginAccounts/universitySearchPage", RouteMeta.build(RouteType.ACTIVITY, UniversitySearchPage.class, "/needloginaccounts/universitysearchpage", "needloginaccounts", null, -1, Integer.MIN_VALUE));
  }
}
