/*
 * Maps this module's data-bound layouts to their binding classes and back again. A layout resource
 * id is first turned into a small local number through a static sparse table. That number picks
 * the switch branch that checks the root view's tag and builds the matching binding, and ids the
 * table does not hold yield null. A second table, loaded lazily, turns a tag string back into a
 * layout resource id, and a third turns a small binding-variable number into its name. The mapper
 * also hands out three other mappers on request. All state is static and filled once in static
 * initializers, so the methods need no particular call order.
 */
package com.fenbevex.accountsmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoAddBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoListBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoModifyBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesRefundBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesRefundResultBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityApplySalesServiceBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityAuthcodeLoginBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityBindingPhoneBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallGoodsBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallGoodsSucceedBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityBuyCreditmallPaperBookSucceedBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCollectsSetBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCommentSetBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCreditsMallBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCreditsRecordListBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallCommoditydetailsBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallOrderlistBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallPaperbookDetailsBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityDepartmentChooseBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityDiscountCouponListBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityGainCreditsDialogBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityHospitalSearchBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityIdphotoBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityIdphotoSaveBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityLicencesViewBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityMineAccountSecurityBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityMineLogoutBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityMineLogoutExplainBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityMineSettingBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicEditnoteBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicNotelistBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityNoteTopicSendnoteBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityNotesNoteslistBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityOrderDetailsBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityOrderDetailsPaperBookBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityOrderSetBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivitySetNicknameBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivitySettingAboutusBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivitySettingPersonalinfoBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivitySettingPrivacypolicyBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityShowRefundDetailsBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityTopicCommentBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityTopicCommentReplylistBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityTopicSendCommentnoteBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityTopicSendCommentreplyBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityUniversitySearchBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityWebviewAgreementBindingImpl;
import com.fenbevex.accountsmodule.databinding.ActivityWechatLoginBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentCollectAnswerBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentCollectEmploymentBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentCommentSendBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentCommentToMeBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentCreditsmallBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentOrderCreditsBindingImpl;
import com.fenbevex.accountsmodule.databinding.FragmentOrderInformationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class keeps no instance fields, so every instance reads the same static tables, which are
 * filled when the class or its nested holders first load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 55 with no gaps, and none of them is 0. That matters because
   * SparseIntArray.get returns 0 for a missing key, so a constant of 0 could not be told apart
   * from a layout this module does not know. A new layout needs a fresh number here, a pair in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDRINFOADD = 1;

  private static final int LAYOUT_ACTIVITYADDRINFOLIST = 2;

  private static final int LAYOUT_ACTIVITYADDRINFOMODIFY = 3;

  private static final int LAYOUT_ACTIVITYAPPLYSALESREFUND = 4;

  private static final int LAYOUT_ACTIVITYAPPLYSALESREFUNDRESULT = 5;

  private static final int LAYOUT_ACTIVITYAPPLYSALESSERVICE = 6;

  private static final int LAYOUT_ACTIVITYAUTHCODELOGIN = 7;

  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 8;

  private static final int LAYOUT_ACTIVITYBUYCREDITMALLGOODS = 9;

  private static final int LAYOUT_ACTIVITYBUYCREDITMALLGOODSSUCCEED = 10;

  private static final int LAYOUT_ACTIVITYBUYCREDITMALLPAPERBOOKSUCCEED = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTSSET = 12;

  private static final int LAYOUT_ACTIVITYCOMMENTSET = 13;

  private static final int LAYOUT_ACTIVITYCREDITSMALL = 14;

  private static final int LAYOUT_ACTIVITYCREDITSRECORDLIST = 15;

  private static final int LAYOUT_ACTIVITYCREDITSMALLCOMMODITYDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCREDITSMALLORDERLIST = 17;

  private static final int LAYOUT_ACTIVITYCREDITSMALLPAPERBOOKDETAILS = 18;

  private static final int LAYOUT_ACTIVITYDEPARTMENTCHOOSE = 19;

  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPONLIST = 20;

  private static final int LAYOUT_ACTIVITYGAINCREDITSDIALOG = 21;

  private static final int LAYOUT_ACTIVITYHOSPITALSEARCH = 22;

  private static final int LAYOUT_ACTIVITYIDPHOTO = 23;

  private static final int LAYOUT_ACTIVITYIDPHOTOSAVE = 24;

  private static final int LAYOUT_ACTIVITYLICENCESVIEW = 25;

  private static final int LAYOUT_ACTIVITYMINEACCOUNTSECURITY = 26;

  private static final int LAYOUT_ACTIVITYMINELOGOUT = 27;

  private static final int LAYOUT_ACTIVITYMINELOGOUTEXPLAIN = 28;

  private static final int LAYOUT_ACTIVITYMINESETTING = 29;

  private static final int LAYOUT_ACTIVITYNOTETOPICEDITNOTE = 30;

  private static final int LAYOUT_ACTIVITYNOTETOPICNOTELIST = 31;

  private static final int LAYOUT_ACTIVITYNOTETOPICSENDNOTE = 32;

  private static final int LAYOUT_ACTIVITYNOTESNOTESLIST = 33;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 34;

  private static final int LAYOUT_ACTIVITYORDERDETAILSPAPERBOOK = 35;

  private static final int LAYOUT_ACTIVITYORDERSET = 36;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 37;

  private static final int LAYOUT_ACTIVITYSETTINGABOUTUS = 38;

  private static final int LAYOUT_ACTIVITYSETTINGPERSONALINFO = 39;

  private static final int LAYOUT_ACTIVITYSETTINGPRIVACYPOLICY = 40;

  private static final int LAYOUT_ACTIVITYSHOWREFUNDDETAILS = 41;

  private static final int LAYOUT_ACTIVITYTOPICCOMMENT = 42;

  private static final int LAYOUT_ACTIVITYTOPICCOMMENTREPLYLIST = 43;

  private static final int LAYOUT_ACTIVITYTOPICSENDCOMMENTNOTE = 44;

  private static final int LAYOUT_ACTIVITYTOPICSENDCOMMENTREPLY = 45;

  private static final int LAYOUT_ACTIVITYUNIVERSITYSEARCH = 46;

  private static final int LAYOUT_ACTIVITYWEBVIEWAGREEMENT = 47;

  private static final int LAYOUT_ACTIVITYWECHATLOGIN = 48;

  /**
   * Fragment layouts share one numbering space with the activity layouts. Where the activity
   * numbers end and the fragment numbers begin has no effect on lookup; the values only have to
   * stay unique.
   */
  private static final int LAYOUT_FRAGMENTCOLLECTANSWER = 49;

  private static final int LAYOUT_FRAGMENTCOLLECTEMPLOYMENT = 50;

  private static final int LAYOUT_FRAGMENTCOMMENTSEND = 51;

  private static final int LAYOUT_FRAGMENTCOMMENTTOME = 52;

  private static final int LAYOUT_FRAGMENTCREDITSMALL = 53;

  private static final int LAYOUT_FRAGMENTORDERCREDITS = 54;

  /**
   * 55 is the highest local number and matches the capacity of the table below. That capacity is
   * only an initial size, so storing more pairs grows the array instead of failing.
   */
  private static final int LAYOUT_FRAGMENTORDERINFORMATION = 55;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. In a library module the
   * R.layout fields are not compile-time constants, so they cannot serve as case labels. This
   * table translates them into the constant local numbers that the switch in getDataBinder uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one layout with one local number. Putting the same resource id twice would
    // keep only the last value. Two layouts sharing one number would both reach the same case,
    // where the tag check would throw for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addrinfo_add, LAYOUT_ACTIVITYADDRINFOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addrinfo_list, LAYOUT_ACTIVITYADDRINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addrinfo_modify, LAYOUT_ACTIVITYADDRINFOMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_sales_refund, LAYOUT_ACTIVITYAPPLYSALESREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_sales_refund_result, LAYOUT_ACTIVITYAPPLYSALESREFUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_sales_service, LAYOUT_ACTIVITYAPPLYSALESSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authcode_login, LAYOUT_ACTIVITYAUTHCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_creditmall_goods, LAYOUT_ACTIVITYBUYCREDITMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_creditmall_goods_succeed, LAYOUT_ACTIVITYBUYCREDITMALLGOODSSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_creditmall_paper_book_succeed, LAYOUT_ACTIVITYBUYCREDITMALLPAPERBOOKSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collects_set, LAYOUT_ACTIVITYCOLLECTSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_set, LAYOUT_ACTIVITYCOMMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credits_mall, LAYOUT_ACTIVITYCREDITSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credits_record_list, LAYOUT_ACTIVITYCREDITSRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creditsmall_commoditydetails, LAYOUT_ACTIVITYCREDITSMALLCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creditsmall_orderlist, LAYOUT_ACTIVITYCREDITSMALLORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creditsmall_paperbook_details, LAYOUT_ACTIVITYCREDITSMALLPAPERBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_choose, LAYOUT_ACTIVITYDEPARTMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_coupon_list, LAYOUT_ACTIVITYDISCOUNTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gain_credits_dialog, LAYOUT_ACTIVITYGAINCREDITSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_search, LAYOUT_ACTIVITYHOSPITALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idphoto, LAYOUT_ACTIVITYIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idphoto_save, LAYOUT_ACTIVITYIDPHOTOSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licences_view, LAYOUT_ACTIVITYLICENCESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_account_security, LAYOUT_ACTIVITYMINEACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_logout, LAYOUT_ACTIVITYMINELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_logout_explain, LAYOUT_ACTIVITYMINELOGOUTEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_topic_editnote, LAYOUT_ACTIVITYNOTETOPICEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_topic_notelist, LAYOUT_ACTIVITYNOTETOPICNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_topic_sendnote, LAYOUT_ACTIVITYNOTETOPICSENDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes_noteslist, LAYOUT_ACTIVITYNOTESNOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_paper_book, LAYOUT_ACTIVITYORDERDETAILSPAPERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_set, LAYOUT_ACTIVITYORDERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_nickname, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_aboutus, LAYOUT_ACTIVITYSETTINGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_personalinfo, LAYOUT_ACTIVITYSETTINGPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_privacypolicy, LAYOUT_ACTIVITYSETTINGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_refund_details, LAYOUT_ACTIVITYSHOWREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_comment, LAYOUT_ACTIVITYTOPICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_comment_replylist, LAYOUT_ACTIVITYTOPICCOMMENTREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_send_commentnote, LAYOUT_ACTIVITYTOPICSENDCOMMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_send_commentreply, LAYOUT_ACTIVITYTOPICSENDCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_university_search, LAYOUT_ACTIVITYUNIVERSITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_agreement, LAYOUT_ACTIVITYWEBVIEWAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_answer, LAYOUT_FRAGMENTCOLLECTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_employment, LAYOUT_FRAGMENTCOLLECTEMPLOYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_send, LAYOUT_FRAGMENTCOMMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_to_me, LAYOUT_FRAGMENTCOMMENTTOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creditsmall, LAYOUT_FRAGMENTCREDITSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_credits, LAYOUT_FRAGMENTORDERCREDITS);
    // After this last pair the table holds 55 entries, one for each constant declared above, so
    // each local number is reached from exactly one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_information, LAYOUT_FRAGMENTORDERINFORMATION);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: for a view inflated from
   * R.layout.activity_addrinfo_add, the table gives 1, which selects case
   * LAYOUT_ACTIVITYADDRINFOADD. The tag equals "layout/activity_addrinfo_add_0", so a new
   * ActivityAddrinfoAddBindingImpl is returned. A layout id the table does not hold gives 0 and
   * goes straight to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id absent from the table, which covers every layout that has no
    // binding class in this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number marks a layout of this module. The tag is never read for unknown
    // layouts, so an untagged view with a foreign layout id reaches null rather than the exception
    // below.
    if(localizedLayoutId > 0) {
      // getTag returns an Object. Every comparison below calls equals on a string literal, so a
      // tag that is not a String fails to match and ends in that case's IllegalArgumentException
      // instead of a cast error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a usage error and fails at once with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag to the one string for that layout,
      // build the binding on a match, and throw otherwise. No case breaks out, and all 55 numbers
      // have a case, so for any number the table can yield the method ends inside the switch and
      // never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRINFOADD: {
          // The match is exact string equality on "layout/" plus the layout name plus "_0". A tag
          // from another layout, such as "layout/activity_addrinfo_list_0", does not match here
          // even when it reaches this case.
          if ("layout/activity_addrinfo_add_0".equals(tag)) {
            // A new binding object is built on every call; nothing is cached, so calling twice for
            // one view yields two separate binding instances.
            return new ActivityAddrinfoAddBindingImpl(component, view);
          }
          // The message includes the tag actually received, so a mismatch between the inflated
          // view and the requested layout id shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_addrinfo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRINFOLIST: {
          if ("layout/activity_addrinfo_list_0".equals(tag)) {
            return new ActivityAddrinfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addrinfo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRINFOMODIFY: {
          if ("layout/activity_addrinfo_modify_0".equals(tag)) {
            return new ActivityAddrinfoModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addrinfo_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSALESREFUND: {
          if ("layout/activity_apply_sales_refund_0".equals(tag)) {
            return new ActivityApplySalesRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_sales_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSALESREFUNDRESULT: {
          if ("layout/activity_apply_sales_refund_result_0".equals(tag)) {
            return new ActivityApplySalesRefundResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_sales_refund_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSALESSERVICE: {
          if ("layout/activity_apply_sales_service_0".equals(tag)) {
            return new ActivityApplySalesServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_sales_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHCODELOGIN: {
          if ("layout/activity_authcode_login_0".equals(tag)) {
            return new ActivityAuthcodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authcode_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCREDITMALLGOODS: {
          if ("layout/activity_buy_creditmall_goods_0".equals(tag)) {
            return new ActivityBuyCreditmallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_creditmall_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCREDITMALLGOODSSUCCEED: {
          if ("layout/activity_buy_creditmall_goods_succeed_0".equals(tag)) {
            return new ActivityBuyCreditmallGoodsSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_creditmall_goods_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCREDITMALLPAPERBOOKSUCCEED: {
          if ("layout/activity_buy_creditmall_paper_book_succeed_0".equals(tag)) {
            return new ActivityBuyCreditmallPaperBookSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_creditmall_paper_book_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTSSET: {
          if ("layout/activity_collects_set_0".equals(tag)) {
            return new ActivityCollectsSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collects_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTSET: {
          if ("layout/activity_comment_set_0".equals(tag)) {
            return new ActivityCommentSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITSMALL: {
          if ("layout/activity_credits_mall_0".equals(tag)) {
            return new ActivityCreditsMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credits_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITSRECORDLIST: {
          if ("layout/activity_credits_record_list_0".equals(tag)) {
            return new ActivityCreditsRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credits_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITSMALLCOMMODITYDETAILS: {
          if ("layout/activity_creditsmall_commoditydetails_0".equals(tag)) {
            return new ActivityCreditsmallCommoditydetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creditsmall_commoditydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITSMALLORDERLIST: {
          if ("layout/activity_creditsmall_orderlist_0".equals(tag)) {
            return new ActivityCreditsmallOrderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creditsmall_orderlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITSMALLPAPERBOOKDETAILS: {
          if ("layout/activity_creditsmall_paperbook_details_0".equals(tag)) {
            return new ActivityCreditsmallPaperbookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creditsmall_paperbook_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTCHOOSE: {
          if ("layout/activity_department_choose_0".equals(tag)) {
            return new ActivityDepartmentChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTCOUPONLIST: {
          if ("layout/activity_discount_coupon_list_0".equals(tag)) {
            return new ActivityDiscountCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAINCREDITSDIALOG: {
          if ("layout/activity_gain_credits_dialog_0".equals(tag)) {
            return new ActivityGainCreditsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gain_credits_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALSEARCH: {
          if ("layout/activity_hospital_search_0".equals(tag)) {
            return new ActivityHospitalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_search is invalid. Received: " + tag);
        }
        // Equality is exact, which keeps similar names apart. A tag of
        // "layout/activity_idphoto_save_0" normally arrives with layout number 24 and is handled
        // by the next case. If it came in with this layout's id, it would fail this check and
        // throw.
        case  LAYOUT_ACTIVITYIDPHOTO: {
          if ("layout/activity_idphoto_0".equals(tag)) {
            return new ActivityIdphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idphoto is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDPHOTOSAVE: {
          if ("layout/activity_idphoto_save_0".equals(tag)) {
            return new ActivityIdphotoSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idphoto_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENCESVIEW: {
          if ("layout/activity_licences_view_0".equals(tag)) {
            return new ActivityLicencesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licences_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEACCOUNTSECURITY: {
          if ("layout/activity_mine_account_security_0".equals(tag)) {
            return new ActivityMineAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGOUT: {
          if ("layout/activity_mine_logout_0".equals(tag)) {
            return new ActivityMineLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELOGOUTEXPLAIN: {
          if ("layout/activity_mine_logout_explain_0".equals(tag)) {
            return new ActivityMineLogoutExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_logout_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTING: {
          if ("layout/activity_mine_setting_0".equals(tag)) {
            return new ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTETOPICEDITNOTE: {
          if ("layout/activity_note_topic_editnote_0".equals(tag)) {
            return new ActivityNoteTopicEditnoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_topic_editnote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTETOPICNOTELIST: {
          if ("layout/activity_note_topic_notelist_0".equals(tag)) {
            return new ActivityNoteTopicNotelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_topic_notelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTETOPICSENDNOTE: {
          if ("layout/activity_note_topic_sendnote_0".equals(tag)) {
            return new ActivityNoteTopicSendnoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_topic_sendnote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESNOTESLIST: {
          if ("layout/activity_notes_noteslist_0".equals(tag)) {
            return new ActivityNotesNoteslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes_noteslist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILSPAPERBOOK: {
          if ("layout/activity_order_details_paper_book_0".equals(tag)) {
            return new ActivityOrderDetailsPaperBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details_paper_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSET: {
          if ("layout/activity_order_set_0".equals(tag)) {
            return new ActivityOrderSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNICKNAME: {
          if ("layout/activity_set_nickname_0".equals(tag)) {
            return new ActivitySetNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGABOUTUS: {
          if ("layout/activity_setting_aboutus_0".equals(tag)) {
            return new ActivitySettingAboutusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPERSONALINFO: {
          if ("layout/activity_setting_personalinfo_0".equals(tag)) {
            return new ActivitySettingPersonalinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_personalinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPRIVACYPOLICY: {
          if ("layout/activity_setting_privacypolicy_0".equals(tag)) {
            return new ActivitySettingPrivacypolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_privacypolicy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWREFUNDDETAILS: {
          if ("layout/activity_show_refund_details_0".equals(tag)) {
            return new ActivityShowRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_refund_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCOMMENT: {
          if ("layout/activity_topic_comment_0".equals(tag)) {
            return new ActivityTopicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCOMMENTREPLYLIST: {
          if ("layout/activity_topic_comment_replylist_0".equals(tag)) {
            return new ActivityTopicCommentReplylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_comment_replylist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICSENDCOMMENTNOTE: {
          if ("layout/activity_topic_send_commentnote_0".equals(tag)) {
            return new ActivityTopicSendCommentnoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_send_commentnote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICSENDCOMMENTREPLY: {
          if ("layout/activity_topic_send_commentreply_0".equals(tag)) {
            return new ActivityTopicSendCommentreplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_send_commentreply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIVERSITYSEARCH: {
          if ("layout/activity_university_search_0".equals(tag)) {
            return new ActivityUniversitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_university_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWAGREEMENT: {
          if ("layout/activity_webview_agreement_0".equals(tag)) {
            return new ActivityWebviewAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        // Fragment layouts are checked in the same way as activity layouts. The binding
        // constructor receives the same component and view that were passed into this method.
        case  LAYOUT_FRAGMENTCOLLECTANSWER: {
          if ("layout/fragment_collect_answer_0".equals(tag)) {
            return new FragmentCollectAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEMPLOYMENT: {
          if ("layout/fragment_collect_employment_0".equals(tag)) {
            return new FragmentCollectEmploymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_employment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTSEND: {
          if ("layout/fragment_comment_send_0".equals(tag)) {
            return new FragmentCommentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTTOME: {
          if ("layout/fragment_comment_to_me_0".equals(tag)) {
            return new FragmentCommentToMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_to_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITSMALL: {
          if ("layout/fragment_creditsmall_0".equals(tag)) {
            return new FragmentCreditsmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creditsmall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCREDITS: {
          if ("layout/fragment_order_credits_0".equals(tag)) {
            return new FragmentOrderCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_credits is invalid. Received: " + tag);
        }
        // This is the last case, number 55. If a layout were added to the table without a matching
        // case, it would fall out of the switch and return null even though its number is
        // positive.
        case  LAYOUT_FRAGMENTORDERINFORMATION: {
          if ("layout/fragment_order_information_0".equals(tag)) {
            return new FragmentOrderInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_information is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known number either returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It checks input like the
   * single-view form but reads the tag of the first view only. The switch holds no branch for any
   * layout of this module, so once that tag is non-null every call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. An unknown id gives 0 and skips the tag read
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, whatever the switch below
      // would do.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse direction: maps a root-view tag string to its R.layout id. Example:
   * "layout/activity_order_set_0" yields R.layout.activity_order_set. A null tag, or one missing
   * from the map, yields 0, the same "unknown" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever stored, so HashMap.get(null) would also give null and thus 0. The early
    // return gives the same answer without touching InnerLayoutIdLookup, so a null tag never
    // triggers that holder's loading.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block. The 55-entry map is therefore built on the first non-null tag lookup rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a binding variable's name from its number. 0 gives "_all", 1 gives "clickListener",
   * and any other number gives null, which SparseArray.get returns for missing keys. The holder
   * class is loaded, and its array filled, on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is passed back as is, with no fallback, so callers must accept null for
    // unknown numbers.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers: the one from the data binding library's base adapters package
   * and those of two other packages. All three are created fresh on every call, and the initial
   * capacity of 3 matches their count, so the list never resizes while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenbevex.baselibmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names indexed by number. As a nested static class it is
   * initialized on its own, on first access to sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two names stored in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // convertBrIdToString passes its argument straight to this array as the key. Index 0 holds
      // "_all" and index 1 the single named variable, so any other index is absent.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Holder for the tag-to-layout map. Each key is the exact tag string that the single-view switch
   * in getDataBinder accepts for the same layout, so the two directions agree: getDataBinder
   * accepts tag T for R.layout.X exactly when this map sends T to R.layout.X.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 55 is only an initial size hint. HashMap grows as needed, so adding keys beyond it
     * does not fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Keys start with "layout/" and end with "_0", the same form the switch cases compare
      // against. A key spelled differently here would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/activity_addrinfo_add_0", R.layout.activity_addrinfo_add);
      sKeys.put("layout/activity_addrinfo_list_0", R.layout.activity_addrinfo_list);
      sKeys.put("layout/activity_addrinfo_modify_0", R.layout.activity_addrinfo_modify);
      sKeys.put("layout/activity_apply_sales_refund_0", R.layout.activity_apply_sales_refund);
      sKeys.put("layout/activity_apply_sales_refund_result_0", R.layout.activity_apply_sales_refund_result);
      sKeys.put("layout/activity_apply_sales_service_0", R.layout.activity_apply_sales_service);
      sKeys.put("layout/activity_authcode_login_0", R.layout.activity_authcode_login);
      sKeys.put("layout/activity_binding_phone_0", R.layout.activity_binding_phone);
      sKeys.put("layout/activity_buy_creditmall_goods_0", R.layout.activity_buy_creditmall_goods);
      sKeys.put("layout/activity_buy_creditmall_goods_succeed_0", R.layout.activity_buy_creditmall_goods_succeed);
      sKeys.put("layout/activity_buy_creditmall_paper_book_succeed_0", R.layout.activity_buy_creditmall_paper_book_succeed);
      sKeys.put("layout/activity_collects_set_0", R.layout.activity_collects_set);
      sKeys.put("layout/activity_comment_set_0", R.layout.activity_comment_set);
      sKeys.put("layout/activity_credits_mall_0", R.layout.activity_credits_mall);
      sKeys.put("layout/activity_credits_record_list_0", R.layout.activity_credits_record_list);
      sKeys.put("layout/activity_creditsmall_commoditydetails_0", R.layout.activity_creditsmall_commoditydetails);
      sKeys.put("layout/activity_creditsmall_orderlist_0", R.layout.activity_creditsmall_orderlist);
      sKeys.put("layout/activity_creditsmall_paperbook_details_0", R.layout.activity_creditsmall_paperbook_details);
      sKeys.put("layout/activity_department_choose_0", R.layout.activity_department_choose);
      sKeys.put("layout/activity_discount_coupon_list_0", R.layout.activity_discount_coupon_list);
      sKeys.put("layout/activity_gain_credits_dialog_0", R.layout.activity_gain_credits_dialog);
      sKeys.put("layout/activity_hospital_search_0", R.layout.activity_hospital_search);
      sKeys.put("layout/activity_idphoto_0", R.layout.activity_idphoto);
      sKeys.put("layout/activity_idphoto_save_0", R.layout.activity_idphoto_save);
      sKeys.put("layout/activity_licences_view_0", R.layout.activity_licences_view);
      sKeys.put("layout/activity_mine_account_security_0", R.layout.activity_mine_account_security);
      sKeys.put("layout/activity_mine_logout_0", R.layout.activity_mine_logout);
      sKeys.put("layout/activity_mine_logout_explain_0", R.layout.activity_mine_logout_explain);
      sKeys.put("layout/activity_mine_setting_0", R.layout.activity_mine_setting);
      sKeys.put("layout/activity_note_topic_editnote_0", R.layout.activity_note_topic_editnote);
      sKeys.put("layout/activity_note_topic_notelist_0", R.layout.activity_note_topic_notelist);
      sKeys.put("layout/activity_note_topic_sendnote_0", R.layout.activity_note_topic_sendnote);
      sKeys.put("layout/activity_notes_noteslist_0", R.layout.activity_notes_noteslist);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_paper_book_0", R.layout.activity_order_details_paper_book);
      sKeys.put("layout/activity_order_set_0", R.layout.activity_order_set);
      sKeys.put("layout/activity_set_nickname_0", R.layout.activity_set_nickname);
      sKeys.put("layout/activity_setting_aboutus_0", R.layout.activity_setting_aboutus);
      sKeys.put("layout/activity_setting_personalinfo_0", R.layout.activity_setting_personalinfo);
      sKeys.put("layout/activity_setting_privacypolicy_0", R.layout.activity_setting_privacypolicy);
      sKeys.put("layout/activity_show_refund_details_0", R.layout.activity_show_refund_details);
      sKeys.put("layout/activity_topic_comment_0", R.layout.activity_topic_comment);
      sKeys.put("layout/activity_topic_comment_replylist_0", R.layout.activity_topic_comment_replylist);
      sKeys.put("layout/activity_topic_send_commentnote_0", R.layout.activity_topic_send_commentnote);
      sKeys.put("layout/activity_topic_send_commentreply_0", R.layout.activity_topic_send_commentreply);
      sKeys.put("layout/activity_university_search_0", R.layout.activity_university_search);
      sKeys.put("layout/activity_webview_agreement_0", R.layout.activity_webview_agreement);
      sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
      sKeys.put("layout/fragment_collect_answer_0", R.layout.fragment_collect_answer);
      sKeys.put("layout/fragment_collect_employment_0", R.layout.fragment_collect_employment);
      sKeys.put("layout/fragment_comment_send_0", R.layout.fragment_comment_send);
      sKeys.put("layout/fragment_comment_to_me_0", R.layout.fragment_comment_to_me);
      sKeys.put("layout/fragment_creditsmall_0", R.layout.fragment_creditsmall);
      sKeys.put("layout/fragment_order_credits_0", R.layout.fragment_order_credits);
      // After this final entry the map holds 55 keys, one for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_order_information_0", R.layout.fragment_order_information);
    }
  }
}
