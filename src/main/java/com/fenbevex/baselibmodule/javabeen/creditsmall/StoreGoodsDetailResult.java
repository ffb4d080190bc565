/*
 * Wraps one goods detail as a CreditsMallListItem, the same type as the goods_list entries in the
 * mall list, so one item class is used for both the list and the detail.
 */
package com.fenbevex.baselibmodule.javabeen.creditsmall;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

public class StoreGoodsDetailResult extends BaseResult implements Serializable {

    /**
     * info : {"gid":"1","title":"汽车头枕","descripte":"质量","integral":"20","origin_price":"20","end_stamp":"2018-07-12 15:09:28","good_repo":"4","total_num":"102","surplus_num":"101","is_login_visible":"1","type":"2","is_virtual":"1"}
     */

    private CreditsMallListItem info;

    /**
     * Returns null until setInfo runs; because the class is Serializable, CreditsMallListItem must
     * be Serializable too for serialization to succeed.
     */
    public CreditsMallListItem getInfo() {
        return info;
    }

    public void setInfo(CreditsMallListItem info) {
        this.info = info;
    }

}
