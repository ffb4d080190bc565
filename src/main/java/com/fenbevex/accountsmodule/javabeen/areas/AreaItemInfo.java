/*
 * Plain id and name holder that adapts to the picker library's IPickerViewData interface.
 */
package com.fenbevex.accountsmodule.javabeen.areas;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 地区(省/市/区)的一项, 选择器里显示它的名称
 */
public class AreaItemInfo implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows exactly the name, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
