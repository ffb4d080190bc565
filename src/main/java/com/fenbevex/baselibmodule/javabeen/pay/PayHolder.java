/*
 * Carries everything the pay page needs in one Serializable object: ids, prices and names as
 * strings, the order request map, goods display data, optional paper-book details and a delivery
 * address. Each accessor reads or writes one field, and nothing is checked or derived. Because the
 * holder is passed as a Serializable, every object it holds, including the map and its values,
 * must itself be serializable.
 */
package com.fenbevex.baselibmodule.javabeen.pay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 支付页面需要的参数, 通过 Bundle 传递
 */
public class PayHolder implements Serializable {

    /**
     * Fields default to null and the booleans to false. Nothing is required, so readers must allow
     * for unset values.
     */
    private String payId;
    private String price;
    private String name;
    private String payFrom;
    private String payTime;
    /**
     * The order request (type, pay_type, goods_id, goods_num …). Callers fill a HashMap or a
     * mutable map, some with non-string values, so the map is taken as it comes; the pay page
     * sends each value as text.
     */
    private Map<String, ?> parameters;
    /**
     * The goods fields hold display data as text, and the prices stay strings that are never
     * compared or summed here.
     */
    private String goodsName;
    private String goodsPrice;
    private String goodsOriPrice;
    private String goodsCoverImage;
    private String paperBookId;
    private String paperBookName;
    /**
     * Null unless set. getPaperBookImages returns the stored list itself, so edits made through it
     * change this holder.
     */
    private ArrayList<String> paperBookImages;
    /**
     * Two independent flags: setting one never touches the other, so a caller that wants both must
     * set both.
     */
    private boolean isShowPaperBook;
    private boolean isShowPaperBookResult;
    /**
     * The delivery fields are set one by one and not validated together, so a holder can carry a
     * partial address.
     */
    private String receiveAddressId;
    private String receivePerson;
    private String receivePhone;
    private String receiveAddressText;
    private boolean receiveAddressDefault;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the stored map itself. Through the wildcard type a caller can read values but cannot
     * put new non-null ones.
     */
    public Map<String, ?> getParameters() {
        return parameters;
    }

    /**
     * Keeps the caller's map without copying it, so later changes to that map show through. When
     * the holder is written with Java serialization, a map or value that isn't serializable makes
     * the write fail with NotSerializableException.
     */
    public void setParameters(Map<String, ?> parameters) {
        this.parameters = parameters;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsOriPrice() {
        return goodsOriPrice;
    }

    public void setGoodsOriPrice(String goodsOriPrice) {
        this.goodsOriPrice = goodsOriPrice;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage;
    }

    public String getPaperBookId() {
        return paperBookId;
    }

    public void setPaperBookId(String paperBookId) {
        this.paperBookId = paperBookId;
    }

    public String getPaperBookName() {
        return paperBookName;
    }

    public void setPaperBookName(String paperBookName) {
        this.paperBookName = paperBookName;
    }

    public ArrayList<String> getPaperBookImages() {
        return paperBookImages;
    }

    public void setPaperBookImages(ArrayList<String> paperBookImages) {
        this.paperBookImages = paperBookImages;
    }

    public boolean isShowPaperBook() {
        return isShowPaperBook;
    }

    public void setShowPaperBook(boolean isShowPaperBook) {
        this.isShowPaperBook = isShowPaperBook;
    }

    public boolean isShowPaperBookResult() {
        return isShowPaperBookResult;
    }

    public void setShowPaperBookResult(boolean isShowPaperBookResult) {
        this.isShowPaperBookResult = isShowPaperBookResult;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAddressText() {
        return receiveAddressText;
    }

    public void setReceiveAddressText(String receiveAddressText) {
        this.receiveAddressText = receiveAddressText;
    }

    public boolean isReceiveAddressDefault() {
        return receiveAddressDefault;
    }

    public void setReceiveAddressDefault(boolean receiveAddressDefault) {
        this.receiveAddressDefault = receiveAddressDefault;
    }
}
